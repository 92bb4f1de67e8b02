/*
 * Adds nothing to the user profile record except a fixed serialization version.
 */
package com.lorrevo.framework.beans.admin.service.vo;

import com.lorrevo.framework.beans.admin.dao.domain.SUserProfile;

/**
 * SUserProfile视图对象
 */
public class SUserProfileVO extends SUserProfile {

	private static final long serialVersionUID = 1L;


}
