/*
 * Holds a user's menu resources and resource actions as two lists. queryEsaasAppUserMenus sets
 * only menus, so funcOps may be null.
 */
package com.lorrevo.framework.beans.admin.service.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 用户的菜单与动作权限
 */
public class SMenuFuncOpUserVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<SResourceVO> menus;
	private List<SResourceactionVO> funcOps;

	public void setMenus(List<SResourceVO> menus) {
		this.menus = menus;
	}

	public List<SResourceVO> getMenus() {
		return this.menus;
	}

	public void setFuncOps(List<SResourceactionVO> funcOps) {
		this.funcOps = funcOps;
	}

	public List<SResourceactionVO> getFuncOps() {
		return this.funcOps;
	}

}
