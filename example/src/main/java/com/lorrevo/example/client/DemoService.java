package com.lorrevo.example.client;

import com.lorrevo.example.service.DemoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Feign client of the demo service: named like the server's service, so OwnFeignContract sends each
 * method to POST /client/DemoService/<method>.
 */
@FeignClient(name = "demo", url = "${example.demo-url}")
public interface DemoService extends BaseService<DemoDTO> {
}
