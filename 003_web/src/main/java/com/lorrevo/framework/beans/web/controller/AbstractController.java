/*
 * Base for controllers. It gives each subclass a logger named after its own class, the current
 * response, and the session's logged-in user. getUserInfo looks up the request that Spring binds
 * to the current thread, so it works only while a request is being handled.
 */
package com.lorrevo.framework.beans.web.controller;

import com.lorrevo.framework.beans.core.vo.UserInfo;

import java.util.Objects;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * <p>
 *      控制器抽象类
 * </p>
 *
 * @title: AbstractController
 */
public abstract class AbstractController implements IController {

    protected Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 当前请求的响应（请求作用域代理）
     */
    @Autowired
    protected HttpServletResponse httpResponse;

    /**
     * 获取会话中的登录用户信息，未登录时抛出异常
     */
    protected UserInfo getUserInfo() {
        // currentRequestAttributes throws IllegalStateException when no request is bound to the
        // thread. getSession(false) avoids creating a session just to find it empty.
        HttpSession session = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes())
                .getRequest().getSession(false);
        UserInfo userInfo = Objects.isNull(session) ? null : (UserInfo) session.getAttribute(UserInfo.SESSION_KEY);
        if (Objects.isNull(userInfo)) {
            throw new IllegalStateException("当前会话未登录");
        }
        return userInfo;
    }
}
