/*
 * MyBatis mapper for SRoleright records, which pair a role number with a resource and an action.
 * Rows can be removed singly, by role number, by resourceid or through deleteSRoleRight, and
 * insertBatch writes a whole list in one call. Its int results are affected row counts.
 */
package com.lorrevo.framework.beans.admin.dao;

import com.lorrevo.framework.beans.admin.dao.domain.SRoleright;
import com.lorrevo.framework.beans.admin.service.vo.SRolerightVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SRolerightDao {

	public int insertSRoleright(SRoleright sRoleright);
	public int deleteByPk(SRoleright sRoleright);
	/**
	 * Takes a whole SRoleright rather than a bare role number, so the caller must set roleno on
	 * the object before calling.
	 */
	public int deleteByRoleno(SRoleright sRoleright);
	public int updateByPk(SRoleright sRoleright);
	public SRoleright queryByPk(SRoleright sRoleright);
	public List<SRoleright> queryAllOwnerByPage(SRolerightVO sRolerightVO);
	public List<SRoleright> queryAllCurrOrgByPage(SRolerightVO sRolerightVO);
	public List<SRoleright> queryAllCurrDownOrgByPage(SRolerightVO sRolerightVO);
	/**
	 * 根据resourceid删除信息
	 */
	public int deleteBySResourceId(@Param("resourceid") String resourceid);
	/**
	 * 根据条件查询信息
	 */
	public List<SRoleright> queryAllByCondition(SRolerightVO sRolerightVO);

	/**
	 * 删除角色资源信息
	 * */
	public int deleteSRoleRight(SRoleright sRoleright);
	public List<SRoleright> queryParentResInfo(@Param("resourceid") String resourceid,@Param("descr") String descr,@Param("roleno") String roleno);

	/**
	 * 角色资源批量保存
	 * */
	public int  insertBatch(@Param("sRoleRights") List<SRoleright> sRoleRights);
}
