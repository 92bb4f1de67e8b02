/*
 * MyBatis mapper for SEnvInfo records. The int-returning writes report affected row counts, the
 * two single lookups return null on no match, and queryEnvListByPage takes its filters from an
 * SEnvInfoVO.
 */
package com.lorrevo.framework.beans.admin.dao;

import com.lorrevo.framework.beans.admin.dao.domain.SEnvInfo;
import com.lorrevo.framework.beans.admin.service.vo.SEnvInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SEnvInfoDao {

	public int insertSEnvInfo(SEnvInfo sEnvInfo);
	public int deleteByPk(SEnvInfo sEnvInfo);
	public int updateByPk(SEnvInfo sEnvInfo);
	public SEnvInfo queryByPk(SEnvInfo sEnvInfo);
	public SEnvInfo queryByEnvId(@Param("envId") String envId);
	public List<SEnvInfo> queryEnvListByPage(SEnvInfoVO sEnvInfoVO);

}
