/*
 * Adds no members beyond a serial version id; all properties come from SEnvInfo.
 */
package com.lorrevo.framework.beans.admin.service.vo;

import com.lorrevo.framework.beans.admin.dao.domain.SEnvInfo;

/**
 * SEnvInfo视图对象
 */
public class SEnvInfoVO extends SEnvInfo {

	private static final long serialVersionUID = 1L;


}
