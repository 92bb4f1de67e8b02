/*
 * Extends SRole with one extra actorno field, held beside the inherited role properties; no other
 * behaviour is added.
 */
package com.lorrevo.framework.beans.admin.service.vo;

import com.lorrevo.framework.beans.admin.dao.domain.SRole;

/**
 * 角色视图对象，actorno为查询该用户角色的条件
 */
public class SRoleVO extends SRole {

	private static final long serialVersionUID = 1L;

	private String actorno;

	public void setActorno(String actorno) {
		this.actorno = actorno;
	}

	public String getActorno() {
		return this.actorno;
	}

}
