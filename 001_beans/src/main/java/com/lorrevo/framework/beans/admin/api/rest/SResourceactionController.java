/*
 * Exposes resource action records under /api, where one action is identified by the pair of
 * resourceid and actid. Each endpoint maps the request to an SResourceactionVO, calls one method
 * on the sResourceactionServiceImpl bean, and wraps the result with getResponseData. The
 * controller keeps no state of its own beyond the injected service.
 */
package com.lorrevo.framework.beans.admin.api.rest;

import com.lorrevo.framework.beans.admin.service.facade.SResourceactionService;
import com.lorrevo.framework.beans.admin.service.vo.SResourceactionVO;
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

@RestController
@RequestMapping("/api")
public class SResourceactionController extends AbstractController {

    @Autowired
    @Qualifier("sResourceactionServiceImpl")
    private SResourceactionService sResourceactionService;

    /**
     * 查询全部记录
     * @return list<SResourceactionVO>
     */
    @RequestMapping(value = "/s/resourceactions", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SResourceactionVO>> querySResourceactionAll(SResourceactionVO vo) {
        // Bound from request parameters and sent to queryAllOwner, while qrySResourceAction below
        // sends the same kind of filter VO to queryAllByCondition.
        List<SResourceactionVO> outputVo= sResourceactionService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键查询单条记录
     * @param resourceid,actid
     * @return SResourceactionVO
     */
    @RequestMapping(value = "/s/resourceaction/{resourceid}/{actid}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SResourceactionVO> queryByPk(@PathVariable("resourceid") String resourceid,@PathVariable("actid") String actid) {
        // Both path segments together form the key, so the service receives a VO with only
        // resourceid and actid set.
        SResourceactionVO inVo = new SResourceactionVO();
        inVo.setResourceid(resourceid);
        inVo.setActid(actid);
        SResourceactionVO outputVo = sResourceactionService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键删除一条记录
     * @param inSResourceactionVo
     * @return int
     */
    @RequestMapping(value = "/s/resourceaction", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SResourceactionVO inSResourceactionVo) {
        // The body must carry both key fields for the row to be found; the service's count is
        // passed through unchanged.
        int outputVo= sResourceactionService.deleteByPk(inSResourceactionVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键更新一条记录
     * @param inSResourceactionVo
     * @return int
     */
    @RequestMapping(value = "/s/resourceaction", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SResourceactionVO inSResourceactionVo) {

        // As with delete, the JSON body supplies the composite key together with the new values.
        int outputVo= sResourceactionService.updateByPk(inSResourceactionVo);
        return getResponseData(outputVo);
    }

    /**
     * 插入一条新资源动作信息
     * @param inSResourceactionVo
     * @return int
     */
    @RequestMapping(value = "/s/resourceaction", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSResourceaction(@RequestBody SResourceactionVO inSResourceactionVo) {
        // The new action is written as given in the body; its key pair is not checked for
        // duplicates at this layer.
        int outputVo=sResourceactionService.insertSResourceaction(inSResourceactionVo);
        return getResponseData(outputVo);
    }

    /**
     * 查询全部记录
     * @return list<SResourceactionVO>
     */
    @RequestMapping(value = "/s/resource/action/all", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SResourceactionVO>> qrySResourceAction(SResourceactionVO vo) {
        // Takes the same parameter binding as querySResourceactionAll but uses a different service
        // query, reached on its own path.
        List<SResourceactionVO> outputVo= sResourceactionService.queryAllByCondition(vo);
        return getResponseData(outputVo);
    }

}
