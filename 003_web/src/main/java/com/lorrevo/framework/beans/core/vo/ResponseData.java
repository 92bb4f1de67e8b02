/*
 * A serializable envelope for web answers: payload, string code, message, success flag and an
 * optional total. create fills the first four and leaves total null, so a caller that pages must
 * set the total itself.
 */
package com.lorrevo.framework.beans.core.vo;

import java.io.Serializable;

/**
 * <p>
 *      通用返回对象
 * </p>
 *
 * @title: ResponseData
 */
public class ResponseData<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private T data;
    private String code;
    private String message;
    /**
     * A primitive, so it defaults to false and can never be null.
     */
    private boolean success;
    /**
     * Boxed so it stays null when no count applies, as after create.
     */
    private Long total;

    public static <T> ResponseData<T> create(T data, String code, String message, boolean success) {
        ResponseData<T> responseData = new ResponseData<>();
        responseData.setData(data);
        responseData.setCode(code);
        responseData.setMessage(message);
        responseData.setSuccess(success);
        return responseData;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
