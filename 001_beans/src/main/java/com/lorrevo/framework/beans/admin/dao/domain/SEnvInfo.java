/*
 * Bean holding an environment's id, name and URL as plain strings with paired getters and setters.
 * It adds no logic of its own beyond extending BaseInfo.
 */
package com.lorrevo.framework.beans.admin.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 环境信息类
 */
public class SEnvInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;

	private String envId;
	private String envName;
	private String envUrl;

	public void setEnvId(String envId) {
		this.envId = envId;
	}

	public String getEnvId() {
		return this.envId;
	}

	public void setEnvName(String envName) {
		this.envName = envName;
	}

	public String getEnvName() {
		return this.envName;
	}

	public void setEnvUrl(String envUrl) {
		this.envUrl = envUrl;
	}

	public String getEnvUrl() {
		return this.envUrl;
	}

}
