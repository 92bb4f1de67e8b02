/*
 * Serves role records under /api through the sRoleServiceImpl bean, plus one query that lists
 * roles against an actor's current assignments. That query first reads the actor's role-user rows
 * from the sRoleuserServiceImpl bean and collects their role numbers. It then passes those numbers
 * to the role service's queryAllFilterList, or falls back to all roles when the actor has none.
 * Every endpoint wraps its result with getResponseData.
 */
package com.lorrevo.framework.beans.admin.api.rest;

import com.lorrevo.framework.beans.admin.service.facade.SRoleService;
import com.lorrevo.framework.beans.admin.service.facade.SRoleuserService;
import com.lorrevo.framework.beans.admin.service.vo.SRoleVO;
import com.lorrevo.framework.beans.admin.service.vo.SRoleuserVO;
import com.lorrevo.framework.beans.core.util.StringUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class SRoleController extends AbstractController {

    @Autowired
    @Qualifier("sRoleServiceImpl")
    private SRoleService sRoleService;

    /**
     * Used only by getRoleNosByActorNo, to read which roles an actor already holds.
     */
    @Autowired
    @Qualifier("sRoleuserServiceImpl")
    private SRoleuserService sRoleuserService;

    /**
     * 查询全部记录
     * @return list<SRoleVO>
     */
    @RequestMapping(value = "/s/roles", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SRoleVO>> querySRoleAll(SRoleVO vo) {
        // Bound from request parameters; the VO's fields act as the filter for queryAllOwner.
        List<SRoleVO> outputVo= sRoleService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键查询单条记录
     * @param roleno
     * @return SRoleVO
     */
    @RequestMapping(value = "/s/role/{roleno}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SRoleVO> queryByPk(@PathVariable("roleno") String roleno) {
        SRoleVO inVo = new SRoleVO();
        inVo.setRoleno(roleno);
        SRoleVO outputVo = sRoleService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键删除一条记录
     * @param inSRoleVo
     * @return int
     */
    @RequestMapping(value = "/s/role", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SRoleVO inSRoleVo) {
        // Unlike the organisation delete, this calls the service's deleteByPk directly rather than
        // updating a state field.
        int outputVo= sRoleService.deleteByPk(inSRoleVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键更新一条记录
     * @param inSRoleVo
     * @return int
     */
    @RequestMapping(value = "/s/role", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SRoleVO inSRoleVo) {

        int outputVo= sRoleService.updateByPk(inSRoleVo);
        return getResponseData(outputVo);
    }

    /**
     * 插入一条角色信息
     * @param inSRoleVo
     * @return int
     */
    @RequestMapping(value = "/s/role", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSRole(@RequestBody SRoleVO inSRoleVo) {
        int outputVo=sRoleService.insertSRole(inSRoleVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/s/roles/not/used", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SRoleVO>> qryNotSelectSRoleAll(SRoleuserVO sRoleuserVO) {
        // The actor comes from an SRoleuserVO bound from request parameters; a blank actorno
        // returns at once with a null payload and no service call.
        List<SRoleVO> outputVo = null;
        String actorNo = sRoleuserVO.getActorno();
        if (StringUtil.isNullorBank(actorNo)) {
            return getResponseData(outputVo);
        }
        List<String> roleNos = getRoleNosByActorNo(actorNo);
        // With actor roles R1 and R2, the list [R1, R2] goes to queryAllFilterList; with none,
        // getRoleNosByActorNo returns null, and every role matching an empty SRoleVO filter is
        // returned.
        if (Objects.nonNull(roleNos) && roleNos.size() > 0) {
            outputVo = sRoleService.queryAllFilterList(roleNos);
        } else {
            outputVo = sRoleService.queryAllByCondition(new SRoleVO());
        }
        return getResponseData(outputVo);
    }

    /**
     * Returns null rather than an empty list when the actor has no role-user rows, which is why
     * the caller checks both null and size.
     */
    private List<String> getRoleNosByActorNo(String actorNo) {
        SRoleuserVO sRoleuserVO = new SRoleuserVO();
        sRoleuserVO.setActorno(actorNo);
        List<SRoleuserVO> sRoleUserVOS = sRoleuserService.queryAllByCondition(sRoleuserVO);
        if (Objects.isNull(sRoleUserVOS) || sRoleUserVOS.size() == 0) {
            return null;
        }
        // Role numbers keep the order of the service's rows, and duplicates are not removed.
        return sRoleUserVOS.stream().map(SRoleuserVO::getRoleno).collect(Collectors.toList());
    }

}
