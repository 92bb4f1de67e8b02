/*
 * Implements the resource service by turning each incoming view object into a domain object (or
 * passing it straight through), calling one of three DAOs, and converting results back with the
 * inherited beanCopy and beansCopy helpers. The write methods return a row count, with -1 standing
 * for a caught exception, and single lookups return null both when nothing matches and on failure.
 * Deleting a resource is the only path that uses several DAOs: it removes the resource, its action
 * rows and its role-right rows, then walks its descendants depth first, all in one transaction.
 * Several list queries call the DAO outside their try block, so failures in that DAO call reach
 * the caller.
 */
package com.lorrevo.framework.beans.admin.service.impl;

import com.lorrevo.framework.beans.admin.dao.SResourceDao;
import com.lorrevo.framework.beans.admin.dao.SResourceactionDao;
import com.lorrevo.framework.beans.admin.dao.SRolerightDao;
import com.lorrevo.framework.beans.admin.dao.domain.SResource;
import com.lorrevo.framework.beans.admin.dao.domain.SResourceRight;
import com.lorrevo.framework.beans.admin.dao.domain.SubsCodeBase;
import com.lorrevo.framework.beans.admin.service.facade.SResourceService;
import com.lorrevo.framework.beans.admin.service.vo.SResourceRightVO;
import com.lorrevo.framework.beans.admin.service.vo.SResourceVO;
import com.lorrevo.framework.beans.core.base.FrameworkService;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 系统资源表服务实现<br>
*/
@Service("sResourceServiceImpl")
public class SResourceServiceImpl implements SResourceService, FrameworkService {
	
	private static Logger logger = LoggerFactory.getLogger(SResourceServiceImpl.class);
	
	@Autowired
	private SResourceDao sResourceDao;
	/**
	 * The action and role-right DAOs are used only by the delete cascade, to clear rows keyed by a
	 * resource id.
	 */
	@Autowired
	private SResourceactionDao sResourceactionDao;
	@Autowired
	private SRolerightDao sRolerightDao;
	
	/**
	 * 新增资源信息<br>
	 * 
	 * @param inSResourceVo<br>
	 * @return Integer<br>
	 */
	@Override
	public int insertSResource(SResourceVO inSResourceVo) {

		// toString runs before the try, so a null VO throws NullPointerException instead of
		// returning -1.
		logger.debug("当前新增数据为:" + inSResourceVo.toString());
		int num = 0;
		try {
			SResource sResource = new SResource();
			// beanCopy fills a fresh domain object, so the caller's VO itself is not handed to the
			// DAO.
			beanCopy(inSResourceVo, sResource);
			num = sResourceDao.insertSResource(sResource);
		} catch (Exception e) {
			logger.error("新增数据发生异常!", e);
			// -1 lets callers tell a caught failure apart from a legitimate count of 0.
			num = -1;
		}
		logger.debug("当前新增数据条数为:" + num);
		
		return num;
	}

	/**
	 * 根据传入VO删除资源信息<br>
	 * 
	 * @param inSResourceVo<br>
	 * @return Integer<br>
	 */
	@Override
	@Transactional
	public int deleteByPk(SResourceVO inSResourceVo) {
		logger.debug("当前删除数据条件为:" + inSResourceVo.toString());
		int num = 0;
		try {
			SResource sResource = new SResource();
			beanCopy(inSResourceVo, sResource);
			// Counts from all three tables and from every descendant are summed: a resource with 2
			// action rows and 1 role-right row, whose single child has 1 action row, returns 1+2+1
			// plus 1+1+0, that is 6.
			num += sResourceDao.deleteByPk(sResource);

			// The id is read from the copied domain object, so the VO must carry resourceid for
			// the action and role-right rows to be matched.
			num += sResourceactionDao.deleteBySResourceId(sResource.getResourceid());
			num += sRolerightDao.deleteBySResourceId(sResource.getResourceid());
			// 递归删除该资源的子资源
			num += this.recursionDeleteChildren(sResource.getResourceid());

		} catch (Exception e) {
			logger.error("删除数据发生异常!", e);
			// Returns -1 on any failure, including one inside the recursion, and rolls back the
			// deletions that ran before the failure.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			num = -1;
		}
		logger.debug("根据条件:" + inSResourceVo + "删除的数据条数为" + num);
		return num;
	}
	// 递归删除孩子
	private int recursionDeleteChildren(String parentId){
		// Finds direct children by querying with only parentid set, deletes each child's resource,
		// action and role-right rows, then recurses into that child before moving to the next, so
		// the tree is removed depth first and the counts add up on the way back. An id with no
		// children returns 0 and ends that branch. Because it is a private call through this, it
		// runs inside the transaction opened by deleteByPk.
		int num = 0;
		SResourceVO param = new SResourceVO();
		param.setParentid(parentId);
		List<SResource> childrenList = sResourceDao.queryAllByCondition(param);
		if(CollectionUtils.isNotEmpty(childrenList)){
			for (SResource child : childrenList) {
				num += sResourceDao.deleteByPk(child);
				num += sResourceactionDao.deleteBySResourceId(child.getResourceid());
				num += sRolerightDao.deleteBySResourceId(child.getResourceid());

                num += this.recursionDeleteChildren(child.getResourceid());
			}
		}
		return num;
	}
	/**
	 * 根据传入VO修改资源信息<br>
	 * 
	 * @param inSResourceVo<br>
	 * @return Integer<br>
	 */
	@Override
	public int updateByPk(SResourceVO inSResourceVo) {

		logger.debug("当前修改数据为:" + inSResourceVo.toString());
		int num = 0;
		try {
			SResource sResource = new SResource();
			beanCopy(inSResourceVo, sResource);
			// Unlike deleteByPk, this has no transaction annotation and touches only the resource
			// table, leaving children and related rows as they are.
			num = sResourceDao.updateByPk(sResource);
		} catch (Exception e) {
			logger.error("修改数据发生异常!", e);
			num = -1;
		}
		logger.debug("根据条件:" + inSResourceVo + "修改的数据条数为" + num);
		return num;
	}

    /**
     * 根据传入VO批量更新URL  by the subsCode
     *
     * @param subsCodeBase
     * @return 修改的数据条数
     */
    @Override
    public int updateUrlBySubsCode(SubsCodeBase subsCodeBase) {

        logger.debug("当前修改数据为:" + subsCodeBase.toString());
        int num = 0;
        try {
            // Both codes are rewritten in place with a subsCode= prefix, e.g. an old code A01
            // becomes subsCode=A01; the caller's object keeps the prefixed values, and passing the
            // same object in again would prefix them twice.
            subsCodeBase.setOldSubsCode("subsCode="+subsCodeBase.getOldSubsCode());
            subsCodeBase.setNewSubsCode("subsCode="+subsCodeBase.getNewSubsCode());
            num = sResourceDao.updateUrlBySubsCode(subsCodeBase);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        // This logs the old code already carrying its prefix.
        logger.debug("根据条件:" + subsCodeBase.getOldSubsCode() + "修改的数据条数为" + num);
        return num;
    }

    /**
	 * 根据传入VO查询资源信息<br>
	 * 
	 * @param inSResourceVo<br>
	 * @return SResourceVO<br>
	 */
	@Override
	public SResourceVO queryByPk(SResourceVO inSResourceVo) {
		logger.debug("当前查询参数信息为:" + inSResourceVo.toString());

		try {
			SResource querySResource = new SResource();
			beanCopy(inSResourceVo, querySResource);
			SResource queryRslSResource = sResourceDao.queryByPk(querySResource);
			if (Objects.nonNull(queryRslSResource)) {
				SResourceVO outSResourceVo = (SResourceVO) beanCopy(queryRslSResource, new SResourceVO());
				logger.debug("当前查询结果为:" + outSResourceVo.toString());
				return outSResourceVo;
			} else {
				logger.debug("当前查询结果为空!");
			}
		} catch (Exception e) {
			logger.error("查询数据发生异常!", e);
		}

		// Null covers both no match and a caught exception, so callers cannot tell the two apart.
		return null;
	}

	/**
	 * 查询本人所属资源信息<br>
	 * 
	 * @param sResourceVo<br>
	 * @return List<SResourceVO><br>
	 */
	@Override
	public List<SResourceVO> queryAllOwner(SResourceVO sResourceVo) {

		logger.debug("当前查询本人所属数据信息的参数信息为:" + sResourceVo.toString());
		List<SResourceVO> list = null;
		try {
			// The VO goes straight to the DAO without a copy; a failure in the query, pageSet or
			// conversion leaves list as null.
			List<SResource> sResources = this.sResourceDao.queryAllOwnerByPage(sResourceVo);
			logger.debug("当前查询本人所属数据信息的结果集数量为:" + sResources.size());
			pageSet(sResources, sResourceVo);
			list = beansCopy(sResources, SResourceVO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}

		return list;
	}
	/**
	 * 查询本人所属资源信息<br>
	 *
	 * @param sResourceVo<br>
	 * @return List<SResourceVO><br>
	 */
	@Override
	public List<SResourceVO> queryAllOwnerNoPage(SResourceVO sResourceVo) {

		logger.debug("当前查询本人所属数据信息的参数信息为:" + sResourceVo.toString());
		// Starting from an immutable empty list means a failure before beansCopy yields an empty
		// result rather than null, unlike queryAllOwner.
		List<SResourceVO> list = Collections.emptyList();
		try {
			List<SResource> sResources = this.sResourceDao.queryAllOwnerNoPage(sResourceVo);
			logger.debug("当前查询本人所属数据信息的结果集数量为:" + sResources.size());
			pageSet(sResources, sResourceVo);
			list = beansCopy(sResources, SResourceVO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}

		return list;
	}
	/**
	 * 查询本人所属机构资源信息<br>
	 * 
	 * @param sResourceVo<br>
	 * @return List<SResourceVO><br>
	 */
	@Override
	public List<SResourceVO> queryAllCurrOrg(SResourceVO sResourceVo) {

		logger.debug("当前查询本人所属机构数据信息的参数信息为:" + sResourceVo.toString());
		// The DAO call is outside the try, so its exceptions propagate; only pageSet and
		// conversion failures become a null return.
		List<SResource> sResources = this.sResourceDao.queryAllCurrOrgByPage(sResourceVo);
		logger.debug("当前查询本人所属机构数据信息的结果集数量为:" + sResources.size());
		List<SResourceVO> list = null;
		try {
			pageSet(sResources, sResourceVo);
			list = beansCopy(sResources, SResourceVO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}

		return list;
	}
	/**
	 * 查询本人所属机构及以下资源信息<br>
	 * 
	 * @param sResourceVo<br>
	 * @return List<SResourceVO><br>
	 */
	@Override
	public List<SResourceVO> queryAllCurrDownOrg(SResourceVO sResourceVo) {

		logger.debug("当前查询本人所属机构及以下数据信息的参数信息为:" + sResourceVo.toString());
		// As in queryAllCurrOrg, only failures after this query are caught and turned into null.
		List<SResource> sResources = this.sResourceDao.queryAllCurrDownOrgByPage(sResourceVo);
		logger.debug("当前查询本人所属机构及以下数据信息的结果集数量为:" + sResources.size());
		List<SResourceVO> list = null;
		try {
			pageSet(sResources, sResourceVo);
			list = beansCopy(sResources, SResourceVO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}

		return list;
	}
	/**
	 * 根据传入条件查询信息<br>
	 * 
	 * @param sResourceVo<br>
	 * @return List<SResourceVO><br>
	 */
	@Override
	public List<SResourceVO> queryAllByCondition(SResourceVO sResourceVo) {

		logger.debug("当前查询的参数信息为:" + sResourceVo.toString());
		// The VO is passed directly to the DAO and no pageSet is applied; a conversion failure
		// returns null.
		List<SResource> sResources = this.sResourceDao.queryAllByCondition(sResourceVo);
		logger.debug("当前查询的结果集数量为:" + sResources.size());
		List<SResourceVO> list = null;
		try {
			list = beansCopy(sResources, SResourceVO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}

		return list;
	}

	@Override
	public List<SResourceRightVO> queryMenusRights(String roleno) {
		logger.debug("当前查询的参数信息为:" + roleno);
		List<SResourceRightVO> list = null;
		try {
			// Rights for the role number are converted to SResourceRightVO; a null return means
			// the query or the conversion failed.
			List<SResourceRight> sResourceRights = this.sResourceDao.queryMenusRights(roleno);
			logger.debug("当前查询的结果集数量为:" + sResourceRights.size());
			list = beansCopy(sResourceRights, SResourceRightVO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}

		return list;
	}

	@Override
	public List<SResourceVO> getAllByParentId(String parentid) {
		logger.debug("当前查询的参数信息为:" + parentid);
		// Exceptions from this query propagate; only a conversion failure leads to null.
		List<SResource> sResources = this.sResourceDao.getAllByParentId(parentid);
		logger.debug("当前查询的结果集数量为:" + sResources.size());
		List<SResourceVO> list = null;
		try {
			list = beansCopy(sResources, SResourceVO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}

		return list;
	}

	@Override
	public List<SResourceVO> queryAllByActorno(String actorno) {
		logger.debug("当前查询的参数信息为:" + actorno);
		// Same split as getAllByParentId: the query can throw, while a conversion failure returns
		// null.
		List<SResource> sResources = this.sResourceDao.queryAllByActorno(actorno);
		logger.debug("当前查询的结果集数量为:" + sResources.size());
		List<SResourceVO> list = null;
		try {
			list = beansCopy(sResources, SResourceVO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}

		return list;
	}
}
