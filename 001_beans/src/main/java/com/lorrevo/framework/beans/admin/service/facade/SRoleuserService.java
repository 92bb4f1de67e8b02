package com.lorrevo.framework.beans.admin.service.facade;

import com.lorrevo.framework.beans.admin.service.vo.SRoleuserVO;

import java.util.List;

/**
 * Declares queries and writes over SRoleuserVO records. Besides the per-record methods it declares
 * single and multi-role assignment, deletion of a user's roles by an actorNo string or by
 * SRoleuserVO, and a query of the roles set for a user.
 */
public interface SRoleuserService {

    List<SRoleuserVO> queryAllOwner(SRoleuserVO sRoleuserVO);

    List<SRoleuserVO> queryAllCurrOrg(SRoleuserVO sRoleuserVO);

    List<SRoleuserVO> queryAllCurrDownOrg(SRoleuserVO sRoleuserVO);

    /**
     * Returns an int, as do the other writes in this interface.
     */
    int insertSRoleuser(SRoleuserVO sRoleuserVO);

    int deleteByPk(SRoleuserVO sRoleuserVO);

    int updateByPk(SRoleuserVO sRoleuserVO);

    SRoleuserVO queryByPk(SRoleuserVO sRoleuserVO);

    /**
     * Filters using the fields set on the given SRoleuserVO.
     */
    List<SRoleuserVO> queryAllByCondition(SRoleuserVO sRoleuserVO);

    /**
     * 单个设置用户权限
     * @param sRoleuserVO
     * @return
     */
    public int setSRoleSUser(SRoleuserVO sRoleuserVO);

    /**
     * 设置用户权限，多个角色
     * @param sRoleuserVO
     * @return
     */
    public int saveSRolesUser(SRoleuserVO sRoleuserVO);

    /**
     * 删除用户对应的角色
     * @param actorNo
     * @return
     */
    public int deleteByActorNo(String actorNo);

    /**
     * 查询用户对应的角色
     * @param sRoleuserVO
     * @return
     */
    public List<SRoleuserVO> queryUserSetRoles(SRoleuserVO sRoleuserVO);

    /**
     * 用户所有角色删除
     * @param sRoleuserVO
     * @return
     */
    public int deleteSRolesUser(SRoleuserVO sRoleuserVO);

}
