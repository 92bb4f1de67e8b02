/*
 * Checks that only the URL path is tested against comma-separated Ant patterns, and that the space
 * after the comma is ignored.
 */
package com.lorrevo.framework.beans.ssm.web.filter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AntPathMatcherStrategyTest {

    @Test
    void theUrlsPathMatchesAnyOfTheCommaSeparatedPatterns() {
        AntPathMatcherStrategy strategy = new AntPathMatcherStrategy();
        strategy.setPattern("/static/**, /api/public/*");
        assertTrue(strategy.matches("http://localhost:8080/static/element-plus/index.css"));
        // Passes because "?static=1" is not part of the path.
        assertTrue(strategy.matches("http://localhost:8080/api/public/info?static=1"));
        // A single "*" covers one path segment, so "/a/b" is too deep.
        assertFalse(strategy.matches("http://localhost:8080/api/public/a/b"));
        // Fails even though the query mentions /static.
        assertFalse(strategy.matches("http://localhost:8080/api/s/user/info?next=/static/x"));
    }
}
