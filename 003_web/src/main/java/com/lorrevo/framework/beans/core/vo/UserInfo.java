/*
 * A serializable record of the logged-in user's id and display name. SessionManager stores it in
 * the HTTP session, and AbstractController reads it back under the same key.
 */
package com.lorrevo.framework.beans.core.vo;

import java.io.Serializable;

/**
 * <p>
 *      登录用户信息，保存在HTTP会话中
 * </p>
 *
 * @title: UserInfo
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 会话中保存登录用户信息的属性名
     */
    public static final String SESSION_KEY = "E4A_USER_INFO";

    /**
     * E4ACasFilter compares this with the CAS principal name to detect a change of user.
     */
    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
