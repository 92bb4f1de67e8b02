/*
 * Exposes the CRUD operations of an injected service as generic endpoints. Each *_client method
 * takes the request body as the DTO (or a list of DTOs), logs the call with the service's class
 * name, calls the matching service method and returns its result unchanged. The methods carry no
 * mapping annotations of their own; FeignClientAutoRequestMapping registers them as POST routes
 * for direct subclasses. Both type arguments must be concrete classes, because the injected
 * service and getDTOClazz are both resolved from the subclass's declared superclass.
 */
package com.lorrevo.framework.beans.web.controller;

import com.lorrevo.framework.beans.core.base.BaseService;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 *      控制器基础类
 * </p>
 *
 * @title: BaseController
 */
@RequestMapping({"/"})
public class BaseController<DTO, Service extends BaseService<DTO>> extends AbstractController {

    // Injected by type against the Service argument that the concrete subclass declares, so the
    // context must hold a single matching bean, or a primary one.
    @Autowired
    private Service service;

    public Service getService() {
        return this.service;
    }

    // Reads the type argument at the given index (0 for DTO, 1 for Service) from the runtime
    // class's direct superclass. For example, a class declared as extends BaseController<UserDTO,
    // UserService> yields UserDTO for index 0. It throws ClassCastException unless that superclass
    // is parameterized.
    private Class<?> getGenericType(int index) {
        return (Class<?>) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[index];
    }

    public Class<DTO> getDTOClazz() {
        return (Class<DTO>) this.getGenericType(0);
    }

    // Used only in log output; it is the simple name of the service object's runtime class.
    private String getServiceName() {
        return this.getService().getClass().getSimpleName();
    }

    @ResponseBody
    public Integer insert_client(@RequestBody DTO paramDTO) {

        logger.debug("feign client {} insert 调用", this.getServiceName());
        int num = this.getService().insert(paramDTO);
        logger.debug("feign client {} insert 结束，返回 {}", this.getServiceName(), num);
        return num;
    }

    @ResponseBody
    public Integer batchInsert_client(@RequestBody List<DTO> paramDOList) {

        logger.debug("feign client {} batchInsert 调用", this.getServiceName());
        // The whole list goes to the service in one call, and the returned count is whatever the
        // service reports for the batch.
        int num = this.getService().batchInsert(paramDOList);
        logger.debug("feign client {} batchInsert结束，返回 {}", this.getServiceName(), num);
        return num;
    }


    @ResponseBody
    public Integer updateByPk_client(@RequestBody DTO paramDTO) {

        logger.debug("feign client {} updateByPk 调用", this.getServiceName());
        int num = this.getService().updateByPk(paramDTO);
        logger.debug("feign client {} updateByPk 结束，返回 {}", this.getServiceName(), num);
        return num;
    }


    @ResponseBody
    public Integer deleteByPk_client(@RequestBody DTO paramDTO) {

        logger.debug("feign client {} deleteByPk 调用", this.getServiceName());
        int num = this.getService().deleteByPk(paramDTO);
        logger.debug("feign client {} deleteByPk 结束，返回 {}", this.getServiceName(), num);
        return num;
    }

    // Returns the service's result as is, without wrapping it in ResponseData.
    @ResponseBody
    public DTO queryByPk_client(@RequestBody DTO paramDTO) {

        logger.debug("feign client {} queryByP 调用", this.getServiceName());
        DTO outputVO = this.getService().queryByPk(paramDTO);
        logger.debug("feign client {} queryByP 结束，返回 {}", this.getServiceName(), outputVO);
        return outputVO;
    }


    // Unlike queryList_client, this method logs only the size of the returned page, not its
    // contents.
    @ResponseBody
    public List<DTO> queryListByPage_client(@RequestBody DTO paramDTO) {

        logger.debug("feign client {} batchInsert调用", this.getServiceName());
        List<DTO> outputVO = this.getService().queryListByPage(paramDTO);
        logger.debug("feign client {} batchInsert结束，返回 {}", this.getServiceName(), outputVO.size());
        return outputVO;

    }

    @ResponseBody
    public List<DTO> queryList_client(@RequestBody DTO paramDTO) {

        logger.debug("feign client {} batchInsert调用", this.getServiceName());
        List<DTO> outputVO = this.getService().queryList(paramDTO);
        logger.debug("feign client {} batchInsert结束，返回 {}", this.getServiceName(), outputVO);
        return outputVO;

    }
}
