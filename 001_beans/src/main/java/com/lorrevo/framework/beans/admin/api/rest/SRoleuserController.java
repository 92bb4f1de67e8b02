/*
 * Manages which users hold which roles under /api, delegating each request to SRoleuserService and
 * wrapping its result with getResponseData from AbstractController. Besides key-based CRUD on
 * single assignments, three /s/roles/user endpoints set, save and delete a user's roles from a
 * JSON body, and /s/role/user/all lists the roles of one user. Only that listing handler checks
 * its input before calling the service; every other handler passes its VO through unchanged.
 */
package com.lorrevo.framework.beans.admin.api.rest;

import com.lorrevo.framework.beans.admin.service.facade.SRoleuserService;
import com.lorrevo.framework.beans.admin.service.vo.SRoleuserVO;
import com.lorrevo.framework.beans.core.util.StringUtil;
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
 * 角色-设置用户API
 */
@RestController
@RequestMapping("/api")
public class SRoleuserController extends AbstractController {
    /**
     * Injected by the bean name sRoleuserServiceImpl; creating the controller fails if no
     * SRoleuserService bean has that name.
     */
    @Autowired
    @Qualifier("sRoleuserServiceImpl")
    private SRoleuserService sRoleuserService;

    /**
     * 功能描述：查询角色-设置用户
     *
     **/
    @RequestMapping(value = "/s/roleusers", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<SRoleuserVO>> querySRoleuserAll(final SRoleuserVO vo) {
        // Not a @RequestBody parameter, so the VO is filled from request parameters, and an empty
        // request yields an empty VO rather than null.
        final List<SRoleuserVO> outputVo = sRoleuserService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：根据主键查询角色-设置用户
     *
     * @param roleno
     **/
    @RequestMapping(value = "/s/roleuser/{roleno}/{actorno}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<SRoleuserVO> queryByPk(@PathVariable("roleno") String roleno, @PathVariable("actorno") String actorno) {
        // The key is the pair of roleno and actorno from the path; all other VO fields stay unset
        // for the lookup.
        final SRoleuserVO inVo = new SRoleuserVO();
        inVo.setRoleno(roleno);
        inVo.setActorno(actorno);
        final SRoleuserVO outputVo = sRoleuserService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：根据主键删除角色-设置用户
     *
     * @param inSRoleuserVo SRoleuserVO对象
     **/
    @RequestMapping(value = "/s/roleuser", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody SRoleuserVO inSRoleuserVo) {
        final int outputVo = sRoleuserService.deleteByPk(inSRoleuserVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：根据主键更新角色-设置用户
     *
     * @param inSRoleuserVo SRoleuserVO对象
     **/
    @RequestMapping(value = "/s/roleuser", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody SRoleuserVO inSRoleuserVo) {
        final int outputVo = sRoleuserService.updateByPk(inSRoleuserVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：新增角色-设置用户
     *
     * @param inSRoleuserVo SRoleuserVO对象
     **/
    @RequestMapping(value = "/s/roleuser", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertSRoleuser(@RequestBody SRoleuserVO inSRoleuserVo) {
        final int outputVo = sRoleuserService.insertSRoleuser(inSRoleuserVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：查询用户角色信息
     *
     **/
    @RequestMapping(value = "/s/role/user/all", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<SRoleuserVO>> querySRolesUser(final SRoleuserVO inSRoleUserVo) {
        // When isNullorBank reports the actor number as missing, the service is skipped and null
        // is wrapped instead of a list, so a caller sees an empty payload rather than an error.
        // The VO itself always exists because Spring builds it from the request parameters.
        if (StringUtil.isNullorBank(inSRoleUserVo.getActorno())){
            return getResponseData(null);
        }
        final List<SRoleuserVO> outputVo = sRoleuserService.queryUserSetRoles(inSRoleUserVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：用户拥有角色设置
     *
     **/
    @RequestMapping(value = "/s/roles/user", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> setSRolesUser(@RequestBody SRoleuserVO inSRoleuserVo) {
        // setSRoleSUser, saveSRolesUser and deleteSRolesUser each receive the whole JSON body.
        // This layer only picks one of them by path and HTTP method: POST /s/roles/user, POST
        // /s/roles/user/save, or DELETE /s/roles/user.
        final int outputVo = sRoleuserService.setSRoleSUser(inSRoleuserVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：用户拥有角色保存设置
     *
     **/
    @RequestMapping(value = "/s/roles/user/save", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> saveSRolesUser(@RequestBody SRoleuserVO inSRoleuserVo) {
        final int outputVo = sRoleuserService.saveSRolesUser(inSRoleuserVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：用户拥有角色删除设置
     *
     **/
    @RequestMapping(value = "/s/roles/user", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteSRolesUser(@RequestBody SRoleuserVO inSRoleuserVo) {
        final int outputVo = sRoleuserService.deleteSRolesUser(inSRoleuserVo);
        return getResponseData(outputVo);
    }
}
