/*
 * Declares only a serial version id; all properties come from SResource.
 */
package com.lorrevo.framework.beans.admin.service.vo;

import com.lorrevo.framework.beans.admin.dao.domain.SResource;

/**
 * SResource视图对象
 */
public class SResourceVO extends SResource {

	private static final long serialVersionUID = 1L;


}
