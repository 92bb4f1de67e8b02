/*
 * The user record, with only a fixed serialization version added.
 */
package com.lorrevo.framework.beans.admin.service.vo;

import com.lorrevo.framework.beans.admin.dao.domain.SUser;

/**
 * SUser视图对象
 */
public class SUserVO extends SUser {

	private static final long serialVersionUID = 1L;


}
