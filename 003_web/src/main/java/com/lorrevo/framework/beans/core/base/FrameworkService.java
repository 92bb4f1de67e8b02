/*
 * Default helpers shared by service implementations: shallow copying of same-named properties
 * between beans, and recording a query's total row count on the result.
 */
package com.lorrevo.framework.beans.core.base;

import com.github.pagehelper.Page;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * <p>
 *      服务公共方法：对象复制与分页总数
 * </p>
 *
 * @title: FrameworkService
 */
public interface FrameworkService {

    /**
     * 复制同名属性，返回目标对象
     */
    default Object beanCopy(Object source, Object target) {
        BeanUtils.copyProperties(source, target);
        return target;
    }

    /**
     * 逐个复制为clazz的新对象，返回新列表
     */
    default <T> List<T> beansCopy(List<?> sourceList, Class<T> clazz) {
        List<T> result = new ArrayList<>(sourceList.size());
        for (Object source : sourceList) {
            // instantiateClass needs a no-argument constructor on clazz. A null element in
            // sourceList makes copyProperties throw. An empty source gives an empty list.
            result.add(clazz.cast(beanCopy(source, BeanUtils.instantiateClass(clazz))));
        }
        return result;
    }

    /**
     * 把全部匹配的条数写入第一个元素的total属性（IController.getResponseData从这里读取）。
     * 分页查询返回Page时取其总数，否则列表即全部结果。
     */
    default void pageSet(List<? extends BaseInfo> list, BaseInfo baseInfo) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // A PageHelper Page holding 3 of 4 matches gives total 4. A plain list of 3 gives 3.
        long total = list instanceof Page ? ((Page<?>) list).getTotal() : list.size();
        list.get(0).setTotal(total);
    }
}
