/*
 * Two null-safe string checks that differ on whitespace: isNullorBank treats "  " as blank, while
 * isStrNotEmpty counts it as not empty.
 */
package com.lorrevo.framework.beans.core.util;

/**
 * <p>
 *      字符串工具类
 * </p>
 *
 * @title: StringUtil
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * 为null或空白字符串
     */
    public static boolean isNullorBank(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * 不为null且不为空字符串
     */
    public static boolean isStrNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }
}
