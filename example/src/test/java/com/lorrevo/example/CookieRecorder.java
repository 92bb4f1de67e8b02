/*
 * Test filter, imported by ApiTestSupport, that appends the Cookie header of each request whose
 * URI starts with /client/ to a static list and then passes the request on. An absent header is
 * stored as the text "null". The list lives across tests and is never cleared here, so tests that
 * read it clear it first.
 */
package com.lorrevo.example;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Records the Cookie header of each request to a /client/ route, so tests can see what Feign sent.
 */
@TestConfiguration
class CookieRecorder extends OncePerRequestFilter {

    static final List<String> CLIENT_COOKIES = new ArrayList<>();

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        if (request.getRequestURI().startsWith("/client/")) {
            CLIENT_COOKIES.add(String.valueOf(request.getHeader("Cookie")));
        }
        chain.doFilter(request, response);
    }
}
