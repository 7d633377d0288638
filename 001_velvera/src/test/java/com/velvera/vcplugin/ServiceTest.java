/*
 * Base for tests that run the whole Spring Boot service on a random port, against HTTPS servers
 * for a BMC and a vCenter. The static block sets the allowed property and starts both servers
 * before the Spring context is created. gateway registers the vCenter once, with its certificate
 * thumbprint, and builds per-call headers from a new vCenter session. storeBmcLogin writes the
 * host's login straight into BMCConfiguration, and call returns a response body as a map. After
 * each test class, the stored login and the vCenter record are removed.
 */
package com.velvera.vcplugin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpsServer;
import com.velvera.stubs.bmc.BmcStandin;
import com.velvera.stubs.vcenter.VCenterStandin;
import com.velvera.vcplugin.configuration.BMCConfiguration;
import com.velvera.vcplugin.configuration.VCSAConfiguration;
import com.velvera.vcplugin.model.BMC;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.codec.binary.Hex;
import org.apache.http.conn.ssl.TrustAllStrategy;
import org.apache.http.ssl.SSLContexts;
import org.junit.jupiter.api.AfterAll;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

/**
 * Starts the BMC and vCenter stand-ins on free loopback ports, then the service on a random port
 * with allowed=127.0.0.1. The SUM and registration tools are the ones stubs/install.sh installs.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class ServiceTest {
    static final String USER = "ADMIN";
    static final String PASSWORD = "secret";
    static final String HOST = "host-11";
    static final String GUID = "test-vcenter";
    static final HttpsServer BMC_SERVER;
    static final HttpsServer VCENTER_SERVER;
    /**
     * Static, so the vCenter is registered once for every test of the class; the AfterAll hook
     * resets it.
     */
    private static boolean vCenterStored;

    static {
        // Set in the static block so it is in place before the Spring context reads its
        // properties.
        System.setProperty("allowed", "127.0.0.1");
        try {
            // Port 0 lets the system pick a free port; address reads back the port actually bound.
            BMC_SERVER = BmcStandin.start(0, USER, PASSWORD);
            VCENTER_SERVER = VCenterStandin.start(0, USER, PASSWORD);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @LocalServerPort
    int port;

    @Autowired
    TestRestTemplate rest;

    static String address(HttpsServer server) {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    static HttpsURLConnection openVCenter(String path) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://" + address(VCENTER_SERVER) + path).openConnection();
        // Accepts any certificate, so the server's certificate need not be in the JVM trust store.
        // Only this one connection gets the factory.
        connection.setSSLSocketFactory(SSLContexts.custom().loadTrustMaterial(TrustAllStrategy.INSTANCE).build().getSocketFactory());
        return connection;
    }

    /** SHA-256 thumbprint of the vCenter stand-in's certificate. */
    static String thumbprint() throws Exception {
        HttpsURLConnection connection = openVCenter("/api/session");
        connection.connect();
        // The first certificate is the server's own. Its encoded bytes are hashed, giving 64
        // lowercase hex characters.
        byte[] certificate = connection.getServerCertificates()[0].getEncoded();
        connection.disconnect();
        return Hex.encodeHexString(MessageDigest.getInstance("SHA-256").digest(certificate));
    }

    /** A new session on the vCenter stand-in, as the plugin UI's user has one. */
    static String vCenterSession() throws Exception {
        HttpsURLConnection connection = openVCenter("/api/session");
        connection.setRequestMethod("POST");
        // The Basic credentials are USER:PASSWORD in Base64, the same pair the server was started
        // with.
        String basic = Base64.getEncoder().encodeToString((USER + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8));
        connection.setRequestProperty("Authorization", "Basic " + basic);
        try (InputStream in = connection.getInputStream()) {
            // The session id comes back as a JSON string, so it is read as a String value.
            return new ObjectMapper().readValue(in, String.class);
        }
    }

    /** Trusts the vCenter stand-in under GUID (once), and gives the gateway's headers for a call about this host. */
    HttpHeaders gateway(String objectId) throws Exception {
        if (!vCenterStored) {
            // Any record already under GUID is deleted first, so the post stores the current port
            // and thumbprint.
            rest.delete("/web/vcsa/" + GUID);
            rest.postForObject("/web/vcsa", vCenter(GUID, thumbprint()), Map.class);
            vCenterStored = true;
        }
        HttpHeaders headers = new HttpHeaders();
        // Each call gets a new vCenter session id. morId is always datacenter-1, and objectId
        // picks the host the call is about.
        headers.set("vmware-api-session-id", vCenterSession());
        headers.set("vmware-api-vcenter-guid", GUID);
        headers.set("objectId", objectId);
        headers.set("morId", "datacenter-1");
        return headers;
    }

    static Map<String, String> vCenter(String guid, String thumbprint) {
        return Map.of("guid", guid, "ipaddr", "127.0.0.1", "port", String.valueOf(VCENTER_SERVER.getAddress().getPort()), "thumbprint", thumbprint);
    }

    /** Stores the host's BMC login the way a passed licence check does. */
    static void storeBmcLogin() {
        BMC login = new BMC(HOST);
        login.setAddress(address(BMC_SERVER));
        login.setUsername(USER);
        login.setPassword(PASSWORD);
        // Writing straight to BMCConfiguration bypasses /rest/bmc and its licence check.
        BMCConfiguration.put(login);
    }

    /** Leaves no login to a stand-in that is gone, and no vCenter the user never added, in /velvera/config. */
    @AfterAll
    static void forgetBmcLoginAndVCenter(@Autowired VCSAConfiguration configuration) {
        // A BMC with only the host set replaces the stored login; the configuration parameter is
        // injected from the Spring context.
        BMCConfiguration.put(new BMC(HOST));
        if (vCenterStored) {
            configuration.delete(GUID);
            vCenterStored = false;
        }
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> call(HttpMethod method, String path, HttpHeaders headers, Object body) {
        // The raw Map.class body is cast to Map<String, Object>. JSON numbers come back as
        // Integer, which is why tests compare some sizes with 1 rather than "1".
        return rest.exchange(path, method, new HttpEntity<>(body, headers), Map.class).getBody();
    }
}
