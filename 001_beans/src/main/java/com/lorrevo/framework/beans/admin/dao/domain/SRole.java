/*
 * Bean carrying a role's roleno, rolename and orgid as plain strings with paired getters and
 * setters. SRoleVO extends it with one extra actorno field.
 */
package com.lorrevo.framework.beans.admin.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 角色信息类
 */
public class SRole extends BaseInfo {

	private static final long serialVersionUID = 1L;

	private String roleno;
	private String rolename;
	private String orgid;

	public void setRoleno(String roleno) {
		this.roleno = roleno;
	}

	public String getRoleno() {
		return this.roleno;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getRolename() {
		return this.rolename;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getOrgid() {
		return this.orgid;
	}

}
