/*
 * Declares only a serial version id and takes every property from SResourceaction.
 */
package com.lorrevo.framework.beans.admin.service.vo;

import com.lorrevo.framework.beans.admin.dao.domain.SResourceaction;

/**
 * SResourceaction视图对象
 */
public class SResourceactionVO extends SResourceaction {

	private static final long serialVersionUID = 1L;


}
