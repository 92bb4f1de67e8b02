package com.lorrevo.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrevo.framework.beans.admin.service.facade.E4AServiceSsm;
import com.lorrevo.framework.beans.admin.service.vo.AuthInfoVO;
import com.lorrevo.framework.beans.admin.service.vo.SMenuFuncOpUserVO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.TestPropertySource;

/**
 * Local sign-in (e4a.integer.type=L) with allowUrl narrowed to /static/**.
 */
@TestPropertySource(properties = "e4a.allowUrl=/static/**")
class LocalSignInTest extends ApiTestSupport {

    @Autowired
    private E4AServiceSsm e4AServiceSsm;

    @BeforeEach
    void users() {
        // The passwords are stored exactly as written here, and the sign-ins use these same
        // values: u1/p1 and u2/p2.
        jdbc.update("INSERT INTO s_user (actorno, actorname, password, orgid) VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
                "u1", "One", "p1", "HQ", "u2", "Two", "p2", "BR");
    }

    private ResponseEntity<String> send(HttpMethod method, String url, String json, String cookie) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        if (cookie != null) {
            headers.add(HttpHeaders.COOKIE, cookie);
        }
        // TestRestTemplate returns 4xx replies as a ResponseEntity instead of throwing, which lets
        // the tests assert 401.
        return rest.exchange(url, method, new HttpEntity<>(json, headers), String.class);
    }

    private String signIn(String code, String password) {
        ResponseEntity<String> response = send(HttpMethod.POST, "/api/login",
                "{\"usercode\":\"" + code + "\",\"password\":\"" + password + "\"}", null);
        assertEquals(200, response.getStatusCodeValue());
        // Keeps only the name=value part of the first Set-Cookie, the form a Cookie request header
        // needs; a login reply with no Set-Cookie fails here with a NullPointerException.
        return response.getHeaders().getFirst(HttpHeaders.SET_COOKIE).split(";")[0];
    }

    @Test
    void signInUserInfoSignOut() {
        String cookie = signIn("u1", "p1");
        ResponseEntity<String> info = send(HttpMethod.GET, "/api/s/user/info", null, cookie);
        assertTrue(info.getBody().contains("\"userId\":\"u1\""), info.getBody());
        // A 200 from a protected /api/s route shows that the session cookie passes the sign-in
        // check.
        assertEquals(200, send(HttpMethod.POST, "/api/s/roles", null, cookie).getStatusCodeValue());

        // A second session is opened while the first is still live; its user info shows user Two,
        // not u1.
        String other = signIn("u2", "p2");
        assertTrue(send(HttpMethod.GET, "/api/s/user/info", null, other).getBody().contains("\"userName\":\"Two\""));

        // Logging out ends the session behind that cookie, so the same cookie then gets 401.
        assertEquals(200, send(HttpMethod.GET, "/api/logout", null, cookie).getStatusCodeValue());
        assertEquals(401, send(HttpMethod.GET, "/api/s/user/info", null, cookie).getStatusCodeValue());
    }

    @Test
    void withoutSessionOnlyAllowedPathsPass() {
        // With no cookie, a protected route answers 401 rather than redirecting, while a static
        // path passes and reaches a 404 for the missing file.
        assertEquals(401, send(HttpMethod.POST, "/api/s/roles", null, null).getStatusCodeValue());
        assertEquals(404, send(HttpMethod.GET, "/static/missing.js", null, null).getStatusCodeValue());
    }

    @Test
    void wrongPasswordIsRefused() {
        ResponseEntity<String> response = send(HttpMethod.POST, "/api/login", "{\"usercode\":\"u1\",\"password\":\"bad\"}", null);
        assertEquals(401, response.getStatusCodeValue());
        // A refused login is reported both through status 401 and through the body's success flag.
        assertTrue(response.getBody().contains("\"success\":false"));
    }

    @Test
    void passwordChangeChecksTheOldPassword() {
        AuthInfoVO change = new AuthInfoVO();
        change.setUsercode("u1");
        change.setPassword("wrong");
        change.setNewPassword("p9");
        // The change is refused while the old password does not match; after it matches, signing
        // in with p9 proves the new password took effect.
        assertFalse(e4AServiceSsm.modifyUserPassword(change).getSuccess());
        change.setPassword("p1");
        assertTrue(e4AServiceSsm.modifyUserPassword(change).getSuccess());
        signIn("u1", "p9");
    }

    @Test
    void usersMenusAndActionsThroughRoles() {
        // Two menus in systems S1 and S2. u1 holds only R1, which grants visit and add on M1 and
        // visit on M2; R2 has no users.
        jdbc.update("INSERT INTO s_resource (resourceid, systempk, parentid, orderid) VALUES ('M1', 'S1', 'root', 1), ('M2', 'S2', 'root', 2)");
        jdbc.update("INSERT INTO s_resourceaction (resourceid, actid) VALUES ('M1', 'visit'), ('M1', 'add'), ('M2', 'visit')");
        jdbc.update("INSERT INTO s_roleuser (roleno, actorno) VALUES ('R1', 'u1')");
        jdbc.update("INSERT INTO s_roleright (roleno, resourceid, actid) VALUES ('R1', 'M1', 'visit'), ('R1', 'M1', 'add'), "
                + "('R1', 'M2', 'visit'), ('R2', 'M2', 'add')");
        SMenuFuncOpUserVO rights = e4AServiceSsm.queryUserResourceInfo("u1");
        assertEquals(2, rights.getMenus().size());
        // The three actions are M1 visit, M1 add and M2 visit; R2's M2 add is not counted because
        // u1 lacks R2.
        assertEquals(3, rights.getFuncOps().size());
        // Filtering by system S2 leaves only M2.
        assertEquals("M2", e4AServiceSsm.queryEsaasAppUserMenus("u1", "S2").getMenus().get(0).getResourceid());
        // u2 holds no role and so gets no menus.
        assertTrue(e4AServiceSsm.queryUserResourceInfo("u2").getMenus().isEmpty());
    }
}
