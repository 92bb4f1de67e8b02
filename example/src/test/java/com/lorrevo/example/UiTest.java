package com.lorrevo.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;

/**
 * The UI part under a context path: the load-libs.js view and files from classpath /front/.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "server.servlet.context-path=/app")
class UiTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void loadLibsCarriesTheContextPath() {
        ResponseEntity<String> response = rest.getForEntity("/static/element-plus/load-libs.js", String.class);
        assertEquals("application/javascript;charset=UTF-8", response.getHeaders().getFirst(HttpHeaders.CONTENT_TYPE));
        String script = response.getBody();
        assertTrue(script.contains("\"/app/static/element-plus/\""), script);
        assertTrue(script.contains("vue.global.prod.js"), script);
    }

    @Test
    void filesUnderFrontStaticAreServed() {
        assertEquals("hello from front\n", rest.getForObject("/static/hello.txt", String.class));
    }
}
