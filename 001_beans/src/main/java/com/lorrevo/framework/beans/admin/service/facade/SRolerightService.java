package com.lorrevo.framework.beans.admin.service.facade;

import com.lorrevo.framework.beans.admin.service.vo.SResourceRightTree;
import com.lorrevo.framework.beans.admin.service.vo.SRolerightVO;

import java.util.List;

/**
 * Declares queries and writes over SRolerightVO records. Alongside the per-record methods there
 * are two bulk saves: one taking a single SRolerightVO, and saveSRoleRightTree, which takes a list
 * of SResourceRightTree nodes plus one roleId string.
 */
public interface SRolerightService {

    List<SRolerightVO> queryAllOwner(SRolerightVO sRolerightVO);

    List<SRolerightVO> queryAllCurrOrg(SRolerightVO sRolerightVO);

    List<SRolerightVO> queryAllCurrDownOrg(SRolerightVO sRolerightVO);

    int insertSRoleright(SRolerightVO sRolerightVO);

    int deleteByPk(SRolerightVO sRolerightVO);

    int updateByPk(SRolerightVO sRolerightVO);

    SRolerightVO queryByPk(SRolerightVO sRolerightVO);

    /**
     * Returns a list, where queryByPk returns one record.
     */
    List<SRolerightVO> queryAllByCondition(SRolerightVO sRolerightVO);

    /**
     * 保存角色权限
     * @param sRolerightVO
    */
    public int saveSRoleRight(SRolerightVO sRolerightVO);

    /**
     * 保存角色权限--为树形结构
     * @param treeList
     * @param roleId
     * @return
     */
    public int saveSRoleRightTree(List<SResourceRightTree> treeList, String roleId);

}
