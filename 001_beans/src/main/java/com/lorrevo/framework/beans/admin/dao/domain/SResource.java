/*
 * Mutable record of one resource, carrying BaseInfo's inherited fields as well. SResourceDao uses
 * it both as write input and as query result. Apart from orderid, every field declared here is a
 * nullable String that its setter stores unchecked.
 */
package com.lorrevo.framework.beans.admin.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class SResource extends BaseInfo{

	/**
	 * Pins the serialization version at 1 regardless of later field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String resourceid;
	private String cnname;
	private String systempk;
	private String url;
	private String parentid;
	private String tablename;
	private String procid;
	/**
	 * A primitive int, so a new SResource reports 0 and an unset order cannot be told apart from
	 * an explicit 0.
	 */
	private int orderid;
	private String memo;
	private String icon;
	private String orgid;

	public void setResourceid(String resourceid) {
		this.resourceid = resourceid;
	}

	public String getResourceid() {
		return this.resourceid;
	}

	public void setCnname(String cnname) {
		this.cnname = cnname;
	}

	public String getCnname() {
		return this.cnname;
	}

	public void setSystempk(String systempk) {
		this.systempk = systempk;
	}

	public String getSystempk() {
		return this.systempk;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return this.url;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public String getParentid() {
		return this.parentid;
	}

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	public String getTablename() {
		return this.tablename;
	}

	public void setProcid(String procid) {
		this.procid = procid;
	}

	public String getProcid() {
		return this.procid;
	}

	/**
	 * Accepts any int, negatives included; no range is enforced.
	 */
	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}

	public int getOrderid() {
		return this.orderid;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMemo() {
		return this.memo;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIcon() {
		return this.icon;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getOrgid() {
		return this.orgid;
	}
}
