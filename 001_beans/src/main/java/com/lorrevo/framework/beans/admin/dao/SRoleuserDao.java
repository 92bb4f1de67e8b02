/*
 * MyBatis mapper for SRoleuser records, which pair role numbers with actor numbers. Besides
 * key-based writes and paged lists, it deletes by role number or by actor number and inserts or
 * deletes a list of rows in one call. Its int results are affected row counts.
 */
package com.lorrevo.framework.beans.admin.dao;

import com.lorrevo.framework.beans.admin.dao.domain.SRoleuser;
import com.lorrevo.framework.beans.admin.service.vo.SRoleuserVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SRoleuserDao {

	public int insertSRoleuser(SRoleuser sRoleuser);
	public int deleteByPk(SRoleuser sRoleuser);
	/**
	 * Takes an SRoleuser, so the role number must be set on the object; deleteByActorNo, by
	 * contrast, takes a plain string.
	 */
	public int deleteByRoleno(SRoleuser sRoleuser);
	public int updateByPk(SRoleuser sRoleuser);
	public SRoleuser queryByPk(SRoleuser sRoleuser);
	public List<SRoleuser> queryAllOwnerByPage(SRoleuserVO sRoleuserVO);
	public List<SRoleuser> queryAllCurrOrgByPage(SRoleuserVO sRoleuserVO);
	public List<SRoleuser> queryAllCurrDownOrgByPage(SRoleuserVO sRoleuserVO);
	/**
	 * 根据条件查询信息
	 */
	public List<SRoleuser> queryAllByCondition(SRoleuser sRoleuser);

	/**
	 * 根据用户号删除该用户下所有角色
	 */
	public int deleteByActorNo(@Param("actorno") String actorno);


	/**
	 * 角色用户批量保存
	 * */
	public int insertBatch(@Param("sRoleUserList") List<SRoleuser> sRoleUserList);


	/**
	 * Unlike the other queries, maps its rows to SRoleuserVO instead of SRoleuser, using an
	 * SRoleuserVO as the filter.
	 */
	public List<SRoleuserVO> queryUserSetRoles(SRoleuserVO sRoleuserVO);

	/**
	 * 批量删除角色用户
	 * */
	public int delBatchByPk(@Param("delRoleUserList") List<SRoleuser> delSRoleUserList) ;

}
