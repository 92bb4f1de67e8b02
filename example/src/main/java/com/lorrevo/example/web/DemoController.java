package com.lorrevo.example.web;

import com.lorrevo.example.service.DemoDTO;
import com.lorrevo.example.service.DemoService;
import com.lorrevo.framework.beans.web.controller.BaseController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * Serves DemoService's _client routes, and reads a record back through the Feign client from within a
 * request, so the session's TGC goes along as a cookie.
 */
@RestController
public class DemoController extends BaseController<DemoDTO, DemoService> {

    @Lazy
    @Autowired
    private com.lorrevo.example.client.DemoService demoClient;

    @GetMapping("/demo/remote/{id}")
    public DemoDTO remote(@PathVariable("id") String id) {
        DemoDTO query = new DemoDTO();
        query.setId(id);
        return demoClient.queryByPk(query);
    }
}
