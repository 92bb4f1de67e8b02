/*
 * Declares only a serial version id; every property comes from SOrg.
 */
package com.lorrevo.framework.beans.admin.service.vo;

import com.lorrevo.framework.beans.admin.dao.domain.SOrg;

/**
 * SOrg视图对象
 */
public class SOrgVO extends SOrg {

	private static final long serialVersionUID = 1L;


}
