/*
 * Drives the admin resource routes over HTTP against a small menu set written before each test:
 * SYS under root, M1 and M0 under SYS, and M11 under M1. Each menu has a visit action, and M11
 * also has add. Most assertions read results back through other routes. They check how insert,
 * update, delete cascades, URL rewrites and role-right saves interact. rights collects a role's
 * rows as sorted resource:action strings, so sets compare regardless of order.
 */
package com.lorrevo.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * Admin API: resources (menus), resource actions, role rights and their trees.
 * Menu: SYS > M1 > M11, SYS > M0; each with a "visit" action described 菜单访问, M11 also "add".
 */
class ResourceApiTest extends ApiTestSupport {

    @BeforeEach
    void menu() {
        // Under SYS, M0 has orderid 1 and M1 has orderid 2, so ordered child lists give M0 before
        // M1; the subsCode values in the urls feed the rewrite test.
        insert("/api/s/resource",
                "{\"resourceid\":\"SYS\",\"cnname\":\"System\",\"systempk\":\"S1\",\"parentid\":\"root\",\"orderid\":1,\"url\":\"/s?subsCode=A01\"}",
                "{\"resourceid\":\"M1\",\"cnname\":\"Menu1\",\"systempk\":\"S1\",\"parentid\":\"SYS\",\"orderid\":2,\"url\":\"/m1?subsCode=A01&x=1\"}",
                "{\"resourceid\":\"M0\",\"cnname\":\"Menu0\",\"systempk\":\"S1\",\"parentid\":\"SYS\",\"orderid\":1,\"url\":\"/m0?subsCode=C03\"}",
                "{\"resourceid\":\"M11\",\"cnname\":\"Leaf\",\"systempk\":\"S1\",\"parentid\":\"M1\",\"orderid\":1}");
        // Four visit rows plus M11's add make five action rows in all.
        for (String id : new String[]{"SYS", "M1", "M0", "M11"}) {
            insert("/api/s/resourceaction", "{\"resourceid\":\"" + id + "\",\"actid\":\"visit\",\"descr\":\"菜单访问\"}");
        }
        insert("/api/s/resourceaction", "{\"resourceid\":\"M11\",\"actid\":\"add\",\"descr\":\"新增\"}");
    }

    private Set<String> rights(String roleno) {
        Set<String> result = new TreeSet<>();
        // The role number goes in the query string with no body; each row becomes a string such as
        // M1:visit.
        post("/api/s/role/rights/all?roleno=" + roleno, null).get("data")
                .forEach(r -> result.add(r.get("resourceid").asText() + ":" + r.get("actid").asText()));
        return result;
    }

    @Test
    void resourceJobAndOneLevelMenus() {
        assertEquals("Menu1", get("/api/s/resource/M1").get("data").get("cnname").asText());
        // The PUT carries only resourceid and icon, yet orderid then still reads 2, so fields
        // absent from the body are left as they were.
        assertEquals(1, call(HttpMethod.PUT, "/api/s/resource", "{\"resourceid\":\"M1\",\"icon\":\"i\"}").get("data").asInt());
        assertEquals(2, get("/api/s/resource/M1").get("data").get("orderid").asInt());
        // Page 1 of size 2 returns two rows, while total still counts all four resources.
        assertEquals(2, post("/api/s/resources?page=1&size=2", null).get("data").size());
        assertEquals(4, post("/api/s/resources?page=1&size=2", null).get("total").asInt());
        // onelevel gives the system's top menu SYS; submenus lists SYS's two children, ordered M0
        // then M1.
        assertEquals("SYS", post("/api/admin/menu/onelevel?systempk=S1", null).get("data").get(0).get("resourceid").asText());
        JsonNode subs = post("/api/admin/menu/submenus?parentid=SYS", null).get("data");
        assertEquals("M0", subs.get(0).get("resourceid").asText());
        assertEquals(2, subs.size());

        // Leaving out the required query parameter gives code "-1" in the body instead of an HTTP
        // error.
        JsonNode noSystem = post("/api/admin/menu/onelevel", null);
        assertEquals("-1", noSystem.get("code").asText());
        assertEquals("-1", post("/api/admin/menu/submenus", null).get("code").asText());
        // The tree under SYS lists M0 first, so M1 is at index 1, with M11 as its first child.
        JsonNode tree = post("/api/s/resource/all/SYS?systempk=S1", null);
        assertEquals("M1", tree.get(1).get("id").asText());
        assertEquals("M11", tree.get(1).get("children").get(0).get("id").asText());
    }

    @Test
    void deleteCascadesToActionsRightsAndDescendants() {
        insert("/api/s/roleright", "{\"roleno\":\"R1\",\"resourceid\":\"M1\",\"actid\":\"visit\"}",
                "{\"roleno\":\"R1\",\"resourceid\":\"M11\",\"actid\":\"add\"}");
        // a row elsewhere keeps M11, so the delete fails in the descendants and leaves the whole tree
        jdbc.execute("CREATE TABLE s_resource_ref (resourceid VARCHAR(64) REFERENCES s_resource (resourceid))");
        try {
            jdbc.update("INSERT INTO s_resource_ref VALUES ('M11')");
            // While M11 is referenced, deleting M1 answers -1, M1 is still readable and R1 still
            // holds both rights, so none of the cascade's earlier steps remain.
            assertEquals(-1, call(HttpMethod.DELETE, "/api/s/resource", "{\"resourceid\":\"M1\"}").get("data").asInt());
            assertEquals("Menu1", get("/api/s/resource/M1").get("data").get("cnname").asText());
            assertEquals(2, rights("R1").size());
        } finally {
            // Dropped in finally because the base class does not empty this table, and its row
            // would keep blocking deletes of M11 in later steps.
            jdbc.execute("DROP TABLE s_resource_ref");
        }
        // M1, its action and right, M11, its two actions and right
        assertEquals(7, call(HttpMethod.DELETE, "/api/s/resource", "{\"resourceid\":\"M1\"}").get("data").asInt());
        // Only SYS and M0 and their two visit actions remain after the cascade.
        assertEquals(2, post("/api/s/resources", null).get("data").size());
        assertEquals(2, post("/api/s/resource/action/all", null).get("data").size());
        assertTrue(rights("R1").isEmpty());
    }

    @Test
    void subsCodeRewriteReplacesInsideUrls() {
        // Only SYS and M1 have subsCode=A01 in their url, so two rows change; the code is replaced
        // inside the url, keeping &x=1, and M0's C03 is untouched.
        assertEquals(2, call(HttpMethod.PUT, "/api/s/resource/change/url/subs/code",
                "{\"oldSubsCode\":\"A01\",\"newSubsCode\":\"B02\"}").get("data").asInt());
        assertEquals("/m1?subsCode=B02&x=1", get("/api/s/resource/M1").get("data").get("url").asText());
        assertEquals("/m0?subsCode=C03", get("/api/s/resource/M0").get("data").get("url").asText());
    }

    @Test
    void resourceActionJob() {
        assertEquals("新增", get("/api/s/resourceaction/M11/add").get("data").get("descr").asText());
        // After M11's add is deleted, the four visit actions remain, and M11 has one action left.
        assertEquals(1, call(HttpMethod.PUT, "/api/s/resourceaction", "{\"resourceid\":\"M11\",\"actid\":\"add\",\"flag\":\"1\"}").get("data").asInt());
        assertEquals(1, call(HttpMethod.DELETE, "/api/s/resourceaction", "{\"resourceid\":\"M11\",\"actid\":\"add\"}").get("data").asInt());
        assertEquals(4, post("/api/s/resourceactions", null).get("data").size());
        assertEquals(1, post("/api/s/resource/action/all?resourceid=M11", null).get("data").size());
    }

    @Test
    void roleRightJobAndSaveAddsTheParentRows() {
        insert("/api/s/roleright", "{\"roleno\":\"R9\",\"resourceid\":\"M0\",\"actid\":\"visit\"}");
        assertEquals("visit", get("/api/s/roleright/R9/M0/visit/HQ").get("data").get("actid").asText());
        assertEquals(1, call(HttpMethod.DELETE, "/api/s/roleright", "{\"roleno\":\"R9\",\"resourceid\":\"M0\",\"actid\":\"visit\"}").get("data").asInt());
        // R9's row was the only one, so no role rights remain.
        assertEquals(0, post("/api/s/rolerights", null).get("data").size());

        // Saving visit and add on M11 also writes visit on each ancestor, M1 and SYS, giving four
        // rows.
        post("/api/s/role/right/save", "{\"roleno\":\"R1\",\"resourceid\":\"M11\",\"actIdStr\":\"visit,add\"}");
        assertEquals(new TreeSet<>(Arrays.asList("M1:visit", "M11:add", "M11:visit", "SYS:visit")), rights("R1"));
        // the parents the role already holds are not written again
        assertEquals(1, post("/api/s/role/right/save", "{\"roleno\":\"R1\",\"resourceid\":\"M11\",\"actIdStr\":\"add\"}").get("data").asInt());
        // Saving with add alone replaces R1's actions on M11, so M11:visit is removed, while the
        // ancestor visits stay.
        assertEquals(new TreeSet<>(Arrays.asList("M1:visit", "M11:add", "SYS:visit")), rights("R1"));
    }

    @Test
    void rightsTreeIsCheckedAsTheRoleHoldsAndSavedTreeReplacesTheRights() {
        insert("/api/s/roleright", "{\"roleno\":\"R1\",\"resourceid\":\"SYS\",\"actid\":\"visit\"}",
                "{\"roleno\":\"R1\",\"resourceid\":\"M11\",\"actid\":\"add\"}");
        // SYS is checked because R1 holds SYS:visit, while M1 is not; action nodes hang beneath
        // their menu node, and M11's add is checked since R1 holds it.
        JsonNode sys = post("/api/s/resource/Rights/R1", null).get(0);
        assertTrue(sys.get("checked").asBoolean());
        JsonNode m1 = sys.get("children").get(1);
        assertEquals("M1", m1.get("id").asText());
        assertEquals("open", m1.get("state").asText());
        assertFalse(m1.get("checked").asBoolean());
        JsonNode m11 = m1.get("children").get(0);
        assertEquals("add", m11.get("children").get(0).get("id").asText());
        assertTrue(m11.get("children").get(0).get("checked").asBoolean());

        String first = "[{\"id\":\"SYS\",\"isBase\":true,\"checked\":true,\"children\":[{\"id\":\"M1\",\"isBase\":true,\"checked\":true,"
                + "\"children\":[{\"id\":\"M11\",\"isBase\":true,\"checked\":true,\"children\":[{\"id\":\"add\",\"parentId\":\"M11\",\"checked\":true}]}]}]}]";
        // A tree save replaces the role's rights with the checked nodes, where a checked menu node
        // becomes a visit row: SYS, M1 and M11 visit plus M11 add make 4.
        assertEquals(4, post("/api/s/role/right/save/R1", first).get("data").asInt());
        String second = "[{\"id\":\"SYS\",\"isBase\":true,\"checked\":true,\"children\":[{\"id\":\"M0\",\"isBase\":true,\"checked\":true,\"children\":[]}]}]";
        assertEquals(2, post("/api/s/role/right/save/R1", second).get("data").asInt());
        assertEquals(new TreeSet<>(Arrays.asList("M0:visit", "SYS:visit")), rights("R1"));
        // With every node unchecked, the save leaves R1 with no rights.
        assertEquals(2, post("/api/s/role/right/save/R1", second.replace("\"checked\":true", "\"checked\":false")).get("data").asInt());
        assertTrue(rights("R1").isEmpty());
    }

    @Test
    void usersMenuTreeThroughRoles() {
        // u1 holds R1 and R2, and u2 holds only R2; the saves below give R1 M11 plus its ancestors
        // M1 and SYS, and R2 M0 plus SYS.
        insert("/api/s/roleuser", "{\"roleno\":\"R1\",\"actorno\":\"u1\"}", "{\"roleno\":\"R2\",\"actorno\":\"u1\"}",
                "{\"roleno\":\"R2\",\"actorno\":\"u2\"}");
        post("/api/s/role/right/save", "{\"roleno\":\"R1\",\"resourceid\":\"M11\",\"actIdStr\":\"visit\"}");
        post("/api/s/role/right/save", "{\"roleno\":\"R2\",\"resourceid\":\"M0\",\"actIdStr\":\"visit\"}");

        // u1's tree under SYS lists M0 first, then M1 with M11 beneath; u2 reaches only M0, so SYS
        // has one child for u2.
        JsonNode u1 = post("/api/s/resources/SYS/u1", null);
        assertEquals("M0", u1.get(0).get("id").asText());
        assertEquals("M11", u1.get(1).get("children").get(0).get("id").asText());
        JsonNode u2 = get("/api/s/resources?subsId=root&userId=u2");
        assertEquals(1, u2.get(0).get("children").size());
        // With onlyFirst, u1 gets the two first-level entries under SYS, and u2's first entry
        // comes back without children.
        assertEquals(2, post("/api/s/resources/SYS/u1?onlyFirst=true", null).size());
        assertEquals(0, post("/api/s/resources/SYS/u2?onlyFirst=true", null).get(0).get("children").size());
        assertEquals(2, get("/api/s/resources/onetree?actorno=u1&resourceid=M1").get("data").size());
    }
}
