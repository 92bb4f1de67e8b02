/*
 * Replaces Spring MVC's default handler mapping. Classes extending BaseController directly, or a
 * class carrying the sdk BaseController's name, are treated as handlers even without a controller
 * annotation. In such classes, every method whose name ends in _client and has no @RequestMapping
 * is registered as POST /client/<Service type simple name>/<method name without the suffix>. Other
 * methods and classes fall back to the standard annotation-based mapping. Generated routes reuse
 * the parent's private builder configuration, which is read by reflection and cached.
 */
package com.lorrevo.framework.beans.web.feign;

import com.lorrevo.framework.beans.web.controller.BaseController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.condition.RequestCondition;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * @title: FeignClientAutoRequestMapping
 * @description: 如果服务的Controller继承自BaseController， 则自动注册_client结尾的方法， 规则如下：
 *               1. 自动为_client结尾的方法生成requestMapping, 路径为 /client/serviceClassSimpleName/methodName
 *               2. 如果 _client结尾的方法上有@RequestMapping注解, 则忽略
 */
public class FeignClientAutoRequestMapping extends RequestMappingHandlerMapping {

    /**
     * Cached copy of the parent's builder configuration, filled on the first generated mapping.
     */
    private RequestMappingInfo.BuilderConfiguration cacheConfig;

    /**
     * Compared by class name, so no compile-time dependency on that class is needed.
     */
    private final static String OTHER_BASE_CONTROLLER_CLAZZ = "com.lorrevo.sdk.beans.web.controller.BaseController";

    /**
     * Used both to select methods and, with the underscore removed, as the first path segment
     * "client".
     */
    public static final String suffix = "_client";

    @Override
    protected boolean isHandler(Class<?> beanType) {
        // Only direct subclasses qualify; a class extending a subclass of BaseController goes
        // through the default check.
        if (beanType.getSuperclass() == BaseController.class) {
            return true;
        }
        // 兼容sdk中的BaseController
        if (null != beanType.getSuperclass() && StringUtils.equals(beanType.getSuperclass().getName(), OTHER_BASE_CONTROLLER_CLAZZ)) {
            return true;
        }
        return super.isHandler(beanType);
    }

    @Override
    protected RequestMappingInfo getMappingForMethod(Method method, Class<?> handlerType) {
        // find mapping in method
        RequestMapping requestMapping = AnnotatedElementUtils.findMergedAnnotation(method, RequestMapping.class);
        // 按规则添加 mapping
        if ((handlerType.getSuperclass() == BaseController.class ||
                (null != handlerType.getSuperclass() && StringUtils.equals(handlerType.getSuperclass().getName(), OTHER_BASE_CONTROLLER_CLAZZ)))
                && requestMapping == null && StringUtils.endsWithAny(method.getName(),suffix)) {
            // Index 1 is the Service type argument. A controller declared as extends
            // BaseController<UserDTO, UserService> therefore maps insert_client to
            // /client/UserService/insert. The superclass must be parameterized, or the cast fails.
            String serviceName = getGenericType(handlerType, 1).getSimpleName();
            String methodName = method.getName();
            // Removes every occurrence of the suffix, not only the trailing one, so
            // a_client_b_client becomes a_b.
            String pathMethodName = StringUtils.replace(methodName, suffix, "");
            // /client/serviceClassSimpleName/methodName
            String path = String.format("/%s/%s/%s", suffix.replace("_", ""), serviceName, pathMethodName);
            // RequestMappingHandlerMapping.getCustomMethodCondition
            RequestCondition<?> condition = getCustomMethodCondition(method);
            // RequestMappingHandlerMapping.createRequestMappingInfo
            RequestMappingInfo.Builder builder = RequestMappingInfo
                    .paths(resolveEmbeddedValuesInPatterns(new String[]{path}))
                    .methods(RequestMethod.POST);
            if (condition != null) {
                builder.customCondition(condition);
            }
            // Builds with the same configuration object the default annotation-based mappings use.
            return builder.options(getConfig()).build();
        } else {
            return super.getMappingForMethod(method, handlerType);
        }
    }

    private Class<?> getGenericType(Class<?> handlerType, int index) {
        return (Class<?>) ((ParameterizedType) handlerType.getGenericSuperclass()).getActualTypeArguments()[index];
    }

    /**
     * Reads RequestMappingHandlerMapping's private field named config by reflection. If the field
     * is absent or inaccessible, the failure is rethrown as a RuntimeException.
     */
    private RequestMappingInfo.BuilderConfiguration getConfig() {
        // wrapped in cache
        if (cacheConfig != null) {
            // A null read is not cached, so a later call reads the field again.
            return cacheConfig;
        }
        // get private field property
        try {
            Field field = RequestMappingHandlerMapping.class.getDeclaredField("config");
            field.setAccessible(true);
            this.cacheConfig = (RequestMappingInfo.BuilderConfiguration) field.get(this);
            return cacheConfig;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
