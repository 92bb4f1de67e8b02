/*
 * Service over the user table that wraps each SUserDao call in the same shape. It logs the input,
 * copies between SUserVO and the SUser entity with the inherited beanCopy or beansCopy helpers,
 * calls the DAO, and absorbs any exception. Writes, queryByPk and pwdByPk pass a fresh entity to
 * the DAO. The three paged queries pass the VO itself, then run pageSet on the result before
 * conversion. No state is shared between calls except the injected DAO.
 */
package com.lorrevo.framework.beans.admin.service.impl;

import com.lorrevo.framework.beans.admin.dao.SUserDao;
import com.lorrevo.framework.beans.admin.dao.domain.SUser;
import com.lorrevo.framework.beans.admin.service.facade.SUserService;
import com.lorrevo.framework.beans.admin.service.vo.SUserVO;
import com.lorrevo.framework.beans.core.base.FrameworkService;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * User service. Each write returns the DAO's affected-row count, or -1 when any exception is
 * caught and logged. Each read returns null on failure instead of throwing.
 */
@Service("sUserServiceImpl")
public class SUserServiceImpl implements SUserService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(SUserServiceImpl.class);

    @Autowired
    private SUserDao sUserDao;

    /**
     * 插入sUser表信息
     *
     * @param inSUserVo
     * @return
     */
    @Override
    public int insertSUser(SUserVO inSUserVo) {
        logger.debug("当前新增数据为:" + inSUserVo);
        int num = 0;
        try {
            SUser sUser = new SUser();
            // Only this copied entity reaches the DAO; the VO passed in is not handed over.
            beanCopy(inSUserVo, sUser);
            num = sUserDao.insertSUser(sUser);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        logger.debug("当前新增数据条数为:" + num);
        return num;
    }

    /**
     * 删除sUser表信息
     *
     * @param inSUserVo
     * @return
     */
    @Override
    public int deleteByPk(SUserVO inSUserVo) {
        logger.debug("当前删除数据为:" + inSUserVo);
        int num = 0;
        try {
            SUser sUser = new SUser();
            beanCopy(inSUserVo, sUser);
            num = sUserDao.deleteByPk(sUser);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        logger.debug("当前删除数据条数为:" + num);
        return num;
    }

    /**
     * 修改sUser表信息
     *
     * @param inSUserVo
     * @return
     */
    @Override
    public int updateByPk(SUserVO inSUserVo) {
        logger.debug("当前修改数据为:" + inSUserVo);
        int num = 0;
        try {
            SUser sUser = new SUser();
            beanCopy(inSUserVo, sUser);
            // Same pattern as insertSUser, with the DAO's update call.
            num = sUserDao.updateByPk(sUser);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        logger.debug("当前修改数据条数为:" + num);
        return num;
    }

    /**
     * 查询sUser表信息
     *
     * @param inSUserVo
     * @return
     */
    @Override
    public SUserVO queryByPk(SUserVO inSUserVo) {
        logger.debug("当前查询参数信息为:" + inSUserVo);
        try {
            SUser querySUser = new SUser();
            beanCopy(inSUserVo, querySUser);
            SUser queryRslSUser = sUserDao.queryByPk(querySUser);
            // Null is the result both when no row matches and when an exception was caught.
            if (Objects.nonNull(queryRslSUser)) {
                // If beanCopy's return were not an SUserVO, the cast would throw and the catch
                // would turn it into null.
                return (SUserVO) beanCopy(queryRslSUser, new SUserVO());
            }
            logger.debug("当前查询结果为空!");
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * 查询本人所属sUser表信息
     *
     * @param sUserVo
     * @return
     */
    @Override
    public List<SUserVO> queryAllOwner(SUserVO sUserVo) {
        logger.debug("当前查询本人所属数据信息的参数信息为:" + sUserVo);
        List<SUserVO> list = null;
        try {
            // The VO is passed to the DAO as the query parameter, then pageSet gets the raw list
            // and the same VO.
            List<SUser> sUsers = sUserDao.queryAllOwnerByPage(sUserVo);
            pageSet(sUsers, sUserVo);
            list = beansCopy(sUsers, SUserVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 查询本机构下sUser表信息
     *
     * @param sUserVo
     * @return
     */
    @Override
    public List<SUserVO> queryAllCurrOrg(SUserVO sUserVo) {
        logger.debug("当前查询本机构下数据信息的参数信息为:" + sUserVo);
        List<SUserVO> list = null;
        try {
            List<SUser> sUsers = sUserDao.queryAllCurrOrgByPage(sUserVo);
            pageSet(sUsers, sUserVo);
            list = beansCopy(sUsers, SUserVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 查询本机构及以下sUser表信息
     *
     * @param sUserVo
     * @return
     */
    @Override
    public List<SUserVO> queryAllCurrDownOrg(SUserVO sUserVo) {
        logger.debug("当前查询本机构及以下数据信息的参数信息为:" + sUserVo);
        List<SUserVO> list = null;
        try {
            // Same flow as queryAllOwner; only the DAO query differs.
            List<SUser> sUsers = sUserDao.queryAllCurrDownOrgByPage(sUserVo);
            pageSet(sUsers, sUserVo);
            list = beansCopy(sUsers, SUserVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 更新用户密码
     *
     * @param inSUserVo
     * @return
     */
    @Override
    public int pwdByPk(SUserVO inSUserVo) {
        // Unlike the other methods, only actorno is logged rather than the whole VO, and no count
        // is logged afterwards.
        logger.debug("当前修改密码的用户为:" + inSUserVo.getActorno());
        int num = 0;
        try {
            SUser sUser = new SUser();
            beanCopy(inSUserVo, sUser);
            // The DAO's count is returned unchanged, so 0 means the DAO reported no affected row,
            // as distinct from the -1 set on a caught exception.
            num = sUserDao.pwdByPk(sUser);
        } catch (Exception e) {
            logger.error("修改密码发生异常!", e);
            num = -1;
        }
        return num;
    }
}
