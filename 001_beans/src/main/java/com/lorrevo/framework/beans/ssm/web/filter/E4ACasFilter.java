/*
 * Runs after CAS authentication and keeps the session's UserInfo in step with the CAS principal.
 * init reads the CAS server base URL and takes SessionManager from the Spring web context, so that
 * context must already be started. On each request, the logout check comes first. Otherwise, when
 * a session exists, the user is refreshed and the TGC cookie is copied into the session before the
 * chain runs.
 */
package com.lorrevo.framework.beans.ssm.web.filter;

import com.lorrevo.framework.beans.core.vo.UserInfo;
import com.lorrevo.framework.beans.ssm.session.SessionManager;

import java.io.IOException;
import java.util.Objects;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.jasig.cas.client.authentication.AttributePrincipal;
import org.jasig.cas.client.util.AbstractCasFilter;
import org.jasig.cas.client.validation.Assertion;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * <p>
 *      统一登录环境的Filter：CAS认证通过后，由CAS用户（名称为用户代码）生成会话中的登录用户信息，
 *      CAS用户变化时随之更新，并把请求中的TGC cookie保存到会话属性TGC（Feign调用时转发）；
 *      /api/logout 结束会话并重定向到CAS服务的登出地址
 * </p>
 *
 * @title: E4ACasFilter
 */
public class E4ACasFilter implements Filter {

    public static final String LOGOUT_URL = "/api/logout";
    public static final String TGC = "TGC";

    private String casServerUrl;
    private SessionManager sessionManager;

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        this.casServerUrl = filterConfig.getInitParameter("casServerUrl");
        this.sessionManager = WebApplicationContextUtils.getRequiredWebApplicationContext(filterConfig.getServletContext())
                .getBean(SessionManager.class);
    }

    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        HttpServletResponse response = (HttpServletResponse) servletResponse;
        // The context path is cut off first, so under context "/app" the URI "/app/api/logout" is
        // compared as "/api/logout". The logout branch never calls the chain.
        if (LOGOUT_URL.equals(request.getRequestURI().substring(request.getContextPath().length()))) {
            sessionManager.invalidate(request);
            response.sendRedirect(casServerUrl + "/logout");
            return;
        }
        HttpSession session = request.getSession(false);
        if (Objects.nonNull(session)) {
            Assertion assertion = (Assertion) session.getAttribute(AbstractCasFilter.CONST_CAS_ASSERTION);
            UserInfo userInfo = sessionManager.getUserInfo(request);
            // With no assertion, the stored UserInfo is left as it is. A principal name that
            // differs from the stored user id replaces it, for example when another user signs in
            // through CAS within the same session.
            if (Objects.nonNull(assertion) && (Objects.isNull(userInfo)
                    || !assertion.getPrincipal().getName().equals(userInfo.getUserId()))) {
                sessionManager.setUserInfo(request, toUserInfo(assertion.getPrincipal()));
            }
            if (Objects.nonNull(request.getCookies())) {
                for (Cookie cookie : request.getCookies()) {
                    if (TGC.equals(cookie.getName())) {
                        // Each request overwrites the attribute with the current cookie value. If
                        // several TGC cookies arrive, the last one wins.
                        session.setAttribute(TGC, cookie.getValue());
                    }
                }
            }
        }
        chain.doFilter(request, response);
    }

    private UserInfo toUserInfo(AttributePrincipal principal) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(principal.getName());
        // The principal name serves as both the id and the display name.
        userInfo.setUserName(principal.getName());
        return userInfo;
    }

    @Override
    public void destroy() {
    }
}
