package com.lorrevo.example.service;

import com.lorrevo.framework.beans.core.base.BaseService;

/**
 * The service that DemoController serves at /client/DemoService/...
 */
public interface DemoService extends BaseService<DemoDTO> {
}
