/*
 * Sets up the local login mode, active only when the property e4a.integer.type equals L, so it is
 * never loaded together with the unified CAS configuration. It scans the admin components and
 * MyBatis mappers and builds a SessionManager with the configured timeout. It also registers an
 * E4AFilter on every request path, passing it the allowUrl setting, and exposes GET
 * /api/s/user/info to return the current user.
 */
package com.lorrevo.framework.beans;

import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.core.vo.UserInfo;
import com.lorrevo.framework.beans.ssm.session.SessionManager;
import com.lorrevo.framework.beans.ssm.web.filter.E4AFilter;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import javax.servlet.Filter;
import javax.servlet.http.HttpServletResponse;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnExpression;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <b>e4a集成配置类</b><br/>
 *  1、本地环境
 *  2、非集中统一登录，如需要统一登录请用UnityE4AConfiguration
 *  3、不能同集中统一登录并用
 */
@Configuration
@ConditionalOnExpression("'${e4a.integer.type}'=='L'")
public class LocalE4AConfiguration {
    /**
     * The default of 3600000 is passed unchanged to SessionManager, in whatever unit that class
     * expects.
     */
    @Value("${e4a.sessionTimeOut:3600000}")
    private int sessionTimeOut;
    @Value("${e4a.allowUrl:/**/*}")
    private String allowUrl;

    /**
     * 管理模块配置类
     */
    @Configuration("ScanAdminConfiguration")
    @ConditionalOnExpression("'${e4a.integer.type}'=='L'")
    @ComponentScan("com.lorrevo.framework.beans.admin")
    @MapperScan("com.lorrevo.framework.beans.admin.dao")
    public static class ScanAdminConfiguration {
    }

    /**
     * 会话管理
     */
    @Bean
    @ConditionalOnExpression("'${e4a.integer.type}'=='L'")
    public SessionManager sessionManager(){
        SessionManager sessionManager = new SessionManager();
        sessionManager.setSessionTimeOut(sessionTimeOut);
        return sessionManager ;
    }


    /**
     * e4a集成环境的Filter
     */
    public Filter e4aFilter(){
        // This method is not a @Bean, so the filter is a plain object created on each call rather
        // than a container-managed bean.
        return new E4AFilter();
    }

    /**
     * e4a集成环境的Filter注册
     */
    @Bean
    @ConditionalOnExpression("'${e4a.integer.type}'=='L'")
    public FilterRegistrationBean e4aFilterReg(){
        FilterRegistrationBean reg = new FilterRegistrationBean();
        reg.setFilter(this.e4aFilter());
        reg.addInitParameter("allowUrl",allowUrl);
        reg.addUrlPatterns("/*");
        reg.setName("e4aFilter");
        reg.setOrder(2);
        return reg ;
    }

    /**
     * <b>获取用户信息控制器</b><br/>
     *      用于获取用户信息
     */
    @ConditionalOnExpression("'${e4a.integer.type}'=='L'")
    @RestController
    @RequestMapping("/api")
    public static class UserInfoController extends AbstractController {
        @RequestMapping(value = "/s/user/info", method = RequestMethod.GET)
        @ResponseBody
        public ResponseData<UserInfo> getSessionUserInfo() {
            ResponseData<UserInfo> data = null;
            try {
                UserInfo userInfo = getUserInfo();
                data = getResponseData(userInfo);
            } catch (Exception e) {
                // Any exception from reading the user or building the response leaves data null,
                // so the client gets a 401 status with no body.
                logger.error("获取session登录信息失败" + e.getMessage(), e);
                httpResponse.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            }
            return data;
        }
    }


}
