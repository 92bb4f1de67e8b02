/*
 * Mutable record of one organization, carrying BaseInfo's inherited fields as well. SOrgDao uses
 * it both as write input and as query result. Every field declared here is a String with a plain
 * getter and setter, so nothing checks format, length or null. suporganno is not checked against
 * organno or any other field.
 */
package com.lorrevo.framework.beans.admin.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class SOrg extends BaseInfo{

	/**
	 * Pins the serialization version at 1, so Java serialization does not compute one from the
	 * class shape; adding or removing fields keeps the same id.
	 */
	private static final long serialVersionUID = 1L;

	private String organno;
	private String suporganno;
	private String locate;
	private String organname;
	private String organshortform;
	private String enname;
	/**
	 * Kept as a String, so String.compareTo orders values as text: "10" sorts before "9".
	 */
	private String orderno;
	private String distno;
	/**
	 * Held as a String with no parsing, so any date format is accepted as given and a malformed
	 * date is stored unchanged.
	 */
	private String launchdate;
	private String organlevel;
	private String fincode;
	private String state;
	private String organchief;
	private String telnum;
	private String address;
	private String postcode;
	private String control;
	private String artiOrganno;
	private String distname;
	private String areaDevCateType;
	private String isMarketing;
	private String busiorganno;

	/**
	 * Like every setter here, stores the reference as given, including null or an empty string.
	 */
	public void setOrganno(String organno) {
		this.organno = organno;
	}

	/**
	 * Like every getter here, returns the stored reference, which is null until its setter has
	 * been called.
	 */
	public String getOrganno() {
		return this.organno;
	}

	/**
	 * No check stops suporganno from equalling this object's own organno.
	 */
	public void setSuporganno(String suporganno) {
		this.suporganno = suporganno;
	}

	public String getSuporganno() {
		return this.suporganno;
	}

	public void setLocate(String locate) {
		this.locate = locate;
	}

	public String getLocate() {
		return this.locate;
	}

	public void setOrganname(String organname) {
		this.organname = organname;
	}

	public String getOrganname() {
		return this.organname;
	}

	public void setOrganshortform(String organshortform) {
		this.organshortform = organshortform;
	}

	public String getOrganshortform() {
		return this.organshortform;
	}

	public void setEnname(String enname) {
		this.enname = enname;
	}

	public String getEnname() {
		return this.enname;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public String getOrderno() {
		return this.orderno;
	}

	public void setDistno(String distno) {
		this.distno = distno;
	}

	public String getDistno() {
		return this.distno;
	}

	public void setLaunchdate(String launchdate) {
		this.launchdate = launchdate;
	}

	public String getLaunchdate() {
		return this.launchdate;
	}

	public void setOrganlevel(String organlevel) {
		this.organlevel = organlevel;
	}

	public String getOrganlevel() {
		return this.organlevel;
	}

	public void setFincode(String fincode) {
		this.fincode = fincode;
	}

	public String getFincode() {
		return this.fincode;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return this.state;
	}

	public void setOrganchief(String organchief) {
		this.organchief = organchief;
	}

	public String getOrganchief() {
		return this.organchief;
	}

	public void setTelnum(String telnum) {
		this.telnum = telnum;
	}

	public String getTelnum() {
		return this.telnum;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return this.address;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getPostcode() {
		return this.postcode;
	}

	public void setControl(String control) {
		this.control = control;
	}

	public String getControl() {
		return this.control;
	}

	public void setArtiOrganno(String artiOrganno) {
		this.artiOrganno = artiOrganno;
	}

	public String getArtiOrganno() {
		return this.artiOrganno;
	}

	public void setDistname(String distname) {
		this.distname = distname;
	}

	public String getDistname() {
		return this.distname;
	}

	public void setAreaDevCateType(String areaDevCateType) {
		this.areaDevCateType = areaDevCateType;
	}

	public String getAreaDevCateType() {
		return this.areaDevCateType;
	}

	public void setIsMarketing(String isMarketing) {
		this.isMarketing = isMarketing;
	}

	public String getIsMarketing() {
		return this.isMarketing;
	}

	public void setBusiorganno(String busiorganno) {
		this.busiorganno = busiorganno;
	}

	public String getBusiorganno() {
		return this.busiorganno;
	}
}
