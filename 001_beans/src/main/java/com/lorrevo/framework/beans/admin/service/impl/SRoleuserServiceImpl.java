/*
 * Service over the role-user link table. Each method converts between SRoleuserVO and the
 * SRoleuser entity with the inherited beanCopy and beansCopy helpers, then calls SRoleuserDao.
 * Insert, delete, update, queryByPk and queryAllByCondition copy the VO into a fresh entity before
 * the DAO call. The three paged queries instead pass the VO straight to the DAO and then hand the
 * result list and the VO to pageSet. The role-assignment methods expand the VO's roleNos into one
 * entity per role via toSRoleuserList.
 */
package com.lorrevo.framework.beans.admin.service.impl;

import com.lorrevo.framework.beans.admin.dao.SRoleuserDao;
import com.lorrevo.framework.beans.admin.dao.domain.SRoleuser;
import com.lorrevo.framework.beans.admin.service.facade.SRoleuserService;
import com.lorrevo.framework.beans.admin.service.vo.SRoleuserVO;
import com.lorrevo.framework.beans.core.base.FrameworkService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Role user service. Each write returns the DAO's affected-row count, or -1 when any exception is
 * caught and logged. Each read returns null on failure instead of throwing.
 */
@Service("sRoleuserServiceImpl")
public class SRoleuserServiceImpl implements SRoleuserService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(SRoleuserServiceImpl.class);

    @Autowired
    private SRoleuserDao sRoleuserDao;

    /**
     * 插入sRoleuser表信息
     *
     * @param inSRoleuserVo
     * @return
     */
    @Override
    public int insertSRoleuser(SRoleuserVO inSRoleuserVo) {
        logger.debug("当前新增数据为:" + inSRoleuserVo);
        int num = 0;
        try {
            SRoleuser sRoleuser = new SRoleuser();
            // Only this fresh entity reaches the DAO; the caller's VO is not handed over.
            beanCopy(inSRoleuserVo, sRoleuser);
            num = sRoleuserDao.insertSRoleuser(sRoleuser);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        logger.debug("当前新增数据条数为:" + num);
        return num;
    }

    /**
     * 删除sRoleuser表信息
     *
     * @param inSRoleuserVo
     * @return
     */
    @Override
    public int deleteByPk(SRoleuserVO inSRoleuserVo) {
        logger.debug("当前删除数据为:" + inSRoleuserVo);
        int num = 0;
        try {
            SRoleuser sRoleuser = new SRoleuser();
            beanCopy(inSRoleuserVo, sRoleuser);
            num = sRoleuserDao.deleteByPk(sRoleuser);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        logger.debug("当前删除数据条数为:" + num);
        return num;
    }

    /**
     * 修改sRoleuser表信息
     *
     * @param inSRoleuserVo
     * @return
     */
    @Override
    public int updateByPk(SRoleuserVO inSRoleuserVo) {
        logger.debug("当前修改数据为:" + inSRoleuserVo);
        int num = 0;
        try {
            SRoleuser sRoleuser = new SRoleuser();
            beanCopy(inSRoleuserVo, sRoleuser);
            num = sRoleuserDao.updateByPk(sRoleuser);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        logger.debug("当前修改数据条数为:" + num);
        return num;
    }

    /**
     * 查询sRoleuser表信息
     *
     * @param inSRoleuserVo
     * @return
     */
    @Override
    public SRoleuserVO queryByPk(SRoleuserVO inSRoleuserVo) {
        logger.debug("当前查询参数信息为:" + inSRoleuserVo);
        try {
            SRoleuser querySRoleuser = new SRoleuser();
            beanCopy(inSRoleuserVo, querySRoleuser);
            SRoleuser queryRslSRoleuser = sRoleuserDao.queryByPk(querySRoleuser);
            // A missing row and a caught exception both end in null, so a null result alone does
            // not say which happened.
            if (Objects.nonNull(queryRslSRoleuser)) {
                // beanCopy's return is cast to SRoleuserVO. A ClassCastException here would be
                // caught below and also turn into a null result.
                return (SRoleuserVO) beanCopy(queryRslSRoleuser, new SRoleuserVO());
            }
            logger.debug("当前查询结果为空!");
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * 查询本人所属sRoleuser表信息
     *
     * @param sRoleuserVo
     * @return
     */
    @Override
    public List<SRoleuserVO> queryAllOwner(SRoleuserVO sRoleuserVo) {
        logger.debug("当前查询本人所属数据信息的参数信息为:" + sRoleuserVo);
        List<SRoleuserVO> list = null;
        try {
            // The VO itself carries the query parameters to the DAO, unlike queryAllByCondition,
            // which copies them into an entity first.
            List<SRoleuser> sRoleusers = sRoleuserDao.queryAllOwnerByPage(sRoleuserVo);
            // pageSet receives the raw DAO list and the same VO before conversion. If the DAO call
            // or the conversion throws, list stays null.
            pageSet(sRoleusers, sRoleuserVo);
            list = beansCopy(sRoleusers, SRoleuserVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 查询本机构下sRoleuser表信息
     *
     * @param sRoleuserVo
     * @return
     */
    @Override
    public List<SRoleuserVO> queryAllCurrOrg(SRoleuserVO sRoleuserVo) {
        logger.debug("当前查询本机构下数据信息的参数信息为:" + sRoleuserVo);
        List<SRoleuserVO> list = null;
        try {
            List<SRoleuser> sRoleusers = sRoleuserDao.queryAllCurrOrgByPage(sRoleuserVo);
            pageSet(sRoleusers, sRoleuserVo);
            list = beansCopy(sRoleusers, SRoleuserVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 查询本机构及以下sRoleuser表信息
     *
     * @param sRoleuserVo
     * @return
     */
    @Override
    public List<SRoleuserVO> queryAllCurrDownOrg(SRoleuserVO sRoleuserVo) {
        logger.debug("当前查询本机构及以下数据信息的参数信息为:" + sRoleuserVo);
        List<SRoleuserVO> list = null;
        try {
            // Same flow as queryAllOwner; only the DAO query differs.
            List<SRoleuser> sRoleusers = sRoleuserDao.queryAllCurrDownOrgByPage(sRoleuserVo);
            pageSet(sRoleusers, sRoleuserVo);
            list = beansCopy(sRoleusers, SRoleuserVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 自定义查询sRoleuser表信息
     *
     * @param sRoleuserVo
     * @return
     */
    @Override
    public List<SRoleuserVO> queryAllByCondition(SRoleuserVO sRoleuserVo) {
        logger.debug("当前查询数据信息的参数信息为:" + sRoleuserVo);
        List<SRoleuserVO> list = null;
        try {
            SRoleuser sRoleuser = new SRoleuser();
            beanCopy(sRoleuserVo, sRoleuser);
            // There is no pageSet call here. This query goes through the entity copy and returns
            // the list that beansCopy builds.
            list = beansCopy(sRoleuserDao.queryAllByCondition(sRoleuser), SRoleuserVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 给用户增加一个角色
     */
    @Override
    public int setSRoleSUser(SRoleuserVO sRoleuserVo) {
        // Behaves exactly as insertSRoleuser, including its -1 result on a caught exception.
        return insertSRoleuser(sRoleuserVo);
    }

    /**
     * 用户的角色替换为VO中roleNos列出的角色
     */
    @Override
    public int saveSRolesUser(SRoleuserVO sRoleuserVo) {
        logger.debug("当前设置用户角色的参数信息为:" + sRoleuserVo);
        int num = 0;
        try {
            // Existing roles must be deleted before the insert, or the new rows would be wiped
            // too. Example: if the delete reports 3 rows and roleNos is [R1, R2], num is 3 after
            // this line and then takes the batch insert's count.
            num = sRoleuserDao.deleteByActorNo(sRoleuserVo.getActorno());
            List<SRoleuser> sRoleUserList = toSRoleuserList(sRoleuserVo);
            // With null or empty roleNos nothing is inserted. The result is then the delete count,
            // and the user is left with no roles.
            if (!sRoleUserList.isEmpty()) {
                num = sRoleuserDao.insertBatch(sRoleUserList);
            }
        } catch (Exception e) {
            logger.error("设置用户角色发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * 删除用户的全部角色
     */
    @Override
    public int deleteByActorNo(String actorNo) {
        logger.debug("当前删除角色的用户为:" + actorNo);
        int num = 0;
        try {
            num = sRoleuserDao.deleteByActorNo(actorNo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * 查询用户的角色及角色名称
     */
    @Override
    public List<SRoleuserVO> queryUserSetRoles(SRoleuserVO sRoleuserVo) {
        logger.debug("当前查询用户角色的参数信息为:" + sRoleuserVo);
        try {
            // The DAO's list is returned as is, with no beansCopy step.
            return sRoleuserDao.queryUserSetRoles(sRoleuserVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * 删除VO中roleNos列出的用户角色
     */
    @Override
    public int deleteSRolesUser(SRoleuserVO sRoleuserVo) {
        logger.debug("当前删除用户角色的参数信息为:" + sRoleuserVo);
        int num = 0;
        try {
            List<SRoleuser> delRoleUserList = toSRoleuserList(sRoleuserVo);
            // Null or empty roleNos skip the DAO entirely and the method returns 0.
            if (!delRoleUserList.isEmpty()) {
                num = sRoleuserDao.delBatchByPk(delRoleUserList);
            }
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Builds one entity per roleNos entry. Each entity first gets beanCopy from the VO, then its
     * roleno is overwritten with that entry. Example: roleNos [R1, R2] yields two entities with
     * roleno R1 and R2, and a repeated entry yields a repeated entity. Null roleNos give an empty
     * list.
     */
    private List<SRoleuser> toSRoleuserList(SRoleuserVO sRoleuserVo) {
        List<SRoleuser> result = new ArrayList<>();
        if (Objects.nonNull(sRoleuserVo.getRoleNos())) {
            for (String roleNo : sRoleuserVo.getRoleNos()) {
                SRoleuser sRoleuser = new SRoleuser();
                beanCopy(sRoleuserVo, sRoleuser);
                sRoleuser.setRoleno(roleNo);
                result.add(sRoleuser);
            }
        }
        return result;
    }
}
