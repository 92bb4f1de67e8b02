/*
 * MyBatis mapper for user lookups, password updates and per-actor menu and operation queries.
 * MyBatis generates the implementation and binds each method to a mapped statement of the same
 * name.
 */
package com.lorrevo.framework.beans.admin.dao;

import com.lorrevo.framework.beans.admin.dao.domain.SUser;
import com.lorrevo.framework.beans.admin.service.vo.SResourceVO;
import com.lorrevo.framework.beans.admin.service.vo.SResourceactionVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface E4ADao {

	/**
	 * A single SUser return means MyBatis gives null when nothing matches and throws when several
	 * rows do.
	 */
	public SUser queryByCodeAndPw(SUser sUser);

	public SUser queryByCode(SUser sUser);

	public int updateUserPassword(SUser sUser);

	public List<SResourceVO> queryUserMenus(@Param("actorNo") String actorNo);

	public List<SResourceVO> queryEsaasAppUserMenus(@Param("actorNo") String actorNo,
													@Param("allowOperSys") String allowOperSys);

	public List<SResourceactionVO> queryUserFuncOps(@Param("actorNo") String actorNo);

}
