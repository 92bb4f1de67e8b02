/*
 * Handles login, logout and access control itself, with no external login server. init pulls
 * E4AServiceSsm and SessionManager from the Spring web context and loads the allowUrl patterns.
 * doFilter then tests, in order: POST login, then logout, then whether the request may continue.
 * Each branch that answers itself writes JSON and skips the chain.
 */
package com.lorrevo.framework.beans.ssm.web.filter;

import com.alibaba.fastjson.JSON;
import com.lorrevo.framework.beans.admin.service.facade.E4AServiceSsm;
import com.lorrevo.framework.beans.admin.service.vo.AuthInfoVO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.core.vo.UserInfo;
import com.lorrevo.framework.beans.ssm.session.SessionManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StreamUtils;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * <p>
 *      本地e4a环境的Filter：POST /api/login 登录，/api/logout 登出；
 *      其他请求的路径（不含上下文路径）符合allowUrl中的Ant规则或会话中已有用户时放行，否则返回401
 * </p>
 *
 * @title: E4AFilter
 */
public class E4AFilter implements Filter {

    private static Logger logger = LoggerFactory.getLogger(E4AFilter.class);

    public static final String LOGIN_URL = "/api/login";
    public static final String LOGOUT_URL = "/api/logout";

    private final AntPathMatcherStrategy allowUrls = new AntPathMatcherStrategy();
    private E4AServiceSsm e4AServiceSsm;
    private SessionManager sessionManager;

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        WebApplicationContext context = WebApplicationContextUtils.getRequiredWebApplicationContext(filterConfig.getServletContext());
        this.e4AServiceSsm = context.getBean(E4AServiceSsm.class);
        this.sessionManager = context.getBean(SessionManager.class);
        // Without an allowUrl init parameter there are no patterns, so only logged-in requests
        // pass.
        this.allowUrls.setPattern(filterConfig.getInitParameter("allowUrl"));
    }

    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        HttpServletResponse response = (HttpServletResponse) servletResponse;
        String path = request.getRequestURI().substring(request.getContextPath().length());

        // Any method other than POST on the login path is not handled here. It falls through to
        // the session and allowUrl check below.
        if (LOGIN_URL.equals(path) && "POST".equalsIgnoreCase(request.getMethod())) {
            AuthInfoVO authInfoVo = JSON.parseObject(StreamUtils.copyToString(request.getInputStream(), StandardCharsets.UTF_8), AuthInfoVO.class);
            // A body that parses to null skips the service call and gets the 401 answer.
            AuthInfoVO result = Objects.isNull(authInfoVo) ? null : e4AServiceSsm.login(authInfoVo);
            if (Objects.nonNull(result) && result.getSuccess()) {
                sessionManager.setUserInfo(request, result.getUserInfo());
                writeResponse(response, HttpServletResponse.SC_OK, ResponseData.create(result.getUserInfo(), "0", result.getMessage(), true));
            } else {
                // Every failure gets the same fixed message, whatever the service reported.
                writeResponse(response, HttpServletResponse.SC_UNAUTHORIZED, ResponseData.create(null, "-1", "用户名或密码错误", false));
            }
            return;
        }

        // The user is read before the logout branch so the service learns who is leaving. It is
        // null when no one is logged in.
        UserInfo userInfo = sessionManager.getUserInfo(request);
        if (LOGOUT_URL.equals(path)) {
            AuthInfoVO authInfoVo = new AuthInfoVO();
            authInfoVo.setUserInfo(userInfo);
            boolean result = e4AServiceSsm.logout(authInfoVo);
            // The session ends whatever the service returns, and that boolean is sent back as the
            // data.
            sessionManager.invalidate(request);
            writeResponse(response, HttpServletResponse.SC_OK, ResponseData.create(result, "0", "登出成功", true));
            return;
        }

        if (Objects.nonNull(userInfo) || allowUrls.matchesPath(path)) {
            chain.doFilter(request, response);
        } else {
            logger.debug("未登录，拒绝访问 {}", path);
            writeResponse(response, HttpServletResponse.SC_UNAUTHORIZED, ResponseData.create(null, "-1", "未登录", false));
        }
    }

    private void writeResponse(HttpServletResponse response, int status, ResponseData<?> data) throws IOException {
        response.setStatus(status);
        // The content type with charset is set before getWriter is called, because the writer's
        // encoding is fixed when it is obtained. This keeps the Chinese messages in UTF-8.
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(JSON.toJSONString(data));
    }

    @Override
    public void destroy() {
    }
}
