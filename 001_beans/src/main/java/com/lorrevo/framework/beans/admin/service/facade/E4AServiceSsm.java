package com.lorrevo.framework.beans.admin.service.facade;

import com.lorrevo.framework.beans.admin.service.vo.AuthInfoVO;
import com.lorrevo.framework.beans.admin.service.vo.SMenuFuncOpUserVO;

/**
 * Every call except the two resource queries takes an AuthInfoVO. All of those return an
 * AuthInfoVO, except logout, which returns a boolean.
 */
public interface E4AServiceSsm {

	/**
	 * 用户登录
	 * param authInfoVo
	 * @return
	 */
	public AuthInfoVO login(AuthInfoVO authInfoVo);

	/**
	 * 通过CAS票据获取用户信息
	 * param authInfoVo
	 * @return
	 */
	public AuthInfoVO casGetUserInfo(AuthInfoVO authInfoVo);

	/**
	 * 内部系统验证用户
	 * param authInfoVo
	 * @return
	 */
	public AuthInfoVO valifyLogin(AuthInfoVO authInfoVo);
	
	/**
	 * 用户登出
	 * param authInfoVo
	 * @return
	 */
	public boolean logout(AuthInfoVO authInfoVo);
	
	/**
	 * 密码修改
	 * @return
	 */
	public AuthInfoVO modifyUserPassword(AuthInfoVO authInfoVo);
	
	/**
	 * 查询用户的资源信息
	 * param actorno
	 * @return
	 */
	public SMenuFuncOpUserVO queryUserResourceInfo(String actorno);

	/**
	 * 获取当前应用下的用户信息与应用信息。如果获取不到，尚缺用户权限
	 * @param actorno
	 * @param systemId
	 * @return
	 */
	public SMenuFuncOpUserVO queryEsaasAppUserMenus(String actorno,String systemId);
	
}
