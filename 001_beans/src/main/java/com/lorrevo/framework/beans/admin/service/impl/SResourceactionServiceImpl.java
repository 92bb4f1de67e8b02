/*
 * Implements the resource action service as thin wrappers around SResourceactionDao: each method
 * converts between view and domain objects with the inherited helpers, calls one DAO method and
 * logs the outcome. Insert, delete and update return the DAO's row count or -1 on a caught
 * exception, and queryByPk returns null both for no match and for failure. List queries return
 * null when anything inside their try fails, but two of them run the DAO call before the try, so
 * errors from those calls reach the caller. None of these methods opens a transaction here.
 */
package com.lorrevo.framework.beans.admin.service.impl;

import com.lorrevo.framework.beans.admin.dao.SResourceactionDao;
import com.lorrevo.framework.beans.admin.dao.domain.SResourceaction;
import com.lorrevo.framework.beans.admin.service.facade.SResourceactionService;
import com.lorrevo.framework.beans.admin.service.vo.SResourceactionVO;
import com.lorrevo.framework.beans.core.base.FrameworkService;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 系统功能表服务实现<br>
*/
@Service("sResourceactionServiceImpl")
public class SResourceactionServiceImpl implements SResourceactionService, FrameworkService {
	
	private static Logger logger = LoggerFactory.getLogger(SResourceactionServiceImpl.class);
	
	@Autowired
	private SResourceactionDao sResourceactionDao;
	
	
	/**
	 * 新增功能信息<br>
	 * 
	 * @param inSResourceactionVo<br>
	 * @return Integer<br>
	 */
	@Override
	public int insertSResourceaction(SResourceactionVO inSResourceactionVo) {
		// toString runs before the try, so a null VO throws NullPointerException here rather than
		// returning -1.
		logger.debug("当前新增数据为:" + inSResourceactionVo.toString());
		int num = 0;
		try {
			SResourceaction sResourceaction = new SResourceaction();
			beanCopy(inSResourceactionVo, sResourceaction);
			num = sResourceactionDao.insertSResourceaction(sResourceaction);
		} catch (Exception e) {
			logger.error("新增数据发生异常!", e);
			num = -1;
		}
		logger.debug("当前新增数据条数为:" + num);
		return num;
	}

	/**
	 * 根据传入VO删除功能信息<br>
	 * 
	 * @param inSResourceactionVo<br>
	 * @return Integer<br>
	 */
	@Override
	public int deleteByPk(SResourceactionVO inSResourceactionVo) {
		// String concatenation without toString lets this log line accept a null VO, unlike the
		// one in insertSResourceaction.
		logger.debug("当前删除数据条件为:" + inSResourceactionVo);
		int num = 0;
		try {
			SResourceaction sResourceaction = new SResourceaction();
			beanCopy(inSResourceactionVo, sResourceaction);
			// Only this action row is removed; deleting a whole resource together with its actions
			// goes through SResourceServiceImpl.deleteByPk.
			num = sResourceactionDao.deleteByPk(sResourceaction);
		} catch (Exception e) {
			logger.error("删除数据发生异常!", e);
			num = -1;
		}
		logger.debug("根据条件:" + inSResourceactionVo + "删除的数据条数为" + num);
		return num;
	}

	/**
	 * 根据传入VO修改功能信息<br>
	 * 
	 * @param inSResourceactionVo<br>
	 * @return Integer<br>
	 */
	@Override
	public int updateByPk(SResourceactionVO inSResourceactionVo) {
		logger.debug("当前修改数据为:" + inSResourceactionVo.toString());
		int num = 0;
		try {
			SResourceaction sResourceaction = new SResourceaction();
			beanCopy(inSResourceactionVo, sResourceaction);
			num = sResourceactionDao.updateByPk(sResourceaction);
		} catch (Exception e) {
			logger.error("修改数据发生异常!", e);
			num = -1;
		}
		logger.debug("根据条件:" + inSResourceactionVo + "修改的数据条数为" + num);
		return num;
	}

	/**
	 * 根据传入VO查询功能信息<br>
	 * 
	 * @param inSResourceactionVo<br>
	 * @return SResourceactionVO<br>
	 */
	@Override
	public SResourceactionVO queryByPk(SResourceactionVO inSResourceactionVo) {
		logger.debug("当前查询参数信息为:" + inSResourceactionVo);

		try {
			SResourceaction querySResourceaction = new SResourceaction();
			beanCopy(inSResourceactionVo, querySResourceaction);
			SResourceaction queryRslSResourceaction = sResourceactionDao.queryByPk(querySResourceaction);
			if (Objects.nonNull(queryRslSResourceaction)) {
				// The result is copied into a new VO, so the domain object returned by the DAO is
				// not passed out.
				SResourceactionVO outSResourceactionVo = (SResourceactionVO) beanCopy(queryRslSResourceaction, new SResourceactionVO());
				logger.debug("当前查询结果为:" + outSResourceactionVo.toString());
				return outSResourceactionVo;
			} else {
				logger.debug("当前查询结果为空!");
			}
		} catch (Exception e) {
			logger.error("查询数据发生异常!", e);
		}

		// Reached both on no match and after a caught exception.
		return null;
	}

	/**
	 * 查询本人所属功能信息<br>
	 * 
	 * @param sResourceactionVo<br>
	 * @return List<SResourceactionVO><br>
	 */
	@Override
	public List<SResourceactionVO> queryAllOwner(SResourceactionVO sResourceactionVo) {
		
		logger.debug("当前查询本人所属数据信息的参数信息为:" + sResourceactionVo.toString());
		List<SResourceactionVO> list = null;
		try {
			// The VO itself is the DAO parameter; a failure in the query, pageSet or conversion
			// leaves list as null.
			List<SResourceaction> sResourceactions = this.sResourceactionDao.queryAllOwnerByPage(sResourceactionVo);
			logger.debug("当前查询本人所属数据信息的结果集数量为:" + sResourceactions.size());
			pageSet(sResourceactions, sResourceactionVo);
			list = beansCopy(sResourceactions, SResourceactionVO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}
		
		return list;
	}
	/**
	 * 查询本人所属机构功能信息<br>
	 * 
	 * @param sResourceactionVo<br>
	 * @return List<SResourceactionVO><br>
	 */
	@Override
	public List<SResourceactionVO> queryAllCurrOrg(SResourceactionVO sResourceactionVo) {
		
		logger.debug("当前查询本人所属机构数据信息的参数信息为:" + sResourceactionVo.toString());
		// This call is outside the try, so a DAO exception propagates; only pageSet and conversion
		// errors turn into null.
		List<SResourceaction> sResourceactions = this.sResourceactionDao.queryAllCurrOrgByPage(sResourceactionVo);
		logger.debug("当前查询本人所属机构数据信息的结果集数量为:" + sResourceactions.size());
		List<SResourceactionVO> list = null;
		try {
			pageSet(sResourceactions, sResourceactionVo);
			list = beansCopy(sResourceactions, SResourceactionVO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}
		
		return list;
	}
	/**
	 * 查询本人所属机构及以下功能信息<br>
	 * 
	 * @param sResourceactionVo<br>
	 * @return List<SResourceactionVO><br>
	 */
	@Override
	public List<SResourceactionVO> queryAllCurrDownOrg(SResourceactionVO sResourceactionVo) {
		
		logger.debug("当前查询本人所属机构及以下数据信息的参数信息为:" + sResourceactionVo.toString());
		// Same split as queryAllCurrOrg: the query can throw, while later steps return null on
		// failure.
		List<SResourceaction> sResourceactions = this.sResourceactionDao.queryAllCurrDownOrgByPage(sResourceactionVo);
		logger.debug("当前查询本人所属机构及以下数据信息的结果集数量为:" + sResourceactions.size());
		List<SResourceactionVO> list = null;
		try {
			pageSet(sResourceactions, sResourceactionVo);
			list = beansCopy(sResourceactions, SResourceactionVO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}
		
		return list;
	}
	/**
	 * 根据传入条件查询信息<br>
	 * 
	 * @param sResourceactionVo<br>
	 * @return List<SResourceactionVO><br>
	 */
	@Override
	public List<SResourceactionVO> queryAllByCondition(SResourceactionVO sResourceactionVo) {
		List<SResourceactionVO> list = null;
		try {
			logger.debug("当前查询数据信息的参数信息为:" + sResourceactionVo.toString());
			// Unlike the other list queries here, the condition is copied into a domain object
			// before querying, and the log call sits inside the try, so even a null VO ends in a
			// null return.
			SResourceaction querySResourceAction = new SResourceaction();
			beanCopy(sResourceactionVo, querySResourceAction);
			List<SResourceaction> sResourceActions = this.sResourceactionDao.queryAllByCondition(querySResourceAction);
			logger.debug("当前查询数据信息的结果集数量为:" + sResourceActions.size());

			// No pageSet is applied, so the list is converted exactly as the DAO returned it.
			list = beansCopy(sResourceActions, SResourceactionVO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}

		return list;
	}
}
