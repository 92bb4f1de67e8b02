/*
 * MyBatis mapper for SResourceaction records. Besides per-key writes and paged lists filtered by
 * SResourceactionVO, it deletes by a bare resourceid string and filters by a filled
 * SResourceaction instead of a VO. Its int results are affected row counts.
 */
package com.lorrevo.framework.beans.admin.dao;

import com.lorrevo.framework.beans.admin.dao.domain.SResourceaction;
import com.lorrevo.framework.beans.admin.service.vo.SResourceactionVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SResourceactionDao {

	public int insertSResourceaction(SResourceaction sResourceaction);
	public int deleteByPk(SResourceaction sResourceaction);
	public int updateByPk(SResourceaction sResourceaction);
	/**
	 * Returns null when no row matches the key fields set on the argument.
	 */
	public SResourceaction queryByPk(SResourceaction sResourceaction);
	public List<SResourceaction> queryAllOwnerByPage(SResourceactionVO sResourceactionVO);
	public List<SResourceaction> queryAllCurrOrgByPage(SResourceactionVO sResourceactionVO);
	public List<SResourceaction> queryAllCurrDownOrgByPage(SResourceactionVO sResourceactionVO);
	/**
	 * 根据resourceid删除信息
	 */
	public int deleteBySResourceId(@Param("resourceid") String resourceid);
	/**
	 * 根据条件查询信息
	 */
	public List<SResourceaction> queryAllByCondition(SResourceaction sResourceaction);
}
