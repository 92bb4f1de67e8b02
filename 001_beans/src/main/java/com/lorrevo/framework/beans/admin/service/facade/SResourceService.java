/*
 * Declares queries and writes over SResourceVO records, most taking one SResourceVO as filter, key
 * or data. Others take only an actorno or parentId string, and one takes a SubsCodeBase.
 */
package com.lorrevo.framework.beans.admin.service.facade;

import com.lorrevo.framework.beans.admin.dao.domain.SubsCodeBase;
import com.lorrevo.framework.beans.admin.service.vo.SResourceRightVO;
import com.lorrevo.framework.beans.admin.service.vo.SResourceVO;

import java.util.List;

public interface SResourceService {

    List<SResourceVO> queryAllOwner(SResourceVO sResourceVO);

    List<SResourceVO> queryAllOwnerNoPage(SResourceVO sResourceVO);

    List<SResourceVO> queryAllCurrOrg(SResourceVO sResourceVO);

    List<SResourceVO> queryAllCurrDownOrg(SResourceVO sResourceVO);

    int insertSResource(SResourceVO sResourceVO);

    int deleteByPk(SResourceVO sResourceVO);

    int updateByPk(SResourceVO sResourceVO);

    /**
     * Takes an old and new SubsCode pair instead of a whole SResourceVO, unlike the other writes.
     */
    int updateUrlBySubsCode(SubsCodeBase subsCodeBase);

    SResourceVO queryByPk(SResourceVO sResourceVO);

    List<SResourceVO> queryAllByCondition(SResourceVO sResourceVO);

    /**
     * Returns SResourceRightVO entries rather than SResourceVO, selected by the actorno string
     * alone.
     */
    List<SResourceRightVO> queryMenusRights(String actorno);

    List<SResourceVO> getAllByParentId(String parentId);

    List<SResourceVO> queryAllByActorno(String actorno);

}
