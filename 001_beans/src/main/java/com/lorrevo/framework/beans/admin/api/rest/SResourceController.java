/*
 * Serves the resource (menu) endpoints under /api: plain CRUD delegated to the
 * sResourceServiceImpl bean, menu lookups by parent, and several tree views. Most tree endpoints
 * fetch a flat SResourceVO list from the service and hand it to TreeNodeUtil with a subsystem id
 * as the root, returning the bare list rather than a ResponseData wrapper. queryMenuOneTree builds
 * its own index instead, and findMenuTreeChild walks that index depth first to flatten one
 * subtree. Role rights are built as a tree in the same way, and then their second level is marked
 * open.
 */
package com.lorrevo.framework.beans.admin.api.rest;

import com.lorrevo.framework.beans.admin.dao.domain.SubsCodeBase;
import com.lorrevo.framework.beans.admin.service.facade.SResourceService;
import com.lorrevo.framework.beans.admin.service.vo.SResourceRightTree;
import com.lorrevo.framework.beans.admin.service.vo.SResourceRightVO;
import com.lorrevo.framework.beans.admin.service.vo.SResourceTree;
import com.lorrevo.framework.beans.admin.service.vo.SResourceVO;
import com.lorrevo.framework.beans.core.util.StringUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.ssm.util.TreeNodeUtil;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class SResourceController extends AbstractController {

    @Autowired
    @Qualifier("sResourceServiceImpl")
    private SResourceService sResourceService;

    /**
     * 查询全部记录
     * @return list<SResourceVO>
     */
    @RequestMapping(value = "/s/resources", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SResourceVO>> querySResourceAll(SResourceVO vo) {
        // Bound from request parameters; POST on /s/resources comes here, while GET on the same
        // path goes to querySubsMenusAll.
        List<SResourceVO> outputVo= sResourceService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键查询单条记录
     * @param resourceid
     * @return SResourceVO
     */
    @RequestMapping(value = "/s/resource/{resourceid}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SResourceVO> queryByPk(@PathVariable("resourceid") String resourceid) {
        SResourceVO inVo = new SResourceVO();
        inVo.setResourceid(resourceid);
        SResourceVO outputVo = sResourceService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键删除一条记录
     * @param inSResourceVo
     * @return int
     */
    @RequestMapping(value = "/s/resource", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SResourceVO inSResourceVo) {
        int outputVo= sResourceService.deleteByPk(inSResourceVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键更新一条记录
     * @param inSResourceVo
     * @return int
     */
    @RequestMapping(value = "/s/resource", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SResourceVO inSResourceVo) {

        int outputVo= sResourceService.updateByPk(inSResourceVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过系统累编码更换所有的地址
     * @return int
     */
    @RequestMapping(value = "/s/resource/change/url/subs/code", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateBySubsCode(@RequestBody SubsCodeBase subsCodeBase) {

        // SubsCodeBase carries the subsystem code whose resource URLs the service rewrites in one
        // call; the int returned is the service's result, passed through.
        int outputVo = sResourceService.updateUrlBySubsCode(subsCodeBase);
        return getResponseData(outputVo);
    }

    /**
     * 插入一条资源信息
     * @param inSResourceVo
     * @return int
     */
    @RequestMapping(value = "/s/resource", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSResource(@RequestBody SResourceVO inSResourceVo) {
        int outputVo=sResourceService.insertSResource(inSResourceVo);
        return getResponseData(outputVo);
    }

    /**
     * 查询系统的一级菜单
     * @return list<SResourceVO>
     */
    @RequestMapping(value = "/admin/menu/onelevel", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SResourceVO>> queryOneLevelAll(SResourceVO vo) {
        // A blank systempk returns code "-1" with success false before any query runs.
        if(StringUtil.isNullorBank(vo.getSystempk())){
            return ResponseData.create(null,"-1", "系统标识为空，无法获取",false);
        }
        // Top-level menus are those whose parentid is the literal "root", so any parentid the
        // caller supplied is overwritten.
        vo.setParentid("root");
        List<SResourceVO> outputVo= sResourceService.queryAllByCondition(vo);
        return getResponseData(outputVo);
    }

    /**
     * 查询指定菜单的子菜单
     * @return list<SResourceVO>
     */
    @RequestMapping(value = "/admin/menu/submenus", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SResourceVO>> querySubmenusAll(SResourceVO vo) {
        // Unlike queryOneLevelAll, the caller's parentid is used as given, so the query returns
        // the menus under that parent, as filtered by queryAllByCondition.
        if(StringUtil.isNullorBank(vo.getParentid())){
            return ResponseData.create(null,"-1", "菜单标识为空，无法获取",false);
        }
        List<SResourceVO> outputVo= sResourceService.queryAllByCondition(vo);
        return getResponseData(outputVo);
    }

    /**
     * 通过应用系统编码和用户查询目录树
     * @return SResourceTree
     */
    @RequestMapping(value = "/s/resources/{subsId}/{actorno}", method = RequestMethod.POST)
    @ResponseBody
    public List<SResourceTree> queryMenusAll(@PathVariable("subsId") String subsId,@PathVariable("actorno") String actorno,
                                             @RequestParam(value = "onlyFirst", required = false) boolean onlyFirst) {
        // onlyFirst is a primitive boolean, so Spring binds a missing parameter as false and the
        // actor's full resource list is used.
        List<SResourceTree> outputVo = null;
        List<SResourceVO> result = Collections.emptyList();
        if(onlyFirst){
            SResourceVO params = new SResourceVO();
            // With onlyFirst, the query is narrowed to resources whose parent is subsId for this
            // login user, through the non-paging service call.
            params.setParentid(subsId);
            params.setLoginUserId(actorno);
            result = sResourceService.queryAllOwnerNoPage(params);
        }else{
            result = sResourceService.queryAllByActorno(actorno);
        }
        // A null service result leaves outputVo null, and that null is returned as the body; an
        // empty list still goes through TreeNodeUtil.
        if(Objects.nonNull(result)){
            outputVo = TreeNodeUtil.getSResourceTree(result,subsId);
        }
        return outputVo;
    }


    @RequestMapping(value = "/s/resources/onetree", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<List<SResourceVO>> queryMenuOneTree(@RequestParam("actorno") String actorno,@RequestParam("resourceid") String resourceid){
        List<SResourceVO> result = sResourceService.queryAllByActorno(actorno);
        List<SResourceVO> output = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(result)) {
            // One map holds two kinds of keys: a resourceid maps to its VO, and "$$pkey-" plus a
            // parent id maps to that parent's children, in the order the service returned them. If
            // two results share a resourceid, the later one replaces the node entry, but both stay
            // in their parent's child list.
            Map<String,Object> map=new HashMap<>();
            for(SResourceVO re:result) {
                map.put(re.getResourceid(), re);
                String parentId = re.getParentid();
                // 拼上固定的key作为父级节点
                String pkey = "$$pkey-" + parentId;
                List<SResourceVO> children = (List) map.get(pkey);
                if (children == null) {
                    children = new ArrayList<>();
                    map.put(pkey, children);
                }
                children.add(re);
            }
            // The requested resource becomes the root of the output; if the actor has no resource
            // with that id, an empty list is returned.
            SResourceVO root = (SResourceVO) map.get(resourceid);
            if(root!=null) {
                output.add(root);
                // Output is depth-first pre-order: for root A with children B then C, and D under
                // B, the list is A, B, D, C.
                findMenuTreeChild(resourceid,map,output);
            }
        }
        return getResponseData(output);
    }

    /**
     * Appends every descendant of parentId found in the index, each node followed by its own
     * subtree, recursing one level per call; a node with no "$$pkey-" entry ends that branch.
     */
    private void findMenuTreeChild(String parentId,Map<String,Object> map,List<SResourceVO> output){
        String pkey =  "$$pkey-" + parentId;
        List<SResourceVO> children = (List) map.get(pkey);
        if (children != null) {
            for(SResourceVO re:children){
                output.add(re);
                findMenuTreeChild(re.getResourceid(),map,output);
            }
        }
    }

    /**
     * 通过应用系统编码查询目录树
     * @return SResourceTree
     */
    @RequestMapping(value = "/s/resources", method = RequestMethod.GET)
    @ResponseBody
    public List<SResourceTree> querySubsMenusAll(@RequestParam("subsId") String subsId, @RequestParam(value = "userId", required = false) String actorno,
                                                 @RequestParam(value = "onlyFirst", required = false) boolean onlyFirst) {
        // userId is optional, so actorno may be null and is passed to the service as is; a missing
        // onlyFirst binds as false, as in the POST variant.
        List<SResourceTree> outputVo = null;
        List<SResourceVO> result = Collections.emptyList();
        if(onlyFirst){
            SResourceVO params = new SResourceVO();
            params.setParentid(subsId);
            params.setLoginUserId(actorno);
            result = sResourceService.queryAllOwnerNoPage(params);
        }else{
            result = sResourceService.queryAllByActorno(actorno);
        }
        if(Objects.nonNull(result)){
            outputVo = TreeNodeUtil.getSResourceTree(result,subsId);
        }
        return outputVo;
    }

    /**
     * 按条件查询目录树
     * @return SResourceTree
     */
    @RequestMapping(value = "/s/resource/all/{subsId}", method = RequestMethod.POST)
    @ResponseBody
    public List<SResourceTree> queryMenusAll(SResourceVO vo,@PathVariable("subsId") String subsId) {
        // The filter VO comes from request parameters; subsId only names the tree root given to
        // TreeNodeUtil and does not filter the query.
        List<SResourceTree> outputVo = null;
        List<SResourceVO> result = sResourceService.queryAllByCondition(vo);
        if(Objects.nonNull(result)){
            outputVo = TreeNodeUtil.getSResourceTree(result,subsId);
        }
        return outputVo;
    }

    /**
     * 通过角色编号查询目录权限
     * @return SResourceTree
     */
    @RequestMapping(value = "/s/resource/Rights/{roleno}", method = RequestMethod.POST)
    @ResponseBody
    public List<SResourceRightTree> queryMenusRights(@PathVariable("roleno") String roleno) {
        List<SResourceRightTree> outputVo = null;
        // The role's rights come back flat and are shaped into a tree; a null result returns a
        // null body.
        List<SResourceRightVO> result = sResourceService.queryMenusRights(roleno);
        if(Objects.nonNull(result)){
            outputVo = TreeNodeUtil.getSResourceRightTree(result);
            // Only the direct children of each top-level node get state "open"; the top level and
            // any deeper levels keep the state TreeNodeUtil gave them.
            if(CollectionUtils.isNotEmpty(outputVo)) {
                for (SResourceRightTree t : outputVo) {
                    if (CollectionUtils.isNotEmpty(t.getChildren())) {
                        for (SResourceRightTree child : t.getChildren()) {
                            child.setState("open");
                        }
                    }
                }
            }
        }
        return outputVo;
    }
}
