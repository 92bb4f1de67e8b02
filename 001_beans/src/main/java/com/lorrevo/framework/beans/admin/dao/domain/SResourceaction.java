/*
 * Mutable record of one action on a resource, carrying BaseInfo's inherited fields as well.
 * SResourceactionDao uses it for writes, key lookups and queryAllByCondition. All six fields
 * declared here are Strings that their setters store unchecked, null included.
 */
package com.lorrevo.framework.beans.admin.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class SResourceaction extends BaseInfo{

	private static final long serialVersionUID = 1L;

	private String resourceid;
	private String actid;
	private String descr;
	/**
	 * Kept as free text, so no set of allowed values is enforced here.
	 */
	private String flag;
	private String confirmmsg;
	private String orgid;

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

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getDescr() {
		return this.descr;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getFlag() {
		return this.flag;
	}

	public void setConfirmmsg(String confirmmsg) {
		this.confirmmsg = confirmmsg;
	}

	public String getConfirmmsg() {
		return this.confirmmsg;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getOrgid() {
		return this.orgid;
	}
}
