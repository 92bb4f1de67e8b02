/*
 * Adds one string field, actIdStr, to the role-right record. The setter stores it as given and the
 * getter returns it unchanged.
 */
package com.lorrevo.framework.beans.admin.service.vo;

import com.lorrevo.framework.beans.admin.dao.domain.SRoleright;

/**
 * 角色权限视图对象，actIdStr为逗号分隔的动作编号
 */
public class SRolerightVO extends SRoleright {

	private static final long serialVersionUID = 1L;

	private String actIdStr;

	public void setActIdStr(String actIdStr) {
		this.actIdStr = actIdStr;
	}

	public String getActIdStr() {
		return this.actIdStr;
	}

}
