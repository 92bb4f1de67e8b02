/*
 * A generic set of single-record, batch and list operations over one DTO type. Each operation
 * takes a DTO, used as the key, the record or the filter.
 */
package com.lorrevo.framework.beans.core.base;

import java.util.List;

/**
 * <p>
 *      服务基础接口，BaseController的_client方法调用这些方法
 * </p>
 *
 * @title: BaseService
 */
public interface BaseService<DTO> {

    int insert(DTO dto);

    int batchInsert(List<DTO> dtoList);

    int updateByPk(DTO dto);

    int deleteByPk(DTO dto);

    DTO queryByPk(DTO dto);

    List<DTO> queryListByPage(DTO dto);

    List<DTO> queryList(DTO dto);
}
