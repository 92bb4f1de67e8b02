/*
 * Carrier passed into and returned from E4AServiceSsmImpl. Callers set usercode, password and, for
 * a change, newPassword. The service writes success, message and, on success, userInfo into the
 * same object.
 */
package com.lorrevo.framework.beans.admin.service.vo;

import com.lorrevo.framework.beans.core.vo.UserInfo;

import java.io.Serializable;

/**
 * 登录认证信息：入参为用户代码、密码与新密码，出参为用户信息、结果标志与消息
 */
public class AuthInfoVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String usercode;
	private String password;
	private String newPassword;
	private UserInfo userInfo;
	/**
	 * Defaults to false until a service sets it. Because the getter is getSuccess, bean
	 * introspection names the property success.
	 */
	private boolean success;
	private String message;

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public String getUsercode() {
		return this.usercode;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return this.password;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public String getNewPassword() {
		return this.newPassword;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public UserInfo getUserInfo() {
		return this.userInfo;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean getSuccess() {
		return this.success;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return this.message;
	}

}
