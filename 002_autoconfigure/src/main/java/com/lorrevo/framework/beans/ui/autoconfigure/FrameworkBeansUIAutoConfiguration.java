/*
 * Sets up Spring MVC so static resource requests are served from the classpath, and registers the
 * controller that renders the library loader script as a bean.
 */
package com.lorrevo.framework.beans.ui.autoconfigure;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class FrameworkBeansUIAutoConfiguration {
    @Configuration
    @EnableWebMvc
    public class SdkBeansUIMvcConfig implements WebMvcConfigurer {
        // Serves any ".../static/..." path from the classpath folder /front/
        public void addResourceHandlers(ResourceHandlerRegistry registry) {
            // A request such as /app/static/x.js matches this pattern.
            registry.addResourceHandler("/**/static/**").addResourceLocations("classpath:/front/");
        }
    }

    /**
     * The method name becomes the bean name, and this bean is what brings the controller into the
     * context.
     */
    @Bean
    public LoadLibJsController loadLibJsController_framework() {
        return new LoadLibJsController();
    }
}
