/*
 * MyBatis mapper for SResource records, with paged and unpaged listings filtered by SResourceVO.
 * It also has lookups keyed by a parent id or an actor number, each bound through @Param, and its
 * int results are affected row counts.
 */
package com.lorrevo.framework.beans.admin.dao;

import com.lorrevo.framework.beans.admin.dao.domain.SResource;
import com.lorrevo.framework.beans.admin.dao.domain.SResourceRight;
import com.lorrevo.framework.beans.admin.dao.domain.SubsCodeBase;
import com.lorrevo.framework.beans.admin.service.vo.SResourceVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SResourceDao {

	public int insertSResource(SResource sResource);
	public int deleteByPk(SResource sResource);
	public int updateByPk(SResource sResource);
	/**
	 * Takes a SubsCodeBase instead of an SResource, so its statement reads its values from that
	 * type's properties.
	 */
	public int updateUrlBySubsCode(SubsCodeBase subsCodeBase);
	public SResource queryByPk(SResource sResource);
	public List<SResource> queryAllOwnerByPage(SResourceVO sResourceVO);
	public List<SResource> queryAllOwnerNoPage(SResourceVO sResourceVO);
	public List<SResource> queryAllCurrOrgByPage(SResourceVO sResourceVO);
	public List<SResource> queryAllCurrDownOrgByPage(SResourceVO sResourceVO);
	public List<SResource> queryAllByCondition(SResourceVO sResourceVO);
	/**
	 * Yields SResourceRight rows rather than SResource, for the role number bound as roleno.
	 */
	public List<SResourceRight> queryMenusRights(@Param("roleno") String roleno);
	public List<SResource> getAllByParentId(@Param("parentid") String parentid);
	/**
	 * Returns an empty list, not null, when no resource matches the actor number.
	 */
	public List<SResource> queryAllByActorno(@Param("actorno") String actorno);
}
