/*
 * Spring configuration that is active only when Feign is on the classpath. It supplies Feign's
 * timeouts and contract and installs FeignClientAutoRequestMapping as the MVC handler mapping, so
 * BaseController _client methods get routes. It also adds an interceptor that passes the session's
 * TGC value to outgoing Feign calls.
 */
package com.lorrevo.framework.beans.web.feign;

import feign.Contract;
import feign.Feign;
import feign.OwnFeignContract;
import feign.Request;
import feign.RequestInterceptor;
import feign.RequestTemplate;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.web.servlet.WebMvcRegistrations;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * <p>
 *     Feign自动配置
 * </p>
 *
 * @title: FeignConfiguration
 */
@ConditionalOnClass(Feign.class)
@Configuration
public class FeignConfiguration {

    /**
     * Both timeouts are in seconds and default to 60 when the property is absent.
     */
    @Value("${feign.readTimeout:60}")
    private int readTimeout;
    @Value("${feign.connectTimeout:60}")
    private int connectTimeout;

    @Bean
    public Request.Options options() {
        // The final false disables following redirects.
        return new Request.Options(connectTimeout, TimeUnit.SECONDS, readTimeout, TimeUnit.SECONDS, false);
    }

    /**
     * 自定义协议栈
     */
    @Bean
    public Contract feignContract() {
        return new OwnFeignContract();
    }

    /**
     * 自定义path前缀
     */
    @Bean
    public WebMvcRegistrations webMvcRegistrationsHandlerMapping() {
        // Spring Boot uses the handler mapping returned here in place of its default one, which is
        // what activates the _client route generation.
        return new WebMvcRegistrations() {
            @Override
            public RequestMappingHandlerMapping getRequestMappingHandlerMapping() {
                return new FeignClientAutoRequestMapping();
            }
        };
    }

    /**
     * 设置cookie传递
     */
    @Bean
    public RequestInterceptor feignHeaderInterceptor() {
        return new RequestInterceptor() {
            @Override
            public void apply(RequestTemplate template) {
                // Outside a thread bound to an HTTP request there are no request attributes, so no
                // cookie is added.
                if (RequestContextHolder.getRequestAttributes() != null) {
                    String tgc = (String) RequestContextHolder.getRequestAttributes().getAttribute("TGC", RequestAttributes.SCOPE_SESSION);
                    // Forwards the session's TGC attribute, when it holds one, as a cookie on the
                    // outgoing Feign request.
                    if (tgc != null) {
                        template.header("Cookie", String.format("%s=%s", "TGC", tgc));
                    }
                }
            }
        };
    }
}
