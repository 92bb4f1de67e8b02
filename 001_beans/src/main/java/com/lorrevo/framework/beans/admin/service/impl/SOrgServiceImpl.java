/*
 * Exposes organisation records through SOrgDao as a Spring service. Writes copy an SOrgVO into a
 * new SOrg with beanCopy and return the DAO count, or -1 on a caught exception. Single reads
 * return a converted SOrgVO or null. The list queries hand the VO directly to a DAO query, pass
 * the raw SOrg list and that VO to pageSet, then convert with beansCopy; queryAllByCondition
 * leaves out pageSet. queryAllOwner wraps its DAO call in the try, while the other three list
 * methods call the DAO before the try, so DAO exceptions there propagate to the caller.
 */
package com.lorrevo.framework.beans.admin.service.impl;

import com.lorrevo.framework.beans.admin.dao.SOrgDao;
import com.lorrevo.framework.beans.admin.dao.domain.SOrg;
import com.lorrevo.framework.beans.admin.service.facade.SOrgService;
import com.lorrevo.framework.beans.admin.service.vo.SOrgVO;
import com.lorrevo.framework.beans.core.base.FrameworkService;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sOrgServiceImpl")
public class SOrgServiceImpl implements SOrgService,FrameworkService{
    private static Logger logger = LoggerFactory.getLogger(SOrgServiceImpl.class);
    @Autowired
    private SOrgDao sOrgDao;
    /**
     * 新增机构数据服务
     * @param inSOrgVo
     * @return int
     */
    @Override
    public int insertSOrg(SOrgVO inSOrgVo) {
        // toString runs before the try, so a null argument throws NullPointerException rather than
        // returning -1.
        logger.debug("当前新增数据为:" + inSOrgVo.toString());
        int num = 0;
        try {
            SOrg sOrg = new SOrg();
            beanCopy(inSOrgVo, sOrg);
            num = sOrgDao.insertSOrg(sOrg);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            // -1 marks an exception, separate from any count the DAO can return, such as 0 when no
            // row was written.
            num = -1;
        }
        logger.debug("当前新增数据条数为:" + num);
        return num;
    }

    /**
     * 根据机构代码删除机构数据服务
     * @param inSOrgVo
     * @return int
     */
    @Override
    public int deleteByPk(SOrgVO inSOrgVo) {
        // Concatenation tolerates null here, so a null input gets as far as beanCopy inside the
        // try.
        logger.debug("当前删除数据条件为:" + inSOrgVo);
        int num = 0;
        try {
            SOrg sOrg = new SOrg();
            beanCopy(inSOrgVo, sOrg);
            num = sOrgDao.deleteByPk(sOrg);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:" + inSOrgVo + "删除的数据条数为" + num);
        return num;
    }

    /**
     * 根据机构代码修改机构数据服务
     * @param inSOrgVo
     * @return int
     */
    @Override
    public int updateByPk(SOrgVO inSOrgVo) {
        logger.debug("当前修改数据为:" + inSOrgVo.toString());
        int num = 0;
        try {
            SOrg sOrg = new SOrg();
            beanCopy(inSOrgVo, sOrg);
            num = sOrgDao.updateByPk(sOrg);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:" + inSOrgVo + "修改的数据条数为" + num);
        return num;
    }

    /**
     * 根据机构代码查询机构数据服务
     * @param inSOrgVo
     * @return SOrgVO
     */
    @Override
    public SOrgVO queryByPk(SOrgVO inSOrgVo) {
        logger.debug("当前查询参数信息为:" + inSOrgVo);
        try {
            SOrg querySOrg = new SOrg();
            beanCopy(inSOrgVo, querySOrg);
            // The DAO is queried with the copied SOrg, not with the VO that was passed in.
            SOrg queryRslSOrg = sOrgDao.queryByPk(querySOrg);
            if(Objects.nonNull(queryRslSOrg)){
                SOrgVO outSOrgVo = (SOrgVO) beanCopy(queryRslSOrg, new SOrgVO());
                logger.debug("当前查询结果为:" + outSOrgVo.toString());
                return outSOrgVo;
            }else{
                logger.debug("当前查询结果为空!");
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        // Returned both for no match and after a caught exception.
        return null;
    }

    /**
     * 根据条件分页查询本人所属数据列表数据服务
     * @param sOrgVo
     * @return List<SOrgVO>
     */
    @Override
    public List<SOrgVO> queryAllOwner(SOrgVO sOrgVo) {
        logger.debug("当前查询本人所属数据信息的参数信息为:" + sOrgVo.toString());
        List<SOrgVO> list = null;
        try {
            // The DAO call sits inside the try, so a query failure, or a null list reaching
            // size(), is logged and null is returned.
            List<SOrg> sOrgs = sOrgDao.queryAllOwnerByPage(sOrgVo);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + sOrgs.size());
            pageSet(sOrgs, sOrgVo);
            list = beansCopy(sOrgs, SOrgVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 分页查询本人所属机构列表数据服务
     * @param sOrgVo
     * @return List<SOrgVO>
     */
    @Override
    public List<SOrgVO> queryAllCurrOrg(SOrgVO sOrgVo) {
        logger.debug("当前查询本人所属机构数据信息的参数信息为:" + sOrgVo.toString());
        // Called before the try: a DAO exception, or a null list at size() on the next line,
        // propagates to the caller.
        List<SOrg> sOrgs = sOrgDao.queryAllCurrOrgByPage(sOrgVo);
        logger.debug("当前查询本人所属机构数据信息的结果集数量为:" + sOrgs.size());
        List<SOrgVO> list = null;
        try {
            // Paging is set on the raw list with the condition VO before conversion; a failure in
            // either step leaves list null.
            pageSet(sOrgs, sOrgVo);
            list = beansCopy(sOrgs, SOrgVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 分页查询本人所属机构及以下机构列表数据服务
     * @param sOrgVo
     * @return List<SOrgVO>
     */
    @Override
    public List<SOrgVO> queryAllCurrDownOrg(SOrgVO sOrgVo) {
        logger.debug("当前查询本人所属机构及以下数据信息的参数信息为:" + sOrgVo.toString());
        // As in queryAllCurrOrg, this DAO call and the size() below are outside the try.
        List<SOrg> sOrgs = sOrgDao.queryAllCurrDownOrgByPage(sOrgVo);
        logger.debug("当前查询本人所属机构及以下数据信息的结果集数量为:" + sOrgs.size());
        List<SOrgVO> list = null;
        try {
            pageSet(sOrgs, sOrgVo);
            list = beansCopy(sOrgs, SOrgVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 根据条件查询机构列表数据服务(不设置分页信息)
     * @param sOrgVo
     * @return List<SOrgVO>
     */
    @Override
    public List<SOrgVO> queryAllByCondition(SOrgVO sOrgVo) {
        logger.debug("当前查询数据信息的参数信息为:" + sOrgVo.toString());
        // Uses the same DAO query as queryAllCurrDownOrg, so the row set depends on the same
        // conditions in the VO; the difference is that pageSet is never called.
        List<SOrg> sOrgs = sOrgDao.queryAllCurrDownOrgByPage(sOrgVo);
        logger.debug("当前查询数据信息的结果集数量为:" + sOrgs.size());
        List<SOrgVO> list = null;
        try {
            // Only the conversion is guarded: on failure null is returned, while DAO errors above
            // reach the caller.
            list = beansCopy(sOrgs, SOrgVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

}
