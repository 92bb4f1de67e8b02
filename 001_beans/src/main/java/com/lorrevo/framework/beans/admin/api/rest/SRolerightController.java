/*
 * Exposes role-right records over HTTP under /api, handing each request straight to the injected
 * SRolerightService and wrapping whatever it returns (a list, a single VO or an int) with
 * getResponseData inherited from AbstractController. No handler keeps state or adds logic of its
 * own. The two list queries read their VO from request parameters, while every write endpoint
 * reads a JSON body. saveSRoleRightTree is the only handler that mixes both sources: a body of
 * tree nodes plus a role number taken from the URL.
 */
package com.lorrevo.framework.beans.admin.api.rest;

import com.lorrevo.framework.beans.admin.service.facade.SRolerightService;
import com.lorrevo.framework.beans.admin.service.vo.SResourceRightTree;
import com.lorrevo.framework.beans.admin.service.vo.SRolerightVO;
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
 * 设置角色权限API
 */
@RestController
@RequestMapping("/api")
public class SRolerightController extends AbstractController {
    @Autowired
    @Qualifier("sRolerightServiceImpl")
    private SRolerightService sRolerightService;

    /**
     * 功能描述：查询角色权限
     *
     **/
    @RequestMapping(value = "/s/rolerights", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<SRolerightVO>> querySRolerightAll(final SRolerightVO vo) {
        // vo has no @RequestBody, so Spring builds it from query or form parameters (for example
        // roleno=R1) rather than from a JSON body. A request with no parameters still yields a
        // fresh VO with its fields unset, not null.
        final List<SRolerightVO> outputVo = sRolerightService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：根据主键查询角色权限（路径中的actid不参与查询）
     *
     * @param roleno, resourceid, orgid
     **/
    @RequestMapping(value = "/s/roleright/{roleno}/{resourceid}/{actid}/{orgid}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<SRolerightVO> queryByPk(@PathVariable("roleno") String roleno,
                                         @PathVariable("resourceid") String resourceid,
                                         @PathVariable("orgid") String orgid) {
        // Only three of the four path segments reach the key, yet a URL must still fill the actid
        // position to match the mapping, e.g. /api/s/roleright/R1/M1/x/O1.
        final SRolerightVO inVo = new SRolerightVO();
        inVo.setRoleno(roleno);
        inVo.setResourceid(resourceid);
        inVo.setOrgid(orgid);
        final SRolerightVO outputVo = sRolerightService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：根据主键删除角色权限
     *
     * @param inSRolerightVo SRolerightVO对象
     **/
    @RequestMapping(value = "/s/roleright", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody SRolerightVO inSRolerightVo) {
        // Delete, update and insert each take the whole VO from the JSON body and return the
        // service's int as it is; what that number means is set by the service.
        final int outputVo = sRolerightService.deleteByPk(inSRolerightVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：根据主键更新角色权限
     *
     * @param inSRolerightVo SRolerightVO对象
     **/
    @RequestMapping(value = "/s/roleright", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody SRolerightVO inSRolerightVo) {
        final int outputVo = sRolerightService.updateByPk(inSRolerightVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：新增角色权限
     *
     * @param inSRolerightVo SRolerightVO对象
     **/
    @RequestMapping(value = "/s/roleright", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertSRoleright(@RequestBody SRolerightVO inSRolerightVo) {
        final int outputVo = sRolerightService.insertSRoleright(inSRolerightVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：查询全部角色权限项
     *
     **/
    @RequestMapping(value = "/s/role/rights/all", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<SRolerightVO>> qrySRoleRightAll(final SRolerightVO vo) {
        // Binds its VO from request parameters like querySRolerightAll does, but calls
        // queryAllByCondition instead of queryAllOwner.
        final List<SRolerightVO> outputVo = sRolerightService.queryAllByCondition(vo);
        return getResponseData(outputVo);
    }


    /**
     * 功能描述：保存角色权限项
     *
     **/
    @RequestMapping(value = "/s/role/right/save", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> saveSRoleRight(@RequestBody SRolerightVO vo) {
        // Saves from one VO in the body, unlike saveSRoleRightTree below, which takes a list of
        // tree nodes.
        final int outputVo = sRolerightService.saveSRoleRight(vo);
        return getResponseData(outputVo);
    }


    /**
     * 功能描述：保存角色权限项
     *
     * @param roleno
     */
    @RequestMapping(value = "/s/role/right/save/{roleno}", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> saveSRoleRightTree(@RequestBody List<SResourceRightTree> vo,
                                             @PathVariable("roleno") String roleno) {
        // The body is a JSON array of SResourceRightTree and the role number comes from the path,
        // so one call covers one role; both go to the service unchanged.
        final int outputVo = sRolerightService.saveSRoleRightTree(vo, roleno);
        return getResponseData(outputVo);
    }
}
