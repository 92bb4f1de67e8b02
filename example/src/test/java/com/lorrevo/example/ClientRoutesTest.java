/*
 * Exercises the example's generic client routes and file transfer against a live app. The
 * autowired DemoService Feign client calls the /client/DemoService routes, and the last step posts
 * plain JSON to one of the same routes. Steps in the first test build on rows written by earlier
 * calls. The second test uploads two files as multipart parts and downloads them together.
 */
package com.lorrevo.example;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.lorrevo.example.client.DemoService;
import com.lorrevo.example.service.DemoDTO;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * The web library: BaseController's _client routes reached by a Feign client through OwnFeignContract,
 * upload and download.
 */
class ClientRoutesTest extends ApiTestSupport {

    @Autowired
    private DemoService demoClient;

    /**
     * Fields left null let the query calls match on the field that is set, for example name "b"
     * alone.
     */
    private static DemoDTO dto(String id, String name) {
        DemoDTO dto = new DemoDTO();
        dto.setId(id);
        dto.setName(name);
        return dto;
    }

    @Test
    void everyClientRouteThroughTheFeignClient() {
        assertEquals(1, demoClient.insert(dto("1", "a")));
        // Inserting the same id again answers -1 instead of throwing.
        assertEquals(-1, demoClient.insert(dto("1", "a")));
        assertEquals(2, demoClient.batchInsert(Arrays.asList(dto("2", "b"), dto("3", "b"))));
        assertEquals(1, demoClient.updateByPk(dto("1", "b")));
        assertEquals("b", demoClient.queryByPk(dto("1", null)).getName());
        // After row 1 is renamed to b, rows 1, 2 and 3 all match name b, so three rows are
        // returned.
        assertEquals(3, demoClient.queryListByPage(dto(null, "b")).size());
        assertEquals(1, demoClient.deleteByPk(dto("2", null)));
        // Deleting id 2 leaves ids 1 and 3 named b, and a query by id 2 then returns null.
        assertEquals(2, demoClient.queryList(dto(null, "b")).size());
        assertNull(demoClient.queryByPk(dto("2", null)));
        // Posted directly, the route returns the record itself, not wrapped in a data field.
        assertEquals("b", post("/client/DemoService/queryByPk", "{\"id\":\"3\"}").get("name").asText());
    }

    @Test
    void uploadThenDownloadTwoFiles() {
        byte[] first = {1, 2, 3, 0, (byte) 255};
        byte[] second = "second file".getBytes(StandardCharsets.UTF_8);
        upload("first.bin", first);
        upload("second.txt", second);
        // Download takes a comma-separated list of names and returns their bytes joined in list
        // order: 5 + 11 = 16 bytes here.
        byte[] both = rest.postForObject("/api/download", "first.bin,second.txt", byte[].class);
        byte[] expected = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, expected, first.length, second.length);
        assertArrayEquals(expected, both);
        // For a missing name the reply is JSON with data "F" rather than bytes.
        assertEquals("F", post("/api/download", "missing.bin").get("data").asText());
    }

    private void upload(String name, byte[] content) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // ByteArrayResource has no filename of its own; without the override, the part would be
        // sent as a plain form field rather than as a file.
        form.add("file", new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return name;
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        assertEquals("S", rest.postForObject("/api/upload", new HttpEntity<>(form, headers), JsonNode.class)
                .get("data").asText());
    }
}
