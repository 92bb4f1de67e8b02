/*
 * Service bean that maps role value objects to the SRole domain type and hands each create, read,
 * update, delete and list operation to the injected SRoleDao. Single-row writes copy the VO into a
 * fresh SRole and return the DAO's count, or -1 when anything in the try block throws. The three
 * paged list queries give the VO itself to the DAO, pass the results and the VO to the inherited
 * pageSet, then copy each row into an SRoleVO. Failures are logged and become null results instead
 * of being thrown, except where the DAO call sits outside the try block.
 */
package com.lorrevo.framework.beans.admin.service.impl;

import com.alibaba.fastjson.JSON;
import com.lorrevo.framework.beans.admin.dao.SRoleDao;
import com.lorrevo.framework.beans.admin.dao.domain.SRole;
import com.lorrevo.framework.beans.admin.service.facade.SRoleService;
import com.lorrevo.framework.beans.admin.service.vo.SRoleVO;
import com.lorrevo.framework.beans.core.base.FrameworkService;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sRoleServiceImpl")
public class SRoleServiceImpl implements SRoleService,FrameworkService {


    private static Logger logger = LoggerFactory.getLogger(SRoleServiceImpl.class);

    /**
     * Injected by Spring. Every method reads and writes through this DAO, and the class keeps no
     * other instance state.
     */
    @Autowired
    private SRoleDao sRoleDao;

    /**
     * 插入sRole表信息
     *
     * @param inSRoleVo
     * @return
     */
    @Override
    public int insertSRole(SRoleVO inSRoleVo) {
        // toString runs before the try block, so a null argument throws out of the method instead
        // of returning -1. deleteByPk and queryByPk build their messages by concatenation and
        // would log "null" instead.
        logger.debug("当前新增数据为:" + inSRoleVo.toString());
        int num = 0;
        try {
            SRole sRole = new SRole();
            beanCopy(inSRoleVo, sRole);
            num = sRoleDao.insertSRole(sRole);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            // -1 sets a caught failure apart from a legitimate count of 0 affected rows.
            num = -1;
        }
        logger.debug("当前新增数据条数为:" + num);

        return num;
    }

    /**
     * 删除sRole表信息
     *
     * @param inSRoleVo
     * @return
     */
    @Override
    public int deleteByPk(SRoleVO inSRoleVo) {
        logger.debug("当前删除数据条件为:" + inSRoleVo);
        int num = 0;
        try {
            SRole sRole = new SRole();
            beanCopy(inSRoleVo, sRole);
            num = sRoleDao.deleteByPk(sRole);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:" + inSRoleVo + "删除的数据条数为" + num);
        return num;
    }

    /**
     * 修改sRole表信息
     *
     * @param inSRoleVo
     * @return
     */
    @Override
    public int updateByPk(SRoleVO inSRoleVo) {
        logger.debug("当前修改数据为:" + inSRoleVo.toString());
        int num = 0;
        try {
            SRole sRole = new SRole();
            beanCopy(inSRoleVo ,sRole);
            num = sRoleDao.updateByPk(sRole);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:" + inSRoleVo + "修改的数据条数为" + num);
        return num;
    }

    /**
     * 查询sRole表信息
     *
     * @param inSRoleVo
     * @return
     */
    @Override
    public SRoleVO queryByPk(SRoleVO inSRoleVo) {
        logger.debug("当前查询参数信息为:" + inSRoleVo);
        try {
            SRole querySRole = new SRole();
            beanCopy(inSRoleVo, querySRole);
            // The DAO receives a fresh SRole holding only what beanCopy carried over from the VO.
            SRole queryRslSRole = sRoleDao.queryByPk(querySRole);
            if (Objects.nonNull(queryRslSRole)) {
                // The result of copying the found row into a new SRoleVO is cast back to SRoleVO
                // and returned.
                SRoleVO outSRoleVo = (SRoleVO) beanCopy(queryRslSRole,new SRoleVO());
                logger.debug("当前查询结果为:" + outSRoleVo.toString());
                return outSRoleVo;
            } else {
                logger.debug("当前查询结果为空!");
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }

        // Reached both when no row matches and when the lookup throws, so the return value alone
        // cannot tell the caller which case happened.
        return null;
    }

    /**
     * 查询本人所属sRole表信息
     *
     * @param sRoleVo
     * @return
     */
    @Override
    public List<SRoleVO> queryAllOwner(SRoleVO sRoleVo) {
        logger.debug("当前查询本人所属数据信息的参数信息为:" + sRoleVo.toString());
        List<SRoleVO> list = null;

        try {
            // Unlike the single-row methods, the VO itself is the DAO parameter, not an SRole
            // copy.
            List<SRole> sRoles = sRoleDao.queryAllOwnerByPage(sRoleVo);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + sRoles.size());
	        	// pageSet is given the raw SRole results together with the request VO before the
	        	// rows are converted.
	        	pageSet(sRoles, sRoleVo);
	        list = beansCopy(sRoles,SRoleVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }

        return list;
    }

    /**
     * 查询本机构下sRole表信息
     *
     * @param sRoleVo
     * @return
     */
    @Override
    public List<SRoleVO> queryAllCurrOrg(SRoleVO sRoleVo) {
        logger.debug("当前查询本人所属机构数据信息的参数信息为:" + sRoleVo.toString());
        // Here the DAO call and the size log sit outside the try block, so query exceptions reach
        // the caller. Only pageSet and the copy fall back to a null list.
        List<SRole> sRoles = sRoleDao.queryAllCurrOrgByPage(sRoleVo);
        logger.debug("当前查询本人所属机构数据信息的结果集数量为:" + sRoles.size());
        List<SRoleVO> list = null;
        try {
        	pageSet(sRoles, sRoleVo);
        	list = beansCopy(sRoles,SRoleVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }

        return list;
    }

    /**
     * 查询本机构及以下sRole表信息
     *
     * @param sRoleVo
     * @return
     */
    @Override
    public List<SRoleVO> queryAllCurrDownOrg(SRoleVO sRoleVo) {
        logger.debug("当前查询本人所属机构及以下数据信息的参数信息为:" + sRoleVo.toString());
        // Same layout as queryAllCurrOrg: query errors propagate, and conversion errors give null.
        List<SRole> sRoles = sRoleDao.queryAllCurrDownOrgByPage(sRoleVo);
        logger.debug("当前查询本人所属机构及以下数据信息的结果集数量为:" + sRoles.size());
        List<SRoleVO> list = null;
        try {
        	pageSet(sRoles, sRoleVo);
        	list = beansCopy(sRoles,SRoleVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 自定义查询sRole表信息
     *
     * @param sRoleVo
     * @return
     */
    @Override
    public List<SRoleVO> queryAllByCondition(SRoleVO sRoleVo) {

        List<SRoleVO> list = null;
        try {
            logger.debug("当前查询数据信息的参数信息为:" + sRoleVo.toString());
            // Unlike the paged queries, this one sends an SRole copy rather than the VO itself,
            // and no pageSet step follows.
            SRole sRole = new SRole();
            beanCopy(sRoleVo, sRole);
            List<SRole> sRoles = sRoleDao.queryAllByCondition(sRole);
            logger.debug("当前查询数据信息的结果集数量为:" + sRoles.size());
            list = beansCopy(sRoles,SRoleVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

	@Override
	public List<SRoleVO> queryUserRoleList(SRoleVO sRoleVo) {
		List<SRoleVO> list = null;
        try {
            logger.debug("当前查询数据信息的参数信息为:" + sRoleVo.toString());
            // Passes the VO straight to the DAO and skips pageSet, so the whole DAO result is
            // converted.
            List<SRole> sRoles = sRoleDao.queryUserRoleList(sRoleVo);
            logger.debug("当前查询数据信息的结果集数量为:" + sRoles.size());
            list = beansCopy(sRoles,SRoleVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
	}

	@Override
	public List<SRoleVO> queryAllFilterList(List<String> roleNos) {
		List<SRoleVO> list = null;
        try {
            // The role number list is serialised to JSON only for the debug log. The DAO is handed
            // the same list.
            logger.debug("当前查询数据信息的参数信息为:" + JSON.toJSONString(roleNos));
            List<SRole> sRoles = sRoleDao.queryAllFilterList(roleNos);
            logger.debug("当前查询数据信息的结果集数量为:" + sRoles.size());
            list = beansCopy(sRoles,SRoleVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
	}
}
