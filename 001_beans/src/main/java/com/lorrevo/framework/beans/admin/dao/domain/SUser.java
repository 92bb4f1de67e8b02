/*
 * Bean for a user row, with actorno, actorname, password, orgid and state held as the strings
 * given to it. E4AServiceSsmImpl fills only actorno and password when it queries. From the DAO's
 * result it reads actorno and copies actorname into UserInfo's userName.
 */
package com.lorrevo.framework.beans.admin.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 用户信息类
 */
public class SUser extends BaseInfo {

	private static final long serialVersionUID = 1L;

	private String actorno;
	private String actorname;
	private String password;
	private String orgid;
	private String state;

	public void setActorno(String actorno) {
		this.actorno = actorno;
	}

	public String getActorno() {
		return this.actorno;
	}

	public void setActorname(String actorname) {
		this.actorname = actorname;
	}

	public String getActorname() {
		return this.actorname;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return this.password;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getOrgid() {
		return this.orgid;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return this.state;
	}

}
