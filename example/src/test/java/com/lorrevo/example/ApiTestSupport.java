/*
 * Base for the example's integration tests. Before each test method, emptyTables clears the admin
 * tables. Subclasses then drive the running app over HTTP through call, post, get and insert,
 * which parse each reply as a JSON tree. The rest and jdbc beans are shared by every subclass.
 * insert asserts that the reply's data field holds 1, so it suits only routes that answer with a
 * row count there.
 */
package com.lorrevo.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.annotation.Import;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Runs the example on a random port with empty admin tables and calls its routes as JSON.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@Import(CookieRecorder.class)
abstract class ApiTestSupport {

    @Autowired
    protected TestRestTemplate rest;
    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void emptyTables() {
        // Deleting rows, rather than relying on a test rollback, is needed because the routes run
        // in the server's own threads and commit their writes, so rows left by one test would
        // reach the next.
        for (String table : new String[]{"s_org", "s_user", "s_user_profile", "s_env_info", "s_role", "s_roleuser",
                "s_resource", "s_resourceaction", "s_roleright"}) {
            jdbc.update("DELETE FROM " + table);
        }
    }

    protected JsonNode call(HttpMethod method, String url, String json) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // A null json sends only the JSON content-type header with no body; the parsed reply body
        // is returned, and callers index into it without a null check.
        return rest.exchange(url, method, new HttpEntity<>(json, headers), JsonNode.class).getBody();
    }

    protected JsonNode post(String url, String json) {
        return call(HttpMethod.POST, url, json);
    }

    protected JsonNode get(String url) {
        return rest.getForObject(url, JsonNode.class);
    }

    /** Inserts through the route and checks that one row was written. */
    protected void insert(String url, String... jsons) {
        for (String json : jsons) {
            // The json text doubles as the assertion message, so a failed insert names the row the
            // route refused.
            assertEquals(1, post(url, json).get("data").asInt(), json);
        }
    }
}
