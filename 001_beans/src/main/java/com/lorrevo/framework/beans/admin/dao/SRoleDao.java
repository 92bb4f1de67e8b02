/*
 * MyBatis mapper for SRole records. It has key-based writes that return row counts, paged queries
 * filtered by SRoleVO, and a list restricted to a given collection of role numbers.
 */
package com.lorrevo.framework.beans.admin.dao;

import com.lorrevo.framework.beans.admin.dao.domain.SRole;
import com.lorrevo.framework.beans.admin.service.vo.SRoleVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SRoleDao {

	public int insertSRole(SRole sRole);
	public int deleteByPk(SRole sRole);
	public int updateByPk(SRole sRole);
	public SRole queryByPk(SRole sRole);
	public List<SRole> queryAllOwnerByPage(SRoleVO sRoleVO);
	public List<SRole> queryAllCurrOrgByPage(SRoleVO sRoleVO);
	public List<SRole> queryAllCurrDownOrgByPage(SRoleVO sRoleVO);
	/**
	 * Unlike the paged queries, filters by an SRole rather than an SRoleVO.
	 */
	public List<SRole> queryAllByCondition(SRole sRole);
	public List<SRole> queryUserRoleList(SRoleVO sRoleVO);
	/**
	 * The collection is bound under the name roleNoList, which is the name its mapped statement
	 * uses.
	 */
	public List<SRole> queryAllFilterList(@Param("roleNoList") List<String> list);
}
