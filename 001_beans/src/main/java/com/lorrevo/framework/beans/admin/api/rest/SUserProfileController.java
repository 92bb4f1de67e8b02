/*
 * Exposes user profile records under /api/s/user/profile and /api/s/user/profiles, following the
 * same pattern as the other admin controllers. Each handler builds or receives a SUserProfileVO,
 * calls one SUserProfileService method, and wraps the result with getResponseData. The profile key
 * is the actor number alone, as queryByPk shows. No handler changes the VO or checks its input
 * before the service call.
 */
package com.lorrevo.framework.beans.admin.api.rest;

import com.lorrevo.framework.beans.admin.service.facade.SUserProfileService;
import com.lorrevo.framework.beans.admin.service.vo.SUserProfileVO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户扩展信息API
 */
@RestController
@RequestMapping("/api")
public class SUserProfileController extends AbstractController {
    /**
     * Injected by the bean name sUserProfileServiceImpl; without such a SUserProfileService bean
     * the controller cannot be built.
     */
    @Autowired
    @Qualifier("sUserProfileServiceImpl")
    private SUserProfileService sUserProfileService;

    /**
     * 功能描述：查询用户扩展信息
     *
     **/
    @RequestMapping(value = "/s/user/profiles", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<SUserProfileVO>> querySUserProfileAll(final SUserProfileVO vo) {
        // The VO comes from request parameters, not the JSON body, and is never null even when no
        // parameters are sent.
        final List<SUserProfileVO> outputVo = sUserProfileService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：根据主键查询用户扩展信息
     *
     * @param actorno
     **/
    @RequestMapping(value = "/s/user/profile/{actorno}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<SUserProfileVO> queryByPk(@PathVariable("actorno") String actorno) {
        // Only actorno is set, so it must identify the profile on its own.
        final SUserProfileVO inVo = new SUserProfileVO();
        inVo.setActorno(actorno);
        final SUserProfileVO outputVo = sUserProfileService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：根据主键删除用户扩展信息
     *
     * @param inSUserProfileVo SUserProfileVO对象
     **/
    @RequestMapping(value = "/s/user/profile", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody SUserProfileVO inSUserProfileVo) {
        // Profiles are removed through deleteByPk, unlike users, whose DELETE sets their state
        // through an update; the body must carry whatever key fields the service reads.
        final int outputVo = sUserProfileService.deleteByPk(inSUserProfileVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：根据主键更新用户扩展信息
     *
     * @param inSUserProfileVo SUserProfileVO对象
     **/
    @RequestMapping(value = "/s/user/profile", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody SUserProfileVO inSUserProfileVo) {
        // Writes the fields the body carries and returns the service's int unchanged.
        final int outputVo = sUserProfileService.updateByPk(inSUserProfileVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：新增用户扩展信息
     *
     * @param inSUserProfileVo SUserProfileVO对象
     **/
    @RequestMapping(value = "/s/user/profile", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertSUserProfile(@RequestBody SUserProfileVO inSUserProfileVo) {
        // Inserts from the JSON body, with no defaults or checks added here.
        final int outputVo = sUserProfileService.insertSUserProfile(inSUserProfileVo);
        return getResponseData(outputVo);
    }
}
