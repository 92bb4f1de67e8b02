package com.lorrevo.framework.beans.admin.service.facade;

import com.lorrevo.framework.beans.admin.service.vo.SRoleVO;

import java.util.List;

/**
 * Declares list queries, writes and a single lookup over SRoleVO records. Most methods take one
 * SRoleVO as filter, key or data, but queryAllFilterList instead takes a list of role id strings
 * and returns the matching roles.
 */
public interface SRoleService {

    List<SRoleVO> queryAllOwner(SRoleVO sRoleVO);

    List<SRoleVO> queryAllCurrOrg(SRoleVO sRoleVO);

    List<SRoleVO> queryAllCurrDownOrg(SRoleVO sRoleVO);

    int insertSRole(SRoleVO sRoleVO);

    int deleteByPk(SRoleVO sRoleVO);

    int updateByPk(SRoleVO sRoleVO);

    SRoleVO queryByPk(SRoleVO sRoleVO);

    List<SRoleVO> queryAllByCondition(SRoleVO sRoleVO);


    /**
     * 查询用户对应角色列表
     * @param sRoleVO
     * @return
     */
    public List<SRoleVO> queryUserRoleList(SRoleVO sRoleVO);

    /**
     * 连接分步查询角色
     * @param roleIds
     * @return
     */
    public List<SRoleVO> queryAllFilterList(List<String> roleIds);
}
