/*
 * Adds a role name and a list of role numbers to the role-user record. The setter keeps the
 * caller's list reference rather than a copy, so later changes to that list show through the
 * getter.
 */
package com.lorrevo.framework.beans.admin.service.vo;

import com.lorrevo.framework.beans.admin.dao.domain.SRoleuser;

import java.util.List;

/**
 * 角色用户视图对象，rolename为角色名称，roleNos为批量设置的角色编号
 */
public class SRoleuserVO extends SRoleuser {

	private static final long serialVersionUID = 1L;

	private String rolename;
	private List<String> roleNos;

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getRolename() {
		return this.rolename;
	}

	public void setRoleNos(List<String> roleNos) {
		this.roleNos = roleNos;
	}

	public List<String> getRoleNos() {
		return this.roleNos;
	}

}
