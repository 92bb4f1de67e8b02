package com.lorrevo.framework.beans.admin.service.facade;

import com.lorrevo.framework.beans.admin.service.vo.SUserVO;

import java.util.List;

/**
 * Declares list queries, insert, delete, update and lookup over SUserVO records, plus a separate
 * method for setting the password.
 */
public interface SUserService {

    List<SUserVO> queryAllOwner(SUserVO sUserVO);

    List<SUserVO> queryAllCurrOrg(SUserVO sUserVO);

    List<SUserVO> queryAllCurrDownOrg(SUserVO sUserVO);

    int insertSUser(SUserVO sUserVO);

    int deleteByPk(SUserVO sUserVO);

    int updateByPk(SUserVO sUserVO);

    /**
     * Returns one SUserVO selected by key fields on the argument.
     */
    SUserVO queryByPk(SUserVO sUserVO);

    /**
     * 更新用户密码
     * @param sUserVO
     * @return
     */
    public int pwdByPk(SUserVO sUserVO);

}
