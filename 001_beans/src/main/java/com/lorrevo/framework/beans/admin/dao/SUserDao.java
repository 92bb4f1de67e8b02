/*
 * MyBatis mapper for SUser records. Key-based insert, delete and update return affected row
 * counts, queryByPk returns null on no match, and the list queries filter by SUserVO.
 */
package com.lorrevo.framework.beans.admin.dao;

import com.lorrevo.framework.beans.admin.dao.domain.SUser;
import com.lorrevo.framework.beans.admin.service.vo.SUserVO;

import java.util.List;

public interface SUserDao {

	public int insertSUser(SUser sUser);
	public int deleteByPk(SUser sUser);
	public int updateByPk(SUser sUser);
	public SUser queryByPk(SUser sUser);
	public List<SUser> queryAllOwnerByPage(SUserVO sUserVO);
	public List<SUser> queryAllCurrOrgByPage(SUserVO sUserVO);
	public List<SUser> queryAllCurrDownOrgByPage(SUserVO sUserVO);
	/**
	 * Takes the same SUser parameter type as updateByPk and likewise returns an affected row
	 * count.
	 */
	public int pwdByPk(SUser sUser);
}
