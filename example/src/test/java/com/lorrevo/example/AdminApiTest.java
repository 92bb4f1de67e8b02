/*
 * Exercises the admin HTTP API through helpers from ApiTestSupport (insert, get, post, call,
 * jdbc), and calls three services directly for the organisation-scope queries. The tests cover
 * CRUD for organisations, users, profiles, roles and role-user links. They also check that org and
 * user deletes are logical, paging totals, the environment fallback, and how assigning roles
 * replaces earlier ones.
 */
package com.lorrevo.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorrevo.framework.beans.admin.service.facade.SOrgService;
import com.lorrevo.framework.beans.admin.service.facade.SRoleService;
import com.lorrevo.framework.beans.admin.service.facade.SUserProfileService;
import com.lorrevo.framework.beans.admin.service.vo.SOrgVO;
import com.lorrevo.framework.beans.admin.service.vo.SRoleVO;
import com.lorrevo.framework.beans.admin.service.vo.SUserProfileVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

/**
 * Admin API: orgs, users, user profiles, env info, roles, role users.
 */
class AdminApiTest extends ApiTestSupport {

    @Autowired
    private SOrgService sOrgService;
    @Autowired
    private SRoleService sRoleService;
    @Autowired
    private SUserProfileService sUserProfileService;

    /**
     * Collects one field per row as text, keeping row order, so assertions can compare ordered
     * lists.
     */
    private static List<String> values(JsonNode rows, String field) {
        List<String> result = new ArrayList<>();
        rows.forEach(row -> result.add(row.get(field).asText()));
        return result;
    }

    /** HQ > BR1 > BR2, and X apart; u1 in HQ, u2 in BR1, u3 in X. */
    private void orgsAndUsers() {
        insert("/api/s/org", "{\"organno\":\"HQ\",\"organname\":\"Head\"}", "{\"organno\":\"BR1\",\"suporganno\":\"HQ\"}",
                "{\"organno\":\"BR2\",\"suporganno\":\"BR1\"}", "{\"organno\":\"X\"}");
        insert("/api/s/user", "{\"actorno\":\"u1\",\"actorname\":\"One\",\"password\":\"p1\",\"orgid\":\"HQ\",\"state\":\"1\"}",
                "{\"actorno\":\"u2\",\"orgid\":\"BR1\"}", "{\"actorno\":\"u3\",\"orgid\":\"X\"}");
    }

    @Test
    void orgJobWithLogicalDeleteAndPaging() {
        orgsAndUsers();
        assertEquals("Head", get("/api/s/org/HQ").get("data").get("organname").asText());
        // PUT sends only telnum, yet organname still reads "Head" below, so unsent fields are
        // kept.
        assertEquals(1, call(HttpMethod.PUT, "/api/s/org", "{\"organno\":\"HQ\",\"telnum\":\"123\"}").get("data").asInt());
        // The org stays readable with state "0", so the delete is logical.
        assertEquals(1, call(HttpMethod.DELETE, "/api/s/org", "{\"organno\":\"HQ\"}").get("data").asInt());
        JsonNode hq = get("/api/s/org/HQ").get("data");
        assertEquals("0", hq.get("state").asText());
        assertEquals("Head", hq.get("organname").asText());

        // Four orgs with size 3 leave X alone on page 2. The total still counts all 4, including
        // the deleted HQ.
        JsonNode page = post("/api/s/orgs?page=2&size=3", null);
        assertEquals(4, page.get("total").asInt());
        assertEquals(values(page.get("data"), "organno"), Collections.singletonList("X"));
        // Without page and size, every org is returned.
        assertEquals(4, post("/api/s/orgs", null).get("data").size());
    }

    @Test
    void currOrgAndCurrDownOrgLimits() {
        orgsAndUsers();
        SOrgVO byUser = new SOrgVO();
        byUser.setLoginUserId("u2");
        // u2 sits in BR1, so its own org is BR1, and BR1 with everything below it is BR1 and BR2.
        assertEquals(values(toJson(sOrgService.queryAllCurrOrg(byUser)), "organno"), Collections.singletonList("BR1"));
        assertEquals(values(toJson(sOrgService.queryAllCurrDownOrg(byUser)), "organno"), Arrays.asList("BR1", "BR2"));
        byUser.setLoginUserId("u1");
        // From u1 in HQ the downward set is HQ, BR1 and BR2, and leaves out the separate root X.
        assertEquals(3, sOrgService.queryAllCurrDownOrg(byUser).size());
        // With no login user there is no limit, so all four orgs come back.
        assertEquals(4, sOrgService.queryAllCurrDownOrg(new SOrgVO()).size());

        insert("/api/s/role", "{\"roleno\":\"R1\",\"orgid\":\"HQ\"}", "{\"roleno\":\"R2\",\"orgid\":\"BR2\"}", "{\"roleno\":\"R3\",\"orgid\":\"X\"}");
        SRoleVO roles = new SRoleVO();
        roles.setLoginUserId("u1");
        // u1 sees R1 in HQ and R2 in BR2, but not R3 in X; only R1 is in HQ itself.
        assertEquals(2, sRoleService.queryAllCurrDownOrg(roles).size());
        assertEquals(1, sRoleService.queryAllCurrOrg(roles).size());

        insert("/api/s/user/profile", "{\"actorno\":\"u2\",\"userTheme\":\"dark\"}", "{\"actorno\":\"u3\"}");
        SUserProfileVO profiles = new SUserProfileVO();
        profiles.setLoginUserId("u1");
        // Profiles are scoped through their owner's org: u2 in BR1 falls under HQ and u3 in X does
        // not. No profiled user sits in HQ itself, so the own-org query is empty.
        assertEquals("u2", sUserProfileService.queryAllCurrDownOrg(profiles).get(0).getActorno());
        assertEquals(0, sUserProfileService.queryAllCurrOrg(profiles).size());
    }

    private JsonNode toJson(Object value) {
        return new ObjectMapper().valueToTree(value);
    }

    @Test
    void userJobWithLogicalDeleteAndPasswordReset() {
        orgsAndUsers();
        assertEquals("One", get("/api/s/user/u1").get("data").get("actorname").asText());
        assertEquals(1, call(HttpMethod.DELETE, "/api/s/user", "{\"actorno\":\"u1\"}").get("data").asInt());
        // The reset works even on the deleted u1, which keeps state "0" and now has password
        // "new".
        assertEquals(1, post("/api/user/reset/pwd", "{\"actorno\":\"u1\",\"password\":\"new\"}").get("data").asInt());
        JsonNode u1 = get("/api/s/user/u1").get("data");
        assertEquals("0", u1.get("state").asText());
        assertEquals("new", u1.get("password").asText());
        // A total of 3 counts the deleted u1, while the page holds at most 2.
        assertEquals(3, post("/api/s/users?page=1&size=2", null).get("total").asInt());
    }

    @Test
    void userProfileJob() {
        insert("/api/s/user/profile", "{\"actorno\":\"u1\",\"userTheme\":\"dark\"}", "{\"actorno\":\"u2\"}");
        // Only userAvatar is sent, and userTheme stays "dark".
        assertEquals(1, call(HttpMethod.PUT, "/api/s/user/profile", "{\"actorno\":\"u1\",\"userAvatar\":\"a.png\"}").get("data").asInt());
        JsonNode u1 = get("/api/s/user/profile/u1").get("data");
        assertEquals("dark", u1.get("userTheme").asText());
        assertEquals("a.png", u1.get("userAvatar").asText());
        assertEquals(1, call(HttpMethod.DELETE, "/api/s/user/profile", "{\"actorno\":\"u2\"}").get("data").asInt());
        assertEquals(1, post("/api/s/user/profiles", null).get("data").size());
    }

    @Test
    void envInfoFallsBackToTheFirstListed() {
        // prod is returned as the first row while no dev row exists. Adding dev changes the answer
        // to Development, so the first row is only a fallback.
        jdbc.update("INSERT INTO s_env_info (envId, envName) VALUES (?, ?), (?, ?)", "prod", "Production", "test", "Test");
        assertEquals("prod", get("/api/s/env/info").get("data").get("envId").asText());
        jdbc.update("INSERT INTO s_env_info (envId, envName) VALUES (?, ?)", "dev", "Development");
        assertEquals("Development", get("/api/s/env/info").get("data").get("envName").asText());
    }

    @Test
    void roleJobAndRolesNotYetAssigned() {
        insert("/api/s/role", "{\"roleno\":\"R1\",\"rolename\":\"Admin\"}", "{\"roleno\":\"R2\"}", "{\"roleno\":\"R3\"}");
        assertEquals(1, call(HttpMethod.PUT, "/api/s/role", "{\"roleno\":\"R1\",\"rolename\":\"Root\"}").get("data").asInt());
        assertEquals("Root", get("/api/s/role/R1").get("data").get("rolename").asText());
        assertEquals(1, call(HttpMethod.DELETE, "/api/s/role", "{\"roleno\":\"R3\"}").get("data").asInt());
        assertEquals(2, post("/api/s/roles", null).get("data").size());

        // Before any assignment, u1 lacks both remaining roles R1 and R2; the deleted R3 is not
        // offered.
        assertEquals(2, post("/api/s/roles/not/used?actorno=u1", null).get("data").size());
        insert("/api/s/roles/user", "{\"roleno\":\"R1\",\"actorno\":\"u1\"}");
        assertEquals(values(post("/api/s/roles/not/used?actorno=u1", null).get("data"), "roleno"), Collections.singletonList("R2"));
        // Without actorno the call fails with code "-1".
        assertEquals("-1", post("/api/s/roles/not/used", null).get("code").asText());
    }

    @Test
    void roleUserJobAndSavingReplacesTheUsersRoles() {
        insert("/api/s/role", "{\"roleno\":\"R1\",\"rolename\":\"Admin\"}", "{\"roleno\":\"R2\",\"rolename\":\"Ops\"}",
                "{\"roleno\":\"R3\",\"rolename\":\"Guest\"}");
        insert("/api/s/roleuser", "{\"roleno\":\"R1\",\"actorno\":\"u1\"}", "{\"roleno\":\"R1\",\"actorno\":\"u2\"}");
        assertEquals("u2", get("/api/s/roleuser/R1/u2").get("data").get("actorno").asText());
        // A role-user row is keyed by roleno plus actorno, as the path /R1/u2 shows, and this PUT
        // changes orgid on that pair.
        assertEquals(1, call(HttpMethod.PUT, "/api/s/roleuser", "{\"roleno\":\"R1\",\"actorno\":\"u2\",\"orgid\":\"HQ\"}").get("data").asInt());
        assertEquals(1, call(HttpMethod.DELETE, "/api/s/roleuser", "{\"roleno\":\"R1\",\"actorno\":\"u2\"}").get("data").asInt());

        Function<String, List<String>> rolesOf = actorno -> values(post("/api/s/role/user/all?actorno=" + actorno, null).get("data"), "rolename");
        // Saving two roles returns 2 and replaces u1's earlier R1, so the names read back as Ops,
        // then Guest.
        assertEquals(2, post("/api/s/roles/user/save", "{\"actorno\":\"u1\",\"roleNos\":[\"R2\",\"R3\"]}").get("data").asInt());
        assertEquals(Arrays.asList("Ops", "Guest"), rolesOf.apply("u1"));
        assertEquals(1, call(HttpMethod.DELETE, "/api/s/roles/user", "{\"actorno\":\"u1\",\"roleNos\":[\"R3\"]}").get("data").asInt());
        assertEquals(Collections.singletonList("Ops"), rolesOf.apply("u1"));
        // Only u1's R2 link is left: u2's link was deleted and u1's R1 was replaced.
        assertEquals(1, post("/api/s/roleusers", null).get("data").size());

        JsonNode missing = post("/api/s/role/user/all", null);
        assertEquals("-1", missing.get("code").asText());
        assertFalse(missing.get("success").asBoolean());
    }
}
