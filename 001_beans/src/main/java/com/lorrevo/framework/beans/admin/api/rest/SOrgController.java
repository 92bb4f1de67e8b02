/*
 * Exposes organisation records under /api as REST endpoints. Each endpoint turns the request into
 * an SOrgVO, delegates to the sOrgServiceImpl bean, and wraps the result with getResponseData from
 * the base controller. Deletion has no service call of its own; it reuses the update path after
 * marking the record's state.
 */
package com.lorrevo.framework.beans.admin.api.rest;

import com.lorrevo.framework.beans.admin.service.facade.SOrgService;
import com.lorrevo.framework.beans.admin.service.vo.SOrgVO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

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

@RestController
@RequestMapping("/api")
public class SOrgController extends AbstractController {

    @Autowired
    @Qualifier("sOrgServiceImpl")
    private SOrgService sOrgService;

    /**
     * 查询全部记录（根据登录用户变权限）
     * @return list<SOrgVO>
     */
    @RequestMapping(value = "/s/orgs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SOrgVO>> querySOrgAll(SOrgVO vo) {
        // The VO has no @RequestBody, so Spring binds it from request parameters, and its fields
        // act as the filter for queryAllOwner.
        List<SOrgVO> outputVo= sOrgService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键查询单条记录
     * @param organno
     * @return SOrgVO
     */
    @RequestMapping(value = "/s/org/{organno}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SOrgVO> queryByPk(@PathVariable("organno") String organno) {
        // Only the organno key is set, so the service receives a VO whose other fields are unset.
        SOrgVO inVo = new SOrgVO();
        inVo.setOrganno(organno);
        SOrgVO outputVo = sOrgService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键逻辑删除，实质为修改状态码未删除
     * @param inSOrgVo
     * @return int
     */
    @RequestMapping(value = "/s/org", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SOrgVO inSOrgVo) {
        // State "0" marks the row as removed, and updateByPk then writes it by key; a null body
        // skips the marking and is handed to updateByPk unchanged.
        if (Objects.nonNull(inSOrgVo)) {
            inSOrgVo.setState("0");
        }
        // The int from the update is what the client gets back for a delete, not a separate delete
        // count.
        int outputVo=sOrgService.updateByPk(inSOrgVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键更新一条记录
     * @param inSOrgVo
     * @return int
     */
    @RequestMapping(value = "/s/org", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SOrgVO inSOrgVo) {
        int outputVo=sOrgService.updateByPk(inSOrgVo);
        return getResponseData(outputVo);
    }

    /**
     * 插入一条新的机构信息
     * @param inSOrgVo
     * @return int
     */
    @RequestMapping(value = "/s/org", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSOrg(@RequestBody SOrgVO inSOrgVo) {
        // The service's int result is wrapped as it comes; no validation of the body happens at
        // this layer.
        int outputVo=sOrgService.insertSOrg(inSOrgVo);
        return getResponseData(outputVo);
    }

}
