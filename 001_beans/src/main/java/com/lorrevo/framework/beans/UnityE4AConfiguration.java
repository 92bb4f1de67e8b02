/*
 * Sets up the unified CAS login mode, active only when e4a.integer.type equals U, so it is never
 * loaded together with the local configuration. It imports the CAS client configuration and,
 * through the configurer callback, tells the CAS authentication filter which URLs to skip. It also
 * builds a SessionManager, registers an E4ACasFilter on every path with the CAS server URL, and
 * exposes the same user-info endpoint as the local mode.
 */
package com.lorrevo.framework.beans;

import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.core.vo.UserInfo;
import com.lorrevo.framework.beans.ssm.session.SessionManager;
import com.lorrevo.framework.beans.ssm.web.filter.E4ACasFilter;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import javax.servlet.Filter;
import javax.servlet.http.HttpServletResponse;

import org.jasig.cas.client.boot.configuration.CasClientConfiguration;
import org.jasig.cas.client.boot.configuration.CasClientConfigurer;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnExpression;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <b>e4a统一环境配置类</b><br/>
 *  1、集中统一登录环境
 *  2、不能同本地环境配置LocalE4AConfiguration并用
 */
@Configuration
@ConditionalOnExpression("'${e4a.integer.type}'=='U'")
public class UnityE4AConfiguration {
    /**
     * This has the same default and handling as in local mode, and the value goes straight to
     * SessionManager.
     */
    @Value("${e4a.sessionTimeOut:3600000}")
    private int sessionTimeOut;

    /**
     * Read from the CAS client's own server-url-prefix property and forwarded to E4ACasFilter as
     * the casServerUrl init parameter.
     */
    @Value("${cas.server-url-prefix:}")
    private String casServerUrl ;

    /**
     * <b>统一登录相关配置</b><br/>
     *      目前只支持cas
     */
    @Configuration("EnableCas")
    @ConditionalOnExpression("'${e4a.integer.type}'=='U'")
    @Import(CasClientConfiguration.class)
    public static class EnableCas implements CasClientConfigurer {
        /**
         * Used here as the CAS ignore pattern, so the same property defines the open URLs in both
         * login modes.
         */
        @Value("${e4a.allowUrl:/**/*}")
        private String allowUrl ;
        /**
         * Names the matcher class the CAS filter uses to interpret ignorePattern, and defaults to
         * an Ant-path strategy class in this framework.
         */
        @Value("${e4a.ignore-url-pattern-type:com.lorrevo.framework.beans.ssm.web.filter.AntPathMatcherStrategy}")
        private String ignoreUrlPatternType ;

        /**
         * CasClientConfiguration calls this with its authentication filter registration, so
         * entries put into getInitParameters become that filter's configuration.
         */
        @Override
        public void configureAuthenticationFilter(FilterRegistrationBean authenticationFilter) {
            authenticationFilter.getInitParameters().put("ignoreUrlPatternType",ignoreUrlPatternType);
            authenticationFilter.getInitParameters().put("ignorePattern",allowUrl);
        }
    }


    /**
     * 会话管理
     */
    @Bean
    @ConditionalOnExpression("'${e4a.integer.type}'=='U'")
    public SessionManager sessionManager(){
        SessionManager sessionManager = new SessionManager();
        sessionManager.setSessionTimeOut(sessionTimeOut);
        return sessionManager ;
    }

    /**
     * e4a集成环境的Filter
     */
    public Filter e4aCasFilter(){
        // As in local mode, this is a plain object created on each call rather than a
        // container-managed bean.
        return new E4ACasFilter();
    }

    /**
     * e4a集成环境的Filter注册
     */
    @Bean
    @ConditionalOnExpression("'${e4a.integer.type}'=='U'")
    public FilterRegistrationBean e4aCasFilterReg(){
        FilterRegistrationBean reg = new FilterRegistrationBean();
        reg.setFilter(this.e4aCasFilter());
        reg.addInitParameter("casServerUrl",casServerUrl);
        reg.addUrlPatterns("/*");
        // Shares the name e4aFilter with the local registration, which works because the two
        // conditions never hold at the same time.
        reg.setName("e4aFilter");
        reg.setOrder(2);
        return reg ;
    }

    /**
     * <b>获取用户信息控制器</b><br/>
     *      用于获取用户信息
     */
    @ConditionalOnExpression("'${e4a.integer.type}'=='U'")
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
                // Any exception while reading the user or building the response yields status 401
                // with a null result instead of user data.
                logger.error("获取session登录信息失败" + e.getMessage(), e);
                httpResponse.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            }
            return data;
        }
    }


}
