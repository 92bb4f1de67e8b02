package com.lorrevo.framework.beans.admin.service.facade;

import com.lorrevo.framework.beans.admin.service.vo.SUserProfileVO;

import java.util.List;

/**
 * Declares three list queries and insert, delete, update and lookup by primary key over
 * SUserProfileVO records, each taking one SUserProfileVO.
 */
public interface SUserProfileService {

    List<SUserProfileVO> queryAllOwner(SUserProfileVO sUserProfileVO);

    List<SUserProfileVO> queryAllCurrOrg(SUserProfileVO sUserProfileVO);

    List<SUserProfileVO> queryAllCurrDownOrg(SUserProfileVO sUserProfileVO);

    int insertSUserProfile(SUserProfileVO sUserProfileVO);

    int deleteByPk(SUserProfileVO sUserProfileVO);

    int updateByPk(SUserProfileVO sUserProfileVO);

    /**
     * Returns a single SUserProfileVO where the list queries above return lists.
     */
    SUserProfileVO queryByPk(SUserProfileVO sUserProfileVO);

}
