package com.lorrevo.framework.beans.core.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.github.pagehelper.Page;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class FrameworkServiceTest {

    private final FrameworkService service = new FrameworkService() {
    };

    private static BaseInfo info(String loginUserId) {
        BaseInfo info = new BaseInfo();
        info.setLoginUserId(loginUserId);
        return info;
    }

    @Test
    void beanCopyFillsAndReturnsTheTarget() {
        BaseInfo target = new BaseInfo();
        assertSame(target, service.beanCopy(info("u1"), target));
        assertEquals("u1", target.getLoginUserId());
    }

    @Test
    void beansCopyMakesNewCopies() {
        List<BaseInfo> source = Arrays.asList(info("a"), info("b"));
        List<BaseInfo> copies = service.beansCopy(source, BaseInfo.class);
        assertEquals(2, copies.size());
        assertNotSame(source.get(0), copies.get(0));
        assertEquals("b", copies.get(1).getLoginUserId());
    }

    @Test
    void pageSetPutsTheCountOfAllMatchingRowsOnTheFirstElement() {
        Page<BaseInfo> page = new Page<>(1, 2);
        page.setTotal(5);
        page.add(info("a"));
        page.add(info("b"));
        service.pageSet(page, new BaseInfo());
        assertEquals(Long.valueOf(5), page.get(0).getTotal());

        List<BaseInfo> all = new ArrayList<>(Arrays.asList(info("a"), info("b"), info("c")));
        service.pageSet(all, new BaseInfo());
        assertEquals(Long.valueOf(3), all.get(0).getTotal());
    }
}
