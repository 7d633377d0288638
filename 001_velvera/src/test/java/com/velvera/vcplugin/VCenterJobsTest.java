/*
 * Runs end-to-end checks against the running service through the inherited rest client and
 * helpers. It covers the plugin manifest and the startup guard, the create-read-update-delete
 * cycle of stored vCenter entries, plugin registration, the credential checks on /rest, and host
 * listing per datacenter. The tests share one server's state, so each test deletes the entries it
 * makes (test-crud, test-other) before use instead of relying on test order.
 */
package com.velvera.vcplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ApplicationContextException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

/** Jobs 1-6: start, /web/vcsa, /web/register and /web/unregister, the /rest guard, /rest/hosts. */
class VCenterJobsTest extends ServiceTest {

    @Test
    void startsAndServesThePluginManifest() {
        assertTrue(rest.getForObject("/plugin.json", String.class).contains("\"manifestVersion\""));
        // A second context started with an empty security key must fail during startup;
        // server.port=0 takes a free port, so a port clash cannot be what makes it fail.
        assertThrows(ApplicationContextException.class, () -> SpringApplication.run(SpringBootApplication.class, "--server.port=0", "--app.security.key="));
    }

    @Test
    void vcsaCreateListReadUpdateDelete() throws Exception {
        String path = "/web/vcsa/test-crud";
        // Removes whatever an earlier failed run left behind, whatever the delete's result, so the
        // POST below starts with no entry.
        rest.delete(path);
        Map<String, String> entry = new HashMap<>(vCenter("test-crud", "not-hex"));
        // A thumbprint that is not hex is refused; the service reports this rejection and a
        // missing entry as 500, not 400 or 404.
        assertEquals(500, rest.postForEntity("/web/vcsa", entry, Map.class).getStatusCodeValue());
        // ABCDEF is valid hex but only three bytes long, so it is refused too, and the GET that
        // follows shows nothing was stored.
        entry.put("thumbprint", "ABCDEF");
        assertEquals(500, rest.postForEntity("/web/vcsa", entry, Map.class).getStatusCodeValue());
        assertEquals(500, rest.getForEntity(path, Map.class).getStatusCodeValue());

        entry.put("thumbprint", thumbprint());
        Map<String, Object> created = call(HttpMethod.POST, "/web/vcsa", null, entry);
        assertEquals("test-crud", created.get("Id"));
        assertEquals(entry.get("thumbprint"), created.get("thumbprint"));
        assertTrue(rest.getForObject("/web/vcsa", Map.class).containsKey("test-crud"));

        // The PATCH sends the same map with only port changed, and a fresh GET must also show
        // 9444, so the change was stored and not only echoed back.
        entry.put("port", "9444");
        assertEquals("9444", call(HttpMethod.PATCH, path, null, entry).get("port"));
        assertEquals("9444", rest.getForObject(path, Map.class).get("port"));

        // DELETE answers 204 with no body, hence Void; afterwards a read gives 500 again, as it
        // did before the entry was created.
        assertEquals(204, rest.exchange(path, HttpMethod.DELETE, null, Void.class).getStatusCodeValue());
        assertEquals(500, rest.getForEntity(path, Map.class).getStatusCodeValue());
    }

    @Test
    void registerAndUnregisterThePlugin() {
        Map<String, String> login = Map.of("username", USER, "password", PASSWORD, "ip", address(VCENTER_SERVER));
        // The four calls depend on their order: register, register again (refused as existing),
        // unregister, unregister again (nothing left). The messages are compared word for word, so
        // rewording them on the server breaks this test.
        assertEquals("Velvera Remote Plugin has been successfully registered.", call(HttpMethod.POST, "/web/register", null, login).get("message"));
        assertTrue(((String) call(HttpMethod.POST, "/web/register", null, login).get("message")).startsWith("There is an existing Velvera Remote Plugin registered"));
        assertEquals("Velvera Remote Plugin has been successfully un-registered.", call(HttpMethod.POST, "/web/unregister", null, login).get("message"));
        assertEquals("There is no existing Velvera Remote Plugin to unregister.", call(HttpMethod.POST, "/web/unregister", null, login).get("message"));
    }

    @Test
    void restCallsWithoutValidGatewayCredentialsAreRefused() throws Exception {
        assertEquals(401, status("/rest/hosts", new HttpHeaders()));
        HttpHeaders headers = gateway(HOST);
        headers.set("vmware-api-session-id", "no-such-session");
        assertEquals(401, status("/rest/logincheck", headers));
        // Expects 403 rather than 401 for the same valid gateway headers when the request is sent
        // to the IPv6 loopback address.
        assertEquals(403, status("http://[::1]:" + port + "/rest/hosts", gateway(HOST)));

        // a vCenter whose certificate is not the one trusted
        rest.delete("/web/vcsa/test-other");
        // AB repeated 32 times is well-formed 64-digit hex, so unlike the earlier rejections this
        // entry is stored; the 401 only comes once a request uses it.
        rest.postForObject("/web/vcsa", vCenter("test-other", "AB".repeat(32)), Map.class);
        headers = gateway(HOST);
        headers.set("vmware-api-vcenter-guid", "test-other");
        assertEquals(401, status("/rest/hosts", headers));
        rest.delete("/web/vcsa/test-other");
    }

    @Test
    void hostsOfADatacenterWithTheirBmcAddresses() throws Exception {
        storeBmcLogin();
        List<Map<String, String>> hosts = hosts(gateway(HOST));
        assertEquals(4, hosts.size());
        // Map equality means each host carries exactly these four keys; hosts come back in a fixed
        // order, with the fourth one NotResponding.
        assertEquals(Map.of("id", HOST, "name", "10.0.1.11", "state", "Connected", "bmcAddress", address(BMC_SERVER)), hosts.get(0));
        assertEquals("NotResponding", hosts.get(3).get("state"));

        HttpHeaders west = gateway(HOST);
        // The morId header picks another datacenter, which holds two hosts, the first being
        // host-21.
        west.set("morId", "datacenter-2");
        assertEquals("host-21", hosts(west).get(0).get("id"));
        assertEquals(2, hosts(west).size());
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, String>> hosts(HttpHeaders headers) {
        // A raw List is used, so each JSON object arrives as a map and its values are taken to be
        // strings.
        return rest.exchange("/rest/hosts", HttpMethod.GET, new HttpEntity<>(headers), List.class).getBody();
    }

    private int status(String url, HttpHeaders headers) {
        return rest.exchange(url, HttpMethod.GET, new HttpEntity<>(headers), String.class).getStatusCodeValue();
    }
}
