package com.lorrevo.framework.beans.admin.service.vo;

import com.lorrevo.framework.beans.admin.dao.domain.SResourceRight;

/**
 * SResourceRight视图对象
 */
public class SResourceRightVO extends SResourceRight {

	private static final long serialVersionUID = 1L;


}
