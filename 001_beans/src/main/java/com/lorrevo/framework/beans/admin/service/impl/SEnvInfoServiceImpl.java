/*
 * Exposes environment parameter records through SEnvInfoDao as a Spring service. Each write copies
 * the incoming SEnvInfoVO into a fresh SEnvInfo with the inherited beanCopy, then returns the
 * DAO's count. Each single-record read copies the DAO result back into a new SEnvInfoVO.
 * Exceptions raised inside the try blocks are logged, not rethrown: writes report them as -1 and
 * reads as null. The class keeps no state beyond the static logger and the injected DAO.
 */
package com.lorrevo.framework.beans.admin.service.impl;

import com.lorrevo.framework.beans.admin.dao.SEnvInfoDao;
import com.lorrevo.framework.beans.admin.dao.domain.SEnvInfo;
import com.lorrevo.framework.beans.admin.service.facade.SEnvInfoService;
import com.lorrevo.framework.beans.admin.service.vo.SEnvInfoVO;
import com.lorrevo.framework.beans.core.base.FrameworkService;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under this explicit bean name, so lookups by name must use exactly this string.
 */
@Service("sEnvInfoServiceImpl")
public class SEnvInfoServiceImpl implements SEnvInfoService,FrameworkService{
    private static Logger logger = LoggerFactory.getLogger(SEnvInfoServiceImpl.class);

    /**
     * The field has the same name as its type, and Java resolves a variable before a type, so
     * SEnvInfoDao.x(...) below calls this injected instance.
     */
    @Autowired
    private SEnvInfoDao SEnvInfoDao;
    /**
     * 新增环境参数数据服务
     * @param inSEnvInfoVo
     * @return int
     */
    @Override
    public int insertSEnvInfo(SEnvInfoVO inSEnvInfoVo) {
        // toString runs before the try, so a null argument throws NullPointerException to the
        // caller instead of producing -1.
        logger.debug("当前新增数据为:" + inSEnvInfoVo.toString());
        int num = 0;
        try {
            SEnvInfo SEnvInfo = new SEnvInfo();
            beanCopy(inSEnvInfoVo, SEnvInfo);
            // num is whatever count the DAO returns, so 0 (nothing written) stays distinct from
            // the -1 set on exception.
            num = SEnvInfoDao.insertSEnvInfo(SEnvInfo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        logger.debug("当前新增数据条数为:" + num);
        return num;
    }

    /**
     * 根据环境参数编号删除环境参数数据服务
     * @param inSEnvInfoVo
     * @return int
     */
    @Override
    public int deleteByPk(SEnvInfoVO inSEnvInfoVo) {
        // String concatenation prints a null argument as "null", so here a null input reaches the
        // try and anything beanCopy throws for it becomes -1.
        logger.debug("当前删除数据条件为:" + inSEnvInfoVo);
        int num = 0;
        try {
            SEnvInfo SEnvInfo = new SEnvInfo();
            beanCopy(inSEnvInfoVo, SEnvInfo);
            num = SEnvInfoDao.deleteByPk(SEnvInfo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:" + inSEnvInfoVo + "删除的数据条数为" + num);
        return num;
    }

    /**
     * 根据环境参数编号修改环境参数数据服务
     * @param inSEnvInfoVo
     * @return int
     */
    @Override
    public int updateByPk(SEnvInfoVO inSEnvInfoVo) {
        logger.debug("当前修改数据为:" + inSEnvInfoVo.toString());
        int num = 0;
        try {
            SEnvInfo SEnvInfo = new SEnvInfo();
            beanCopy(inSEnvInfoVo, SEnvInfo);
            num = SEnvInfoDao.updateByPk(SEnvInfo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:" + inSEnvInfoVo + "修改的数据条数为" + num);
        return num;
    }

    /**
     * 根据环境参数编号查询环境参数数据服务
     * @param inSEnvInfoVo
     * @return SEnvInfoVO
     */
    @Override
    public SEnvInfoVO queryByPk(SEnvInfoVO inSEnvInfoVo) {
        logger.debug("当前查询参数信息为:" + inSEnvInfoVo);
        try {
            SEnvInfo querySEnvInfo = new SEnvInfo();
            beanCopy(inSEnvInfoVo, querySEnvInfo);
            // The key fields are copied into a domain object first, because the DAO's queryByPk
            // takes SEnvInfo rather than the VO.
            SEnvInfo queryRslSEnvInfo = SEnvInfoDao.queryByPk(querySEnvInfo);
            if(Objects.nonNull(queryRslSEnvInfo)){
                // The cast relies on beanCopy returning the target it was given, here the new
                // SEnvInfoVO.
                SEnvInfoVO outSEnvInfoVo = (SEnvInfoVO) beanCopy(queryRslSEnvInfo, new SEnvInfoVO());
                logger.debug("当前查询结果为:" + outSEnvInfoVo.toString());
                return outSEnvInfoVo;
            }else{
                logger.debug("当前查询结果为空!");
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        // Reached both when no row matches and after a caught exception, so null alone does not
        // tell the two apart.
        return null;
    }

    /**
     *  根据条件分页查询环境参数列表数据服务
     * @param inSEnvInfoVo
     * @return List<SEnvInfoVO>
     */
    @Override
    public List<SEnvInfoVO> queryEnvListByPage(SEnvInfoVO inSEnvInfoVo) {
        logger.debug("当前查询参数信息为:" + inSEnvInfoVo);
        try {
            // Unlike queryByPk, the VO itself is handed to the DAO as the query condition, with no
            // copy into SEnvInfo.
            List<SEnvInfo> queryRslSEnvInfo = SEnvInfoDao.queryEnvListByPage(inSEnvInfoVo);
            List<SEnvInfoVO> list = null;
            try{
                // pageSet runs on the raw DAO list before conversion, receiving the same VO that
                // carried the query conditions.
                pageSet(queryRslSEnvInfo, inSEnvInfoVo);
                list = beansCopy(queryRslSEnvInfo, SEnvInfoVO.class);

            } catch (Exception e) {
                // A conversion failure leaves list null, so the caller sees the same null as for a
                // failed query.
                logger.error("数据转换出现异常!", e);
            }
            return list;
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * 根据环境参数编号查询环境参数数据服务
     * @param envId
     * @return SEnvInfoVO
     */
    @Override
    public SEnvInfoVO queryByEnvId(String envId) {
        logger.debug("当前查询参数信息为:" + envId);
        try {
            // The id goes straight to the DAO, so a null or unknown envId yields null through the
            // same branches as queryByPk.
            SEnvInfo queryRslSEnvInfo = SEnvInfoDao.queryByEnvId(envId);
            if(Objects.nonNull(queryRslSEnvInfo)){
                SEnvInfoVO outSEnvInfoVo = (SEnvInfoVO) beanCopy(queryRslSEnvInfo, new SEnvInfoVO());
                logger.debug("当前查询结果为:" + outSEnvInfoVo.toString());
                return outSEnvInfoVo;
            }else{
                logger.debug("当前查询结果为空!");
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }
}
