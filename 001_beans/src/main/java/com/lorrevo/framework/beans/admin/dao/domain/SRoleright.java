/*
 * Mutable record pairing a role number with a resource and an action, carrying BaseInfo's
 * inherited fields as well. SRolerightDao uses it for single writes and lookups and in lists for
 * insertBatch. parentid and descr share names with two of queryParentResInfo's parameters.
 */
package com.lorrevo.framework.beans.admin.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

public class SRoleright extends BaseInfo{

	private static final long serialVersionUID = 1L;

	private String roleno;
	private String resourceid;
	private String actid;
	/**
	 * A BigDecimal, so equals also compares scale (1 and 1.0 are unequal) while compareTo treats
	 * them as equal; it is null until set.
	 */
	private BigDecimal state;
	private String orgid;

	//resourceactions 所属上级resourceid
	private String parentid;
	/**
	 * A plain String alongside parentid; its setter stores it without checks.
	 */
	private String descr;

	public void setRoleno(String roleno) {
		this.roleno = roleno;
	}

	public String getRoleno() {
		return this.roleno;
	}

	public void setResourceid(String resourceid) {
		this.resourceid = resourceid;
	}

	public String getResourceid() {
		return this.resourceid;
	}

	public void setActid(String actid) {
		this.actid = actid;
	}

	public String getActid() {
		return this.actid;
	}

	public void setState(BigDecimal state) {
		this.state = state;
	}

	public BigDecimal getState() {
		return this.state;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getOrgid() {
		return this.orgid;
	}

	public String getParentid() {
		return parentid;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}
}
