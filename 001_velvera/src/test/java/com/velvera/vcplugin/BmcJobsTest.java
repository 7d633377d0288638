/*
 * Drives the service's BMC endpoints end to end, against the BMC server from ServiceTest, using
 * gateway headers for HOST. The login test checks the failure messages of /rest/bmc and that even
 * the right password stops at the licence error. The other tests store the login directly with
 * storeBmcLogin, then read /rest/properties entries, walk an event log through refresh, view and
 * clear, send BMC actions and check their effect on later reads, and post BIOS and firmware
 * images. A final test uses the Redfish clients against the BMC with no service in between. Each
 * test that needs a login stores it itself.
 */
package com.velvera.vcplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvera.smcredfish4j.auth.AuthAccount;
import com.velvera.smcredfish4j.connect.client.BasicAuthClient;
import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.connect.data.ConnectData;
import com.velvera.smcredfish4j.connect.enume.ConnectType;
import com.velvera.util.json.JsonObjectWrapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

/**
 * Jobs 7-13 against the BMC stand-in: the login and its licence check, then, with the login stored
 * as a passed check stores it, the properties, the event logs and the BMC actions.
 */
class BmcJobsTest extends ServiceTest {

    @Test
    void bmcLoginAndLoginCheckStopAtTheLicence() throws Exception {
        HttpHeaders headers = gateway(HOST);
        Map<String, String> login = new HashMap<>(Map.of("address", address(BMC_SERVER), "username", USER, "password", ""));
        // The login map is a mutable HashMap, so the same map serves all three password attempts.
        // Each failure comes back under keyLoginRecordError.
        assertEquals("BMC password is empty", call(HttpMethod.POST, "/rest/bmc", headers, login).get("keyLoginRecordError"));
        login.put("password", "wrong");
        assertEquals("Login failed, please check username or password.", call(HttpMethod.POST, "/rest/bmc", headers, login).get("keyLoginRecordError"));
        login.put("password", PASSWORD);
        Map<String, Object> answer = call(HttpMethod.POST, "/rest/bmc", headers, login);
        // The wrong password gives a different message, so with the right password the login
        // passes, yet the result is still "N" because of the licence error.
        assertEquals("N", answer.get("keyLoginRecordResult"));
        assertEquals("DCMS license key is required.", answer.get("keyLoginRecordError"));
        // An objectId that matches no host gets a plain message map instead of the login keys.
        assertEquals(Map.of("message", "Host not found"), call(HttpMethod.POST, "/rest/bmc", gateway("host-99"), login));

        // Even with the login stored as a passed check would store it, /rest/logincheck still
        // reports the licence error.
        storeBmcLogin();
        assertEquals("DCMS license key is required.", call(HttpMethod.GET, "/rest/logincheck", headers, null).get("keyLoginRecordError"));
    }

    @Test
    void propertiesOfEachEntry() throws Exception {
        storeBmcLogin();
        HttpHeaders headers = gateway(HOST);
        // keyChassisSize is compared with Integer 1 and keyChassisFansSize with the String "3",
        // matching the types ChassisRetrieval stores.
        Map<String, Object> chassis = properties(headers, "chassis", null);
        assertEquals(1, chassis.get("keyChassisSize"));
        assertTrue(((String) chassis.get("keyChassisDetail")).contains("Serial Number^C2200A0123"));
        assertEquals("3", chassis.get("keyChassisFansSize"));
        assertTrue(((String) chassis.get("keyChassisPowerControlDetail0")).contains("Average Consumed Watts^209"));
        assertTrue(((String) properties(headers, "sensor", null).get("keySensorsDetail1")).contains("Reading^8400 RPM"));
        assertEquals("2", properties(headers, "systems", null).get("keySystemsProcessorsSize"));
        assertEquals(1, properties(headers, "managers", null).get("keyEthernetSize"));
        // keyEthernetSize and keyAccountSize arrive as numbers, while keySystemsProcessorsSize is
        // a String.
        assertEquals(2, properties(headers, "account", null).get("keyAccountSize"));
        assertTrue(((String) properties(headers, "fruInfo", null).get("keyFruDetail")).contains("C2200A0123"));
        // An unknown entry name gives an empty map rather than an error.
        assertEquals(Map.of(), properties(headers, "no-such-entry", null));
    }

    @Test
    void maintenanceEventLog() throws Exception {
        eventLog("mel");
    }

    @Test
    void healthEventLog() throws Exception {
        eventLog("hel");
    }

    /** Reads the log service, refreshes its entries into the store, views them, clears the log. */
    private void eventLog(String log) throws Exception {
        storeBmcLogin();
        HttpHeaders headers = gateway(HOST);
        Map<String, Object> service = properties(headers, log, null);
        // keyLogEntryODataId is passed back as the odataid query value; the test requires only its
        // "-redfish-v1-" prefix.
        String entries = (String) service.get("keyLogEntryODataId");
        assertTrue(entries.startsWith("-redfish-v1-"));
        // refresh starts reading the entries into the store. view reports progress through
        // keyReadingStatus, which is why it is polled in viewWhenRead.
        properties(headers, "refresh" + log, entries);
        assertEquals(3, viewWhenRead(headers, log, entries).get("keyLogsSize"));
        // clear takes its id from keyClearLogODataId and answers "Y". The next view then holds 0
        // entries where it held 3.
        assertEquals("Y", properties(headers, "clear" + log, (String) service.get("keyClearLogODataId")).get("result"));
        assertEquals(0, viewWhenRead(headers, log, entries).get("keyLogsSize"));
    }

    private Map<String, Object> viewWhenRead(HttpHeaders headers, String log, String entries) throws Exception {
        // Polls view up to 60 times, 500 ms apart (about 30 seconds), until keyReadingStatus is
        // "Y", and returns that last view so its keyLogsSize can be checked.
        for (int i = 0; i < 60; i++) {
            Map<String, Object> view = properties(headers, "view" + log, entries);
            if ("Y".equals(view.get("keyReadingStatus"))) {
                return view;
            }
            Thread.sleep(500);
        }
        // Failing here names the log whose entries never finished reading.
        throw new AssertionError("the " + log + " entries were never read");
    }

    @Test
    void bmcActionsChangeTheBmc() throws Exception {
        storeBmcLogin();
        HttpHeaders headers = gateway(HOST);
        // Each LED value is set through /rest/bmc/uid and then seen in the chassis detail, e.g.
        // "Indicator LED^Blinking".
        for (String led : new String[] { "Blinking", "Off" }) {
            assertEquals("Y", call(HttpMethod.POST, "/rest/bmc/uid", headers, Map.of("IndicatorLED", led)).get("result"));
            assertTrue(((String) properties(headers, "chassis", null).get("keyChassisDetail")).contains("Indicator LED^" + led));
        }
        assertEquals("Y", call(HttpMethod.POST, "/rest/bmc/chassis_reset", headers, Map.of()).get("result"));
        assertTrue(((String) properties(headers, "chassis", null).get("keyChassisDetail")).contains("Intrusion Sensor^Normal"));

        // Each pair is a ResetType and the power state expected afterwards. The order sets the
        // state each reset starts from: on and accycle follow an Off state, while reset and cycle
        // run from On and must leave it On.
        String[][] resets = { { "off_immediate", "Off" }, { "on", "On" }, { "off_orderly", "Off" }, { "reset", "On" },
                { "cycle", "On" }, { "off_immediate", "Off" }, { "accycle", "On" } };
        for (String[] reset : resets) {
            assertEquals("Y", call(HttpMethod.POST, "/rest/bmc/system_reset", headers, Map.of("ResetType", reset[0])).get("result"));
            assertEquals(reset[1], properties(headers, "systems", null).get("keySystemsPowerState"));
        }
        assertEquals("Y", call(HttpMethod.POST, "/rest/bmc/manager_reset", headers, Map.of()).get("result"));
    }

    @Test
    void biosAndFirmwareUpdates() throws Exception {
        storeBmcLogin();
        HttpHeaders headers = gateway(HOST);
        // A three-byte temp file serves as the image; both updates read it through FilePath.
        Path image = Files.write(Files.createTempFile("image", ".bin"), new byte[] { 1, 2, 3 });
        Map<String, String> bios = new HashMap<>(Map.of("PreserveMV", "true", "PreserveNV", "true", "PreserveSMB", "false", "FilePath", image.toString()));
        assertEquals("Y", call(HttpMethod.POST, "/rest/bmc/update_bios", headers, bios).get("result"));
        assertEquals("Y", call(HttpMethod.POST, "/rest/bmc/update_fw", headers,
                Map.of("PreserveConfig", "true", "PreserveSDR", "false", "FilePath", image.toString())).get("result"));
        // Pointing FilePath at a path that does not exist gives "File not found" in result instead
        // of "Y".
        bios.put("FilePath", image + ".missing");
        assertEquals("File not found", call(HttpMethod.POST, "/rest/bmc/update_bios", headers, bios).get("result"));
        Files.delete(image);
    }

    @Test
    void redfishClientsReachTheBmc() throws Exception {
        // Uses the library clients directly against the BMC server, with no service call in
        // between.
        AuthAccount admin = AuthAccount.getAdminAccount(address(BMC_SERVER), USER, PASSWORD);
        ConnectData led = new ConnectData("/redfish/v1/Chassis/1", ConnectType.PATCH);
        led.addData("IndicatorLED", "Lit");
        // The PATCH goes through one session client and the read through a new one, so the read
        // shows "Lit" only if the PATCH reached the server.
        new SessionAuthClient(admin).connect(led);
        JsonObjectWrapper chassis = new SessionAuthClient(admin).getJsonData(new ConnectData("/redfish/v1/Chassis/1", ConnectType.GET));
        assertEquals("Lit", chassis.getObject("responseBody").getString("IndicatorLED"));

        // Keeps the JVM-wide default socket factory so the test can prove that a BasicAuthClient
        // connect leaves it as it was.
        SSLSocketFactory defaults = HttpsURLConnection.getDefaultSSLSocketFactory();
        assertEquals(200, new BasicAuthClient(admin).connect(new ConnectData("/redfish/v1/Chassis/1", ConnectType.GET)).getResponseCode());
        assertSame(defaults, HttpsURLConnection.getDefaultSSLSocketFactory());
    }

    private Map<String, Object> properties(HttpHeaders headers, String entry, String odataId) {
        // odataid is appended only when one is given, so properties(headers, "chassis", null) asks
        // for just ?entry=chassis.
        return call(HttpMethod.GET, "/rest/properties?entry=" + entry + (odataId == null ? "" : "&odataid=" + odataId), headers, null);
    }
}
