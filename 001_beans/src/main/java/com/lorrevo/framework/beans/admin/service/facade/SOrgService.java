/*
 * Declares list queries, insert, delete, update and lookup over SOrgVO records; each method takes
 * one SOrgVO as its filter, key or data, and writes return an int.
 */
package com.lorrevo.framework.beans.admin.service.facade;

import com.lorrevo.framework.beans.admin.service.vo.SOrgVO;

import java.util.List;

public interface SOrgService {

    List<SOrgVO> queryAllOwner(SOrgVO sOrgVO);

    List<SOrgVO> queryAllCurrOrg(SOrgVO sOrgVO);

    List<SOrgVO> queryAllCurrDownOrg(SOrgVO sOrgVO);

    int insertSOrg(SOrgVO sOrgVO);

    int deleteByPk(SOrgVO sOrgVO);

    int updateByPk(SOrgVO sOrgVO);

    SOrgVO queryByPk(SOrgVO sOrgVO);

    List<SOrgVO> queryAllByCondition(SOrgVO sOrgVO);

}
