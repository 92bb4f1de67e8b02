/*
 * Service over the user profile table. Each method converts between SUserProfileVO and the
 * SUserProfile entity with the inherited beanCopy and beansCopy helpers around one SUserProfileDao
 * call. Insert, delete, update and queryByPk copy the VO into a fresh entity before the DAO sees
 * it. The three paged queries pass the VO itself to the DAO, hand the result and the VO to
 * pageSet, and then convert the list. Calls are independent of each other, and the only field is
 * the injected DAO.
 */
package com.lorrevo.framework.beans.admin.service.impl;

import com.lorrevo.framework.beans.admin.dao.SUserProfileDao;
import com.lorrevo.framework.beans.admin.dao.domain.SUserProfile;
import com.lorrevo.framework.beans.admin.service.facade.SUserProfileService;
import com.lorrevo.framework.beans.admin.service.vo.SUserProfileVO;
import com.lorrevo.framework.beans.core.base.FrameworkService;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * User profile service. Each write returns the DAO's affected-row count, or -1 when any exception is
 * caught and logged. Each read returns null on failure instead of throwing.
 */
@Service("sUserProfileServiceImpl")
public class SUserProfileServiceImpl implements SUserProfileService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(SUserProfileServiceImpl.class);

    @Autowired
    private SUserProfileDao sUserProfileDao;

    /**
     * 插入sUserProfile表信息
     *
     * @param inSUserProfileVo
     * @return
     */
    @Override
    public int insertSUserProfile(SUserProfileVO inSUserProfileVo) {
        logger.debug("当前新增数据为:" + inSUserProfileVo);
        int num = 0;
        try {
            SUserProfile sUserProfile = new SUserProfile();
            // The DAO receives this copied entity, not the caller's VO.
            beanCopy(inSUserProfileVo, sUserProfile);
            num = sUserProfileDao.insertSUserProfile(sUserProfile);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        logger.debug("当前新增数据条数为:" + num);
        return num;
    }

    /**
     * 删除sUserProfile表信息
     *
     * @param inSUserProfileVo
     * @return
     */
    @Override
    public int deleteByPk(SUserProfileVO inSUserProfileVo) {
        logger.debug("当前删除数据为:" + inSUserProfileVo);
        int num = 0;
        try {
            SUserProfile sUserProfile = new SUserProfile();
            beanCopy(inSUserProfileVo, sUserProfile);
            num = sUserProfileDao.deleteByPk(sUserProfile);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        logger.debug("当前删除数据条数为:" + num);
        return num;
    }

    /**
     * 修改sUserProfile表信息
     *
     * @param inSUserProfileVo
     * @return
     */
    @Override
    public int updateByPk(SUserProfileVO inSUserProfileVo) {
        logger.debug("当前修改数据为:" + inSUserProfileVo);
        int num = 0;
        try {
            SUserProfile sUserProfile = new SUserProfile();
            beanCopy(inSUserProfileVo, sUserProfile);
            // Same copy-then-call pattern as insert; only the DAO method differs.
            num = sUserProfileDao.updateByPk(sUserProfile);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        logger.debug("当前修改数据条数为:" + num);
        return num;
    }

    /**
     * 查询sUserProfile表信息
     *
     * @param inSUserProfileVo
     * @return
     */
    @Override
    public SUserProfileVO queryByPk(SUserProfileVO inSUserProfileVo) {
        logger.debug("当前查询参数信息为:" + inSUserProfileVo);
        try {
            SUserProfile querySUserProfile = new SUserProfile();
            beanCopy(inSUserProfileVo, querySUserProfile);
            SUserProfile queryRslSUserProfile = sUserProfileDao.queryByPk(querySUserProfile);
            // An absent row and a caught exception both lead to null, so a null result alone does
            // not say which happened.
            if (Objects.nonNull(queryRslSUserProfile)) {
                // If beanCopy's return were not an SUserProfileVO, the cast would throw and the
                // catch would also yield null.
                return (SUserProfileVO) beanCopy(queryRslSUserProfile, new SUserProfileVO());
            }
            logger.debug("当前查询结果为空!");
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * 查询本人所属sUserProfile表信息
     *
     * @param sUserProfileVo
     * @return
     */
    @Override
    public List<SUserProfileVO> queryAllOwner(SUserProfileVO sUserProfileVo) {
        logger.debug("当前查询本人所属数据信息的参数信息为:" + sUserProfileVo);
        List<SUserProfileVO> list = null;
        try {
            // The VO doubles as the query parameter object here, with no copy into an entity.
            List<SUserProfile> sUserProfiles = sUserProfileDao.queryAllOwnerByPage(sUserProfileVo);
            // pageSet runs on the raw DAO list with the same VO before conversion. Any exception
            // leaves list null.
            pageSet(sUserProfiles, sUserProfileVo);
            list = beansCopy(sUserProfiles, SUserProfileVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 查询本机构下sUserProfile表信息
     *
     * @param sUserProfileVo
     * @return
     */
    @Override
    public List<SUserProfileVO> queryAllCurrOrg(SUserProfileVO sUserProfileVo) {
        logger.debug("当前查询本机构下数据信息的参数信息为:" + sUserProfileVo);
        List<SUserProfileVO> list = null;
        try {
            // Same flow as queryAllOwner; only the DAO query differs.
            List<SUserProfile> sUserProfiles = sUserProfileDao.queryAllCurrOrgByPage(sUserProfileVo);
            pageSet(sUserProfiles, sUserProfileVo);
            list = beansCopy(sUserProfiles, SUserProfileVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 查询本机构及以下sUserProfile表信息
     *
     * @param sUserProfileVo
     * @return
     */
    @Override
    public List<SUserProfileVO> queryAllCurrDownOrg(SUserProfileVO sUserProfileVo) {
        logger.debug("当前查询本机构及以下数据信息的参数信息为:" + sUserProfileVo);
        List<SUserProfileVO> list = null;
        try {
            // Same flow as queryAllOwner; only the DAO query differs.
            List<SUserProfile> sUserProfiles = sUserProfileDao.queryAllCurrDownOrgByPage(sUserProfileVo);
            pageSet(sUserProfiles, sUserProfileVo);
            list = beansCopy(sUserProfiles, SUserProfileVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
