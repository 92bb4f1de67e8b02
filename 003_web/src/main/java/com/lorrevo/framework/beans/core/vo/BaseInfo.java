/*
 * A serializable base carrying paging input, the total count written back after a query, and the
 * logged-in user's id. The fields are boxed, so an unset value stays null rather than zero.
 */
package com.lorrevo.framework.beans.core.vo;

import java.io.Serializable;

/**
 * <p>
 *      基础信息类：分页参数、总条数与当前登录用户
 * </p>
 *
 * @title: BaseInfo
 */
public class BaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 页码（从1开始）与每页条数，为空时查询全部
     */
    private Integer page;
    private Integer size;
    /**
     * Set by FrameworkService.pageSet on the first element of a result list.
     */
    private Long total;
    /**
     * Filled with a user id so that scope queries such as queryAllCurrOrg can limit rows to that
     * user's organisation.
     */
    private String loginUserId;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }
}
