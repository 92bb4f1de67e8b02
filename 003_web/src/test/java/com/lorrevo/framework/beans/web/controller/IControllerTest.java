/*
 * Tests how IController.getResponseData turns a returned value into code, success and message.
 * Zero, true and other non-null objects succeed with code "0", while negatives, NaN, false and
 * null fail with "-1". The message follows the success flag.
 */
package com.lorrevo.framework.beans.web.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lorrevo.framework.beans.core.vo.ResponseData;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class IControllerTest {

    private final IController controller = new IController() {
    };

    private void assertResult(Object data, String code, boolean success) {
        ResponseData<Object> response = controller.getResponseData(data);
        assertEquals(code, response.getCode());
        assertEquals(success, response.isSuccess());
        assertEquals(success ? "处理成功" : "处理失败", response.getMessage());
    }

    @Test
    void numbersSucceedFromZeroAndFailBelow() {
        assertResult(0, "0", true);
        assertResult(-1, "-1", false);
        // NaN fails even though it is not below zero.
        assertResult(Double.NaN, "-1", false);
    }

    @Test
    void listsSucceedAndCarryTheFirstElementsTotal() {
        // An empty list still succeeds. With no first element there is no total to copy, so total
        // stays null.
        ResponseData<Object> empty = controller.getResponseData(Collections.emptyList());
        assertNull(empty.getTotal());
        assertEquals("0", empty.getCode());
    }

    @Test
    void booleansNullAndOtherObjects() {
        assertResult(true, "0", true);
        assertResult(false, "-1", false);
        assertResult(null, "-1", false);
        assertResult("S", "0", true);
    }
}
