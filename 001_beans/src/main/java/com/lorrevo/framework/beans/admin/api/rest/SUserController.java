/*
 * Handles user records under /api by passing SUserVO objects to SUserService and wrapping the
 * returned value with getResponseData. The DELETE endpoint calls no delete method on the service;
 * it sets the user's state to "0" and runs the same updateByPk that PUT uses. A separate endpoint
 * at /api/user/reset/pwd, outside the /s prefix, forwards its body to pwdByPk.
 */
package com.lorrevo.framework.beans.admin.api.rest;

import com.lorrevo.framework.beans.admin.service.facade.SUserService;
import com.lorrevo.framework.beans.admin.service.vo.SUserVO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户管理API
 */
@RestController
@RequestMapping("/api")
public class SUserController extends AbstractController {
    /**
     * Injected by the bean name sUserServiceImpl; a missing bean of that name stops the controller
     * from being created.
     */
    @Autowired
    @Qualifier("sUserServiceImpl")
    private SUserService sUserService;

    /**
     * 功能描述：查询用户管理
     *
     **/
    @RequestMapping(value = "/s/users", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<SUserVO>> querySUserAll(final SUserVO vo) {
        // Bound from request parameters rather than a JSON body, so filters arrive as query or
        // form fields.
        final List<SUserVO> outputVo = sUserService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：根据主键查询用户管理
     *
     * @param actorno
     **/
    @RequestMapping(value = "/s/user/{actorno}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<SUserVO> queryByPk(@PathVariable("actorno") String actorno) throws UnsupportedEncodingException {
        // Only actorno is set, so the lookup is keyed on that value alone.
        final SUserVO inVo = new SUserVO();
        inVo.setActorno(actorno);
        final SUserVO outputVo = sUserService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：根据主键删除用户管理
     *
     * @param inSUserVo SUserVO对象
     **/
    @RequestMapping(value = "/s/user", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody SUserVO inSUserVo) {
        // Deletion is carried out as an update: the state field is set to "0" and then written
        // through updateByPk, so the int returned here is the same kind of value PUT returns. If
        // the VO is null, the state step is skipped but the VO is still passed on.
        if (Objects.nonNull(inSUserVo))
            inSUserVo.setState("0");
        final int outputVo = sUserService.updateByPk(inSUserVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：根据主键更新用户管理
     *
     * @param inSUserVo SUserVO对象
     **/
    @RequestMapping(value = "/s/user", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody SUserVO inSUserVo) {
        // The body is written as it arrives, state included, so this endpoint can also set the
        // state field that DELETE sets.
        final int outputVo = sUserService.updateByPk(inSUserVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：新增用户管理
     *
     * @param inSUserVo SUserVO对象
     **/
    @RequestMapping(value = "/s/user", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertSUser(@RequestBody SUserVO inSUserVo) {
        final int outputVo = sUserService.insertSUser(inSUserVo);
        return getResponseData(outputVo);
    }

    /**
     * Sends the whole SUserVO body to pwdByPk; which of its fields are read is decided by the
     * service. This path has no /s prefix, unlike the other user routes.
     */
    @RequestMapping(value = "/user/reset/pwd",method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> userResetPwd(@RequestBody SUserVO vo) {
        final int outputVo = sUserService.pwdByPk(vo);
        return getResponseData(outputVo);
    }
}
