/*
 * Resource tree node: each node stores its own id, parentId, text, url, icon and orderid, and owns
 * a list of child nodes of the same type. The class only stores values.
 */
package com.lorrevo.framework.beans.admin.service.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 资源树节点
 */
public class SResourceTree implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String parentId;
	private String text;
	private String url;
	private String icon;
	/**
	 * Primitive int, so an unset order reads as 0 rather than null.
	 */
	private int orderid;
	/**
	 * Null until setChildren is called, so an unset leaf has null, not an empty list.
	 */
	private List<SResourceTree> children;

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

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return this.url;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIcon() {
		return this.icon;
	}

	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}

	public int getOrderid() {
		return this.orderid;
	}

	public void setChildren(List<SResourceTree> children) {
		this.children = children;
	}

	public List<SResourceTree> getChildren() {
		return this.children;
	}

}
