/*
 * Local login service. Each authentication call builds an SUser probe from the AuthInfoVO and asks
 * E4ADao for a matching row, and setResult writes the outcome back into that same AuthInfoVO.
 * login and modifyUserPassword both reuse valifyLogin, and the password update runs only after
 * that check passes. The two resource queries wrap DAO lists in an SMenuFuncOpUserVO.
 */
package com.lorrevo.framework.beans.admin.service.impl;

import com.lorrevo.framework.beans.admin.dao.E4ADao;
import com.lorrevo.framework.beans.admin.dao.domain.SUser;
import com.lorrevo.framework.beans.admin.service.facade.E4AServiceSsm;
import com.lorrevo.framework.beans.admin.service.vo.AuthInfoVO;
import com.lorrevo.framework.beans.admin.service.vo.SMenuFuncOpUserVO;
import com.lorrevo.framework.beans.core.vo.UserInfo;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 本地e4a登录服务：用户代码即用户表的actorno
 */
@Service("e4AServiceSsmImpl")
public class E4AServiceSsmImpl implements E4AServiceSsm {

    private static Logger logger = LoggerFactory.getLogger(E4AServiceSsmImpl.class);

    @Autowired
    private E4ADao e4ADao;

    @Override
    public AuthInfoVO login(AuthInfoVO authInfoVo) {
        // result is the very object passed in, because setResult fills its input and returns it.
        AuthInfoVO result = valifyLogin(authInfoVo);
        logger.info("用户{}登录{}", authInfoVo.getUsercode(), result.getSuccess() ? "成功" : "失败");
        return result;
    }

    /**
     * Looks the user up by actorno alone, with no password, so any existing code succeeds and only
     * a missing row fails.
     */
    @Override
    public AuthInfoVO casGetUserInfo(AuthInfoVO authInfoVo) {
        SUser sUser = new SUser();
        sUser.setActorno(authInfoVo.getUsercode());
        return setResult(authInfoVo, e4ADao.queryByCode(sUser), "用户不存在");
    }

    @Override
    public AuthInfoVO valifyLogin(AuthInfoVO authInfoVo) {
        SUser sUser = new SUser();
        sUser.setActorno(authInfoVo.getUsercode());
        sUser.setPassword(authInfoVo.getPassword());
        return setResult(authInfoVo, e4ADao.queryByCodeAndPw(sUser), "用户名或密码错误");
    }

    @Override
    public boolean logout(AuthInfoVO authInfoVo) {
        // A missing UserInfo is logged as a null user id instead of raising an error, and the
        // method returns true in every case.
        logger.info("用户{}登出", Objects.isNull(authInfoVo.getUserInfo()) ? null : authInfoVo.getUserInfo().getUserId());
        return true;
    }

    @Override
    public AuthInfoVO modifyUserPassword(AuthInfoVO authInfoVo) {
        // Checks the old password first. On failure the result keeps the login error message and
        // no update is issued. Example: a correct old password and an update reporting 1 row gives
        // success true, while 0 rows gives false.
        AuthInfoVO result = valifyLogin(authInfoVo);
        if (result.getSuccess()) {
            SUser sUser = new SUser();
            sUser.setActorno(authInfoVo.getUsercode());
            sUser.setPassword(authInfoVo.getNewPassword());
            result.setSuccess(e4ADao.updateUserPassword(sUser) > 0);
            result.setMessage(result.getSuccess() ? "密码修改成功" : "密码修改失败");
        }
        return result;
    }

    @Override
    public SMenuFuncOpUserVO queryUserResourceInfo(String actorno) {
        SMenuFuncOpUserVO result = new SMenuFuncOpUserVO();
        result.setMenus(e4ADao.queryUserMenus(actorno));
        result.setFuncOps(e4ADao.queryUserFuncOps(actorno));
        return result;
    }

    /**
     * Fills menus only, so funcOps on the returned object stays null.
     */
    @Override
    public SMenuFuncOpUserVO queryEsaasAppUserMenus(String actorno, String systemId) {
        SMenuFuncOpUserVO result = new SMenuFuncOpUserVO();
        result.setMenus(e4ADao.queryEsaasAppUserMenus(actorno, systemId));
        return result;
    }

    /**
     * Success means the DAO returned a row. On success userInfo is rebuilt from actorno and
     * actorname; on failure any userInfo already on the input is left untouched.
     */
    private AuthInfoVO setResult(AuthInfoVO authInfoVo, SUser sUser, String failure) {
        authInfoVo.setSuccess(Objects.nonNull(sUser));
        authInfoVo.setMessage(authInfoVo.getSuccess() ? "处理成功" : failure);
        if (authInfoVo.getSuccess()) {
            UserInfo userInfo = new UserInfo();
            userInfo.setUserId(sUser.getActorno());
            userInfo.setUserName(sUser.getActorname());
            authInfoVo.setUserInfo(userInfo);
        }
        return authInfoVo;
    }
}
