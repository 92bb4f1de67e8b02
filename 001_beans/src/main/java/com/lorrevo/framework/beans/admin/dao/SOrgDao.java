/*
 * MyBatis mapper for SOrg records. Writes return affected row counts, queryByPk returns null on no
 * match, and the three paged queries and queryAllByCondition all read their filters from an
 * SOrgVO.
 */
package com.lorrevo.framework.beans.admin.dao;

import com.lorrevo.framework.beans.admin.dao.domain.SOrg;
import com.lorrevo.framework.beans.admin.service.vo.SOrgVO;

import java.util.List;

public interface SOrgDao {

	public int insertSOrg(SOrg sOrg);
	public int deleteByPk(SOrg sOrg);
	public int updateByPk(SOrg sOrg);
	public SOrg queryByPk(SOrg sOrg);
	public List<SOrg> queryAllOwnerByPage(SOrgVO sOrgVO);
	public List<SOrg> queryAllCurrOrgByPage(SOrgVO sOrgVO);
	public List<SOrg> queryAllCurrDownOrgByPage(SOrgVO sOrgVO);
	public List<SOrg> queryAllByCondition(SOrgVO sOrgVO);
}
