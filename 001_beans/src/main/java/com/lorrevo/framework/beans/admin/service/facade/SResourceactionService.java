package com.lorrevo.framework.beans.admin.service.facade;

import com.lorrevo.framework.beans.admin.service.vo.SResourceactionVO;

import java.util.List;

/**
 * Declares list queries, insert, delete, update and single lookup over SResourceactionVO records;
 * each method takes one SResourceactionVO, used as filter, key or data.
 */
public interface SResourceactionService {

    List<SResourceactionVO> queryAllOwner(SResourceactionVO sResourceactionVO);

    List<SResourceactionVO> queryAllCurrOrg(SResourceactionVO sResourceactionVO);

    List<SResourceactionVO> queryAllCurrDownOrg(SResourceactionVO sResourceactionVO);

    /**
     * Like the other writes here, returns an int rather than the stored record.
     */
    int insertSResourceaction(SResourceactionVO sResourceactionVO);

    int deleteByPk(SResourceactionVO sResourceactionVO);

    int updateByPk(SResourceactionVO sResourceactionVO);

    SResourceactionVO queryByPk(SResourceactionVO sResourceactionVO);

    List<SResourceactionVO> queryAllByCondition(SResourceactionVO sResourceactionVO);

}
