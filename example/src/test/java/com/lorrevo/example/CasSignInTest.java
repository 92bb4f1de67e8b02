/*
 * Checks central sign-in end to end. A separate JVM runs stubs/cas/CasServer.java on one free
 * port, and the app starts on another fixed free port pointing at it. A redirect-free Apache
 * HttpClient plays the browser. Its single cookie store keeps both the app session and the CAS
 * cookie from step to step, so the test's order matters: alice signs in, carol replaces her
 * through the CAS form, and both sides log out before bob signs in.
 */
package com.lorrevo.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Central sign-in (e4a.integer.type=U) against the CAS stand-in, stubs/cas/CasServer.java, run as its own process.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CasSignInTest extends ApiTestSupport {

    /**
     * Both ports are chosen once when the class loads, before the Spring context starts, because
     * the CAS process and the app's callback URL must know them up front.
     */
    private static final int APP_PORT = freePort();
    private static final int CAS_PORT = freePort();
    private static Process casServer;

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void casProperties(DynamicPropertyRegistry registry) throws IOException {
        // The CAS server is launched with the running JDK's java launcher in single-file source
        // mode, using a path relative to the working directory, which must therefore be the
        // example module.
        casServer = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                new File("../stubs/cas/CasServer.java").getPath(), String.valueOf(CAS_PORT)).redirectErrorStream(true).start();
        // Reading one line blocks until the process prints its first output, so the app is
        // configured only after CAS has started; stderr is merged so an error line unblocks it
        // too.
        new BufferedReader(new InputStreamReader(casServer.getInputStream())).readLine();
        String cas = "http://localhost:" + CAS_PORT + "/cas";
        // Together with DEFINED_PORT, this makes the app listen on exactly the port named in
        // client-host-url and in the service URLs that CAS redirects back to.
        registry.add("server.port", () -> APP_PORT);
        registry.add("e4a.integer.type", () -> "U");
        registry.add("e4a.allowUrl", () -> "/static/**,/client/**");
        registry.add("cas.server-url-prefix", () -> cas);
        registry.add("cas.server-login-url", () -> cas + "/login");
        registry.add("cas.client-host-url", () -> "http://localhost:" + APP_PORT);
    }

    @AfterAll
    static void stopCasServer() {
        casServer.destroy();
    }

    /**
     * Redirects are not followed, so each 302 can be checked through location, while the default
     * cookie store carries the cookies set by both servers across calls.
     */
    private final CloseableHttpClient browser = HttpClients.custom().disableRedirectHandling().build();

    private HttpResponse send(HttpUriRequest request) throws IOException {
        HttpResponse response = browser.execute(request);
        // The body is consumed so the connection is released for the next request; callers use
        // only the status and headers.
        EntityUtils.consume(response.getEntity());
        return response;
    }

    private String body(String url) throws IOException {
        return EntityUtils.toString(browser.execute(new HttpGet(url)).getEntity());
    }

    /**
     * Any status other than 302 fails the test here, before the Location header is read.
     */
    private String location(HttpResponse response) {
        assertEquals(302, response.getStatusLine().getStatusCode());
        return response.getFirstHeader("Location").getValue();
    }

    /** From the app's redirect to the stand-in's login, through its form, back with a ticket. */
    private void signIn(String userCode) throws IOException {
        // An unauthenticated call to a protected route must redirect to the CAS login URL carrying
        // a service parameter.
        String login = location(send(new HttpGet("http://localhost:" + APP_PORT + "/api/s/user/info")));
        assertTrue(login.startsWith("http://localhost:" + CAS_PORT + "/cas/login?service="), login);
        assertTrue(body(login).contains("<form"));
        // Takes the first query parameter of the login URL as the service URL that CAS should
        // return to.
        ticketFor(userCode, URLEncodedUtils.parse(URI.create(login), StandardCharsets.UTF_8).get(0).getValue());
    }

    /** Through the stand-in's form, back to the service with a ticket. */
    private void ticketFor(String userCode, String service) throws IOException {
        String app = "http://localhost:" + APP_PORT;
        HttpPost form = new HttpPost("http://localhost:" + CAS_PORT + "/cas/login");
        form.setEntity(new UrlEncodedFormEntity(Arrays.<NameValuePair>asList(
                new BasicNameValuePair("username", userCode), new BasicNameValuePair("service", service))));
        // The form post redirects to the service with a ticket=ST- parameter; following that, the
        // app answers with another redirect to the same route.
        String withTicket = location(send(form));
        assertTrue(withTicket.startsWith(app + "/api/s/user/info?ticket=ST-"), withTicket);
        assertTrue(location(send(new HttpGet(withTicket))).startsWith(app + "/api/s/user/info"));
    }

    @Test
    void ticketToUserInfoForTwoUsersInTurnThenLogout() throws IOException {
        String app = "http://localhost:" + APP_PORT;
        // Under an open path, a missing file answers 404 instead of a redirect to CAS.
        assertEquals(404, send(new HttpGet(app + "/static/nothing.js")).getStatusLine().getStatusCode());

        signIn("alice");
        assertTrue(body(app + "/api/s/user/info").contains("\"userId\":\"alice\""));
        // The recorder list is static and shared across tests, so it is cleared first; the remote
        // demo route must cause a /client/ request whose Cookie header starts with the TGC cookie.
        CookieRecorder.CLIENT_COOKIES.clear();
        send(new HttpGet(app + "/demo/remote/1"));
        assertTrue(CookieRecorder.CLIENT_COOKIES.get(0).startsWith("TGC=TGT-"), CookieRecorder.CLIENT_COOKIES.toString());

        // Carol signs in through the form while alice's session cookie is still held, and user
        // info then shows carol, so the new ticket replaces the user in the session.
        ticketFor("carol", app + "/api/s/user/info");
        assertTrue(body(app + "/api/s/user/info").contains("\"userId\":\"carol\""));

        // App logout redirects to CAS logout, and calling that URL ends the CAS side as well, so
        // bob goes through a fresh redirect and form.
        assertEquals("http://localhost:" + CAS_PORT + "/cas/logout", location(send(new HttpGet(app + "/api/logout"))));
        send(new HttpGet("http://localhost:" + CAS_PORT + "/cas/logout"));
        signIn("bob");
        assertTrue(body(app + "/api/s/user/info").contains("\"userId\":\"bob\""));
    }
}
