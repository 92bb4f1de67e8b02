/*
 * Stores, reads and ends the logged-in user in the servlet session under UserInfo.SESSION_KEY.
 * Only setUserInfo may create a session, and it also applies the timeout. getUserInfo and
 * invalidate call getSession(false), so using them before login never leaves an empty session
 * behind.
 */
package com.lorrevo.framework.beans.ssm.session;

import com.lorrevo.framework.beans.core.vo.UserInfo;

import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * <p>
 *      会话管理：在HTTP会话中保存登录用户信息（AbstractController.getUserInfo读取同一属性）
 * </p>
 *
 * @title: SessionManager
 */
public class SessionManager {

    /**
     * 会话超时时间（毫秒）
     */
    private int sessionTimeOut;

    public void setSessionTimeOut(int sessionTimeOut) {
        this.sessionTimeOut = sessionTimeOut;
    }

    /**
     * 保存登录用户信息，并设置会话超时时间
     */
    public void setUserInfo(HttpServletRequest request, UserInfo userInfo) {
        HttpSession session = request.getSession(true);
        // The configured value is in milliseconds but the servlet API takes seconds, so 1800000
        // becomes 1800. Integer division truncates, so any value under 1000 becomes 0.
        session.setMaxInactiveInterval(sessionTimeOut / 1000);
        session.setAttribute(UserInfo.SESSION_KEY, userInfo);
    }

    /**
     * 获取会话中的登录用户信息，没有时返回null
     */
    public UserInfo getUserInfo(HttpServletRequest request) {
        HttpSession session = request.getSession(false);
        return Objects.isNull(session) ? null : (UserInfo) session.getAttribute(UserInfo.SESSION_KEY);
    }

    /**
     * 结束会话
     */
    public void invalidate(HttpServletRequest request) {
        HttpSession session = request.getSession(false);
        if (Objects.nonNull(session)) {
            session.invalidate();
        }
    }
}
