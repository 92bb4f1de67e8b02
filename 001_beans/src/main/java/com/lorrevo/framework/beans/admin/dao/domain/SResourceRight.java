/*
 * Row of a role's permission grid. The id and parentId pair lets rows be linked into a
 * parent/child hierarchy, and orderid carries an ordering number. The class only stores these
 * values and has no logic.
 */
package com.lorrevo.framework.beans.admin.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 角色资源权限行：资源（isBase为true）或资源动作，checked表示角色已拥有
 */
public class SResourceRight extends BaseInfo {

	private static final long serialVersionUID = 1L;

	private String id;
	private String parentId;
	private String text;
	private int orderid;
	private boolean isBase;
	private boolean checked;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getParentId() {
		return this.parentId;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}

	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}

	public int getOrderid() {
		return this.orderid;
	}

	/**
	 * Because the accessors are getIsBase and setIsBase, bean introspection names this property
	 * isBase rather than base, and property-based mappers must use that name.
	 */
	public void setIsBase(boolean isBase) {
		this.isBase = isBase;
	}

	public boolean getIsBase() {
		return this.isBase;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean getChecked() {
		return this.checked;
	}

}
