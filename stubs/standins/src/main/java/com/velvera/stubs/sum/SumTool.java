package com.velvera.stubs.sum;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublisher;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Stands in for the SUM tool that the service runs at LocationUtil.getSAAFilePath()
 * (/velvera/app/bundled/saa, installed by stubs/install.sh):
 * {@code -i <BMC address> -u <user> -p <password> -c <command> [--file <image>] [flags]} with the
 * commands QueryProductKey (CheckProductKey.bySUM), UpdateBios (BIOSUpdate), UpdateBmc
 * (FirmwareUpdate) and GetFruInfo (GetFruInfo). It does the work against the BMC's Redfish service
 * over HTTPS, trusting its self-signed certificate like curl -k. QueryProductKey never prints a
 * key. --reboot restarts the system after a BIOS update; the preserve and overwrite flags have
 * nothing to act on here. Results go to stdout as a "Description = ..." line, FRU fields as "Name = value;" lines
 * (the ';' keeps them apart when a reader joins the lines); a failure prints
 * "<ERROR> Description = ..." and exits 1, a refused login saying "BMC login failed".
 */
public final class SumTool {

    private static String base;
    private static String auth;
    private static HttpClient client;

    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<>();
        List<String> flags = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (List.of("-i", "-u", "-p", "-c", "--file").contains(args[i]) && i + 1 < args.length) {
                opts.put(args[i], args[++i]);
            } else {
                flags.add(args[i]);
            }
        }
        if (!opts.keySet().containsAll(List.of("-i", "-u", "-p", "-c"))) {
            fail("Usage: saa -i <BMC address> -u <user> -p <password> -c <command> [--file <image>]");
        }
        base = "https://" + opts.get("-i");
        auth = "Basic " + Base64.getEncoder().encodeToString(
                (opts.get("-u") + ":" + opts.get("-p")).getBytes(StandardCharsets.UTF_8));
        System.setProperty("jdk.internal.httpclient.disableHostnameVerification", "true");
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, new TrustManager[] {new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String type) { }
            public void checkServerTrusted(X509Certificate[] chain, String type) { }
            public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
        }}, null);
        client = HttpClient.newBuilder().sslContext(ssl).build();

        switch (opts.get("-c")) {
            case "QueryProductKey" -> {
                JsonObject licenses = call("GET", "/redfish/v1/Managers/1/LicenseManager/QueryLicense", null);
                System.out.println("Description = Activated product keys: " + licenses.getAsJsonArray("Licenses").size());
            }
            case "UpdateBios" -> update("BIOS", opts.get("--file"), flags.contains("--reboot"));
            case "UpdateBmc" -> update("BMC", opts.get("--file"), false);
            case "GetFruInfo" -> {
                JsonObject chassis = call("GET", "/redfish/v1/Chassis/1", null);
                JsonObject system = call("GET", "/redfish/v1/Systems/1", null);
                JsonObject board = chassis.getAsJsonObject("Oem").getAsJsonObject("Velvera");
                print("Chassis Type", chassis, "ChassisType");
                print("Chassis Part Number", chassis, "PartNumber");
                print("Chassis Serial Number", chassis, "SerialNumber");
                print("Board Manufacturer", chassis, "Manufacturer");
                print("Board Product Name", chassis, "Model");
                print("Board Serial Number", board, "BoardSerialNumber");
                print("Board ID", board, "BoardID");
                print("Product Manufacturer", system, "Manufacturer");
                print("Product Name", system, "Model");
                print("Product Part Number", system, "PartNumber");
                print("Product Serial Number", system, "SerialNumber");
                print("Product Asset Tag", chassis, "AssetTag");
                print("System UUID", system, "UUID");
            }
            default -> fail("Unknown command " + opts.get("-c"));
        }
    }

    /** Pushes the image to the BMC's UpdateService for the BIOS or BMC firmware inventory item. */
    private static void update(String item, String file, boolean reboot) throws Exception {
        JsonObject service = call("GET", "/redfish/v1/UpdateService", null);
        byte[] image = null;
        try {
            image = Files.readAllBytes(Path.of(file));
        } catch (Exception e) {
            fail("Can not open file " + file);
        }
        String target = service.getAsJsonObject("FirmwareInventory").get("@odata.id").getAsString() + "/" + item;
        call("PATCH", "/redfish/v1/UpdateService",
                BodyPublishers.ofString("{\"HttpPushUriTargets\": [\"" + target + "\"]}"));
        JsonObject updated = call("POST", service.get("HttpPushUri").getAsString(), BodyPublishers.ofByteArray(image));
        if (reboot) {
            call("POST", "/redfish/v1/Systems/1/Actions/ComputerSystem.Reset",
                    BodyPublishers.ofString("{\"ResetType\": \"ForceRestart\"}"));
        }
        System.out.println("Description = " + updated.get("Name").getAsString() + " updated to version "
                + updated.get("Version").getAsString() + (reboot ? ", system restarted" : ""));
    }

    /** Sends one request to the BMC; a refused login or any answer other than 2xx ends the tool. */
    private static JsonObject call(String method, String path, BodyPublisher body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(base + path))
                .header("Authorization", auth)
                .header("Content-Type", method.equals("POST") && !path.contains("/Actions/")
                        ? "application/octet-stream" : "application/json")
                .method(method, body == null ? BodyPublishers.noBody() : body).build();
        HttpResponse<String> response = null;
        try {
            response = client.send(request, HttpResponse.BodyHandlers.ofString());
        } catch (Exception e) {
            fail("Cannot connect to the BMC at " + base + ": " + e);
        }
        if (response.statusCode() == 401) {
            fail("BMC login failed");
        } else if (response.statusCode() / 100 != 2) {
            fail("The BMC answered " + response.statusCode() + " to " + method + " " + path);
        }
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    private static void print(String label, JsonObject from, String property) {
        String value = from.has(property) && !from.get(property).isJsonNull() ? from.get(property).getAsString() : "";
        System.out.println(label + " = " + value + ";");
    }

    private static void fail(String message) {
        System.out.println("<ERROR> Description = " + message);
        System.exit(1);
    }
}
