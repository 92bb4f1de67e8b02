/*
 * Declares operations over SEnvInfoVO records: insert, delete, update and lookup by primary key,
 * lookup by an envId string, and a paged list query.
 */
package com.lorrevo.framework.beans.admin.service.facade;

import com.lorrevo.framework.beans.admin.service.vo.SEnvInfoVO;

import java.util.List;

public interface SEnvInfoService {

    int insertSEnvInfo(SEnvInfoVO sEnvInfoVO);

    int deleteByPk(SEnvInfoVO sEnvInfoVO);

    int updateByPk(SEnvInfoVO sEnvInfoVO);

    SEnvInfoVO queryByPk(SEnvInfoVO sEnvInfoVO);

    SEnvInfoVO queryByEnvId(String envId);

    List<SEnvInfoVO> queryEnvListByPage(SEnvInfoVO sEnvInfoVO);

}
