/*
 * Provides default helpers for controllers: one prepares a paging query object, and the other
 * wraps any result in a ResponseData. The wrapper derives the success flag, code and message from
 * the result's type and value. Success is code "0" with the success message; failure is code "-1"
 * with the failure message. The raw result is stored as data whatever the outcome.
 */
package com.lorrevo.framework.beans.web.controller;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import com.lorrevo.framework.beans.core.vo.ResponseData;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.apache.commons.beanutils.BeanUtils;

/**
 * <p>
 *      MVC接口
 * </p>
 *
 * @title: IController
 */
public interface IController {
    /**
     * Sets page and size on the given object and returns it cast to the caller's expected type.
     * The cast is unchecked, so a mismatch surfaces as ClassCastException where the result is
     * assigned.
     */
    default <T> T getQueryObject(BaseInfo baseInfo, int page, int size) {
        baseInfo.setPage(page);
        baseInfo.setSize(size);
        return (T) baseInfo;
    }

    /**
     * 创建通用返回对象
     *@param outputVo 返回的数据对象
     * @return ResponseData
     */
    default <T> ResponseData<T> getResponseData(T outputVo) {
        // Delegates with the fixed default success and failure messages.
        return getResponseData(outputVo, "处理成功", "处理失败");
    }

    /**
     * 创建通用返回对象
     *@param outputVo 返回的数据对象
     *@param success 自定义成功消息
     *@param failure 自定义失败消息
     * @return ResponseData
     */
    default <T> ResponseData<T> getResponseData(T outputVo, String success, String failure) {
        ResponseData<T> responseData = new ResponseData<>();
        // Data is set before any check, so it is present in failure responses too.
        responseData.setData(outputVo);
        try {
            if (Objects.nonNull(outputVo)) {
                if (outputVo instanceof Number) {
                    // Any Number goes through its decimal string: 2.7 gives 2 and -0.5 gives 0,
                    // and both count as success. A long of 3000000000 truncates to -1294967296 and
                    // counts as failure. NaN or Infinity makes BigDecimal throw, which the outer
                    // catch turns into failure.
                    Integer rtnNum = new BigDecimal(String.valueOf(outputVo)).intValue();
                    // Zero counts as success; only negative values fail.
                    if (rtnNum > -1) {
                        responseData.setMessage(success);
                        responseData.setCode("0");
                        responseData.setSuccess(true);
                    } else {
                        responseData.setMessage(failure);
                        responseData.setCode("-1");
                        responseData.setSuccess(false);
                    }
                } else if(outputVo instanceof List) {
                    List<?> list = (List<?>) outputVo;
                    if(!list.isEmpty()){
                        try {
                            // Copies a property named total from the first element onto the
                            // response. If the element has no such property or the copy fails,
                            // total is left unset and the outcome is unaffected.
                            String total = BeanUtils.getProperty(list.get(0), "total");
                            BeanUtils.setProperty(responseData, "total", total);
                        } catch (Exception e) {
                           //ignore
                        }
                    }
                    // Any list, empty or not, is a success.
                    responseData.setMessage(success);
                    responseData.setCode("0");
                    responseData.setSuccess(true);
                } else if (outputVo instanceof Boolean) {
                    Boolean value = (Boolean)outputVo;
                    if (value) {
                        responseData.setMessage(success);
                        responseData.setCode("0");
                        responseData.setSuccess(true);
                    } else {
                        responseData.setMessage(failure);
                        responseData.setCode("-1");
                        responseData.setSuccess(false);
                    }
                } else{
                    // Any other non-null object is a success regardless of its content, strings
                    // included.
                    responseData.setMessage(success);
                    responseData.setCode("0");
                    responseData.setSuccess(true);
                }
            } else {
                // A null result is reported as failure.
                responseData.setMessage(failure);
                responseData.setCode("-1");
                responseData.setSuccess(false);
            }
        } catch (Exception e) {
            responseData.setMessage(failure);
            responseData.setCode("-1");
            responseData.setSuccess(false);
        }
        return responseData;
    }
}
