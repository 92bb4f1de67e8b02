/*
 * Decides whether a URL is exempt from login by testing only its path against Ant-style patterns.
 * setPattern must run first; until then no pattern exists and nothing matches.
 */
package com.lorrevo.framework.beans.ssm.web.filter;

import java.net.URI;

import org.jasig.cas.client.authentication.UrlPatternMatcherStrategy;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.StringUtils;

/**
 * <p>
 *      CAS认证Filter的忽略规则：URL的路径符合逗号分隔的任一Ant规则时不需登录；E4AFilter也用它匹配allowUrl
 * </p>
 *
 * @title: AntPathMatcherStrategy
 */
public class AntPathMatcherStrategy implements UrlPatternMatcherStrategy {

    private final AntPathMatcher pathMatcher = new AntPathMatcher();
    private String[] patterns = new String[0];

    @Override
    public boolean matches(String url) {
        // Scheme, host and query are dropped, so "/api/x?next=/static/y" is tested as "/api/x".
        return matchesPath(URI.create(url).getPath());
    }

    /**
     * 路径（不含协议与主机）符合任一Ant规则
     */
    public boolean matchesPath(String path) {
        for (String pattern : patterns) {
            if (pathMatcher.match(pattern, path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPattern(String pattern) {
        this.patterns = StringUtils.tokenizeToStringArray(pattern, ",");
    }
}
