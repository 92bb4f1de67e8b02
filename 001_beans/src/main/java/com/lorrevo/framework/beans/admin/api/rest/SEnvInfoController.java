/*
 * Works out which environment record to report for the running application. The first active
 * Spring profile supplies the environment id, and the service is asked for that record. If no
 * record matches, the service's environment list is queried with an empty filter and the first
 * entry's id is looked up instead, so the endpoint still returns an environment whenever any
 * exist.
 */
package com.lorrevo.framework.beans.admin.api.rest;

import com.lorrevo.framework.beans.admin.service.facade.SEnvInfoService;
import com.lorrevo.framework.beans.admin.service.vo.SEnvInfoVO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class SEnvInfoController extends AbstractController {
    @Autowired
    @Qualifier("sEnvInfoServiceImpl")
    private SEnvInfoService sEnvInfoService;
    @Autowired
    Environment env;

    /**
     * 查询当前环境信息，找不到时取环境列表中的第一条
     * @return SEnvInfoVO
     */
    @RequestMapping(value = "/s/env/info", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SEnvInfoVO> queryCurrentEnvId() {
        // "dev" is used only when no profile is active; with active profiles "prod" and "web" the
        // id becomes "prod".
        String envId = "dev";
        String[] profiles = env.getActiveProfiles();
        logger.info("current environment {}", profiles);
        if (profiles != null && profiles.length > 0) {
            envId = profiles[0];
        }
        SEnvInfoVO outputVo = sEnvInfoService.queryByEnvId(envId);
        if(outputVo == null) {
            SEnvInfoVO envVo = new SEnvInfoVO();
            // An empty VO sets no filter fields; if this list is null or empty, outputVo stays
            // null and is passed to getResponseData as is.
            List<SEnvInfoVO> envList = sEnvInfoService.queryEnvListByPage(envVo);
            if(CollectionUtils.isNotEmpty(envList)) {
                envId = envList.get(0).getEnvId();
                outputVo = sEnvInfoService.queryByEnvId(envId);
            }
        }
        return getResponseData(outputVo);
    }
}
