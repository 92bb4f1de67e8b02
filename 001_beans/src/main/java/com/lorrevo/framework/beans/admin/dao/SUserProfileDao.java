/*
 * MyBatis mapper for SUserProfile records. It has key-based writes that return affected row
 * counts, a key lookup that returns null on no match, and three paged queries filtered by
 * SUserProfileVO.
 */
package com.lorrevo.framework.beans.admin.dao;

import com.lorrevo.framework.beans.admin.dao.domain.SUserProfile;
import com.lorrevo.framework.beans.admin.service.vo.SUserProfileVO;

import java.util.List;

public interface SUserProfileDao {

	public int insertSUserProfile(SUserProfile sUserProfile);
	public int deleteByPk(SUserProfile sUserProfile);
	public int updateByPk(SUserProfile sUserProfile);
	public SUserProfile queryByPk(SUserProfile sUserProfile);
	public List<SUserProfile> queryAllOwnerByPage(SUserProfileVO sUserProfileVO);
	public List<SUserProfile> queryAllCurrOrgByPage(SUserProfileVO sUserProfileVO);
	public List<SUserProfile> queryAllCurrDownOrgByPage(SUserProfileVO sUserProfileVO);
}
