/*
 * Mutable record pairing a role number with an actor number, with a BigDecimal state and an orgid
 * on top of BaseInfo's fields. SRoleuserDao takes it for single writes and takes lists of it for
 * batch insert and delete.
 */
package com.lorrevo.framework.beans.admin.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

public class SRoleuser extends BaseInfo{

	private static final long serialVersionUID = 1L;

	private String roleno;
	private String actorno;
	/**
	 * As with any BigDecimal, equals compares scale as well, so 1 and 1.0 only match through
	 * compareTo.
	 */
	private BigDecimal state;
	private String orgid;

	public void setRoleno(String roleno) {
		this.roleno = roleno;
	}

	public String getRoleno() {
		return this.roleno;
	}

	public void setActorno(String actorno) {
		this.actorno = actorno;
	}

	public String getActorno() {
		return this.actorno;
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
}
