/*
 * Recursive tree node: children holds nodes of the same type, so one root carries a whole nested
 * structure. Nothing here builds or links nodes; callers fill each field.
 */
package com.lorrevo.framework.beans.admin.service.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 角色权限树节点：资源为基础节点，下挂子资源与资源动作
 */
public class SResourceRightTree implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String parentId;
	private String text;
	private boolean isBase;
	private boolean checked;
	private String state;
	/**
	 * Null until set, so a leaf may carry null rather than an empty list, depending on who builds
	 * the tree.
	 */
	private List<SResourceRightTree> children;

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

	/**
	 * Bean introspection sees this property as isBase because of the getIsBase and setIsBase pair.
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

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return this.state;
	}

	public void setChildren(List<SResourceRightTree> children) {
		this.children = children;
	}

	public List<SResourceRightTree> getChildren() {
		return this.children;
	}

}
