/*
 * Extends Spring Cloud's MVC contract so Feign interfaces can declare plain methods without
 * mapping annotations. After the class-level processing, any method lacking a merged
 * @RequestMapping gets POST and a path built from the interface's simple name and the method name.
 */
package feign;

import org.springframework.cloud.openfeign.support.SpringMvcContract;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * <p>
 *      Feign客户端协议：带Spring MVC映射的方法按Spring Cloud的规则处理；
 *      没有映射的方法（如BaseService的insert、queryList）以POST发往
 *      /client/客户端接口简单类名/方法名，参数作为JSON请求体，对应服务端
 *      FeignClientAutoRequestMapping为BaseController的_client方法注册的路径。
 * </p>
 *
 * @title: OwnFeignContract
 */
public class OwnFeignContract extends SpringMvcContract {

    private static final String CLIENT_PATH = "/client/%s/%s";

    @Override
    protected void processAnnotationOnClass(MethodMetadata data, Class<?> clz) {
        super.processAnnotationOnClass(data, clz);
        // Composed annotations such as @GetMapping count as mappings, because the lookup merges
        // them.
        if (AnnotatedElementUtils.findMergedAnnotation(data.method(), RequestMapping.class) == null) {
            data.template().method(Request.HttpMethod.POST);
            // For DemoService.queryByPk this gives /client/DemoService/queryByPk. Overloaded
            // methods share one path.
            data.template().uri(String.format(CLIENT_PATH, data.targetType().getSimpleName(), data.method().getName()));
        }
    }
}
