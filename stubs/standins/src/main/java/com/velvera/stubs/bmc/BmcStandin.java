/*
 * Keeps every resource in one sorted in-memory map keyed by path, loaded fresh from the fixture at
 * each start, and answers all requests under one lock after checking a session token or basic
 * credentials. Handlers change that map in place, so sessions, power states, cleared logs and
 * pushed versions last for the server's lifetime.
 */
package com.velvera.stubs.bmc;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import com.velvera.stubs.StandinServer;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stands in for a server's BMC: the Redfish service over HTTPS that the service (CommandUtil.cURL,
 * CheckProductKey) and the SUM tool replacement talk to. It serves the resources of
 * bmc-fixture.json (a map from path to resource) for one user, and changes them: PATCH merges
 * into a resource, POST runs the resets, ClearLog, session login and the firmware push of
 * UpdateService, DELETE logs a session out. Its QueryLicense never holds a DCMS key.
 */
public final class BmcStandin {

    private static final String SESSIONS = "/redfish/v1/SessionService/Sessions";
    private static final String UPDATE_SERVICE = "/redfish/v1/UpdateService";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().serializeNulls().create();

    private final Map<String, JsonObject> store = new TreeMap<>();
    private final String user;
    private final String password;

    private BmcStandin(String user, String password) throws Exception {
        this.user = user;
        this.password = password;
        try (InputStreamReader in = new InputStreamReader(
                BmcStandin.class.getResourceAsStream("/bmc-fixture.json"), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                JsonObject resource = new JsonObject();
                resource.addProperty("@odata.id", e.getKey());
                e.getValue().getAsJsonObject().entrySet().forEach(p -> resource.add(p.getKey(), p.getValue()));
                store.put(e.getKey(), resource);
            }
        }
        store.get("/redfish/v1/AccountService/Accounts/2").addProperty("UserName", user); // the one user
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("BMC stand-in on https://127.0.0.1:" + args[0] + "/redfish/v1 (user " + args[1] + ")");
    }

    /** Starts a BMC stand-in with a fresh copy of the fixture on 127.0.0.1:port. */
    public static HttpsServer start(int port, String user, String password) throws Exception {
        BmcStandin bmc = new BmcStandin(user, password);
        HttpsServer server = StandinServer.create("bmc", port);
        server.createContext("/", exchange -> {
            try {
                bmc.handle(exchange);
            } catch (Exception e) {
                StandinServer.sendJson(exchange, 500, error(e.toString()));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        String method = ex.getRequestMethod();
        String token = ex.getRequestHeaders().getFirst("X-Auth-Token");
        boolean tokenOk = token != null && !token.isEmpty() && store.containsKey(SESSIONS + "/" + token);
        if (!tokenOk && !StandinServer.basicAuth(ex, user, password)) {
            ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"BMC\"");
            StandinServer.sendJson(ex, 401, error("Invalid username or password"));
            return;
        }
        JsonObject resource = find(path);
        switch (method) {
            case "GET":
                if (resource == null) {
                    StandinServer.sendJson(ex, 404, error("No resource at " + path));
                } else {
                    send(ex, 200, resource);
                }
                return;
            case "PATCH":
                if (resource == null || path.endsWith("/QueryLicense")) {
                    StandinServer.sendJson(ex, resource == null ? 404 : 405, error("Cannot change " + path));
                } else {
                    merge(resource, JsonParser.parseString(StandinServer.body(ex)).getAsJsonObject());
                    send(ex, 200, resource);
                }
                return;
            case "DELETE":
                if (resource != null && path.startsWith(SESSIONS + "/")) {
                    removeSession(path);
                    StandinServer.send(ex, 204, "application/json", null);
                } else {
                    StandinServer.sendJson(ex, resource == null ? 404 : 405, error("Cannot delete " + path));
                }
                return;
            case "POST":
                post(ex, path);
                return;
            default:
                StandinServer.sendJson(ex, 405, error(method + " is not supported"));
        }
    }

    private void post(HttpExchange ex, String path) throws Exception {
        // A Redfish service takes the login's UserName and Password from the POST body. This stub
        // ignores the body and, like every other request, needs basic credentials or an existing
        // token even to create a session.
        if (path.equals(SESSIONS)) {
            String id = UUID.randomUUID().toString().replace("-", "");
            JsonObject session = new JsonObject();
            session.addProperty("@odata.id", SESSIONS + "/" + id);
            session.addProperty("Id", id);
            session.addProperty("Name", "User Session");
            session.addProperty("UserName", user);
            store.put(SESSIONS + "/" + id, session);
            members(SESSIONS).add(ref(SESSIONS + "/" + id));
            ex.getResponseHeaders().set("X-Auth-Token", id);
            ex.getResponseHeaders().set("Location", SESSIONS + "/" + id);
            send(ex, 201, session);
        } else if (path.equals(store.get(UPDATE_SERVICE).get("HttpPushUri").getAsString())) {
            push(ex);
        } else if (path.contains("/Actions/")) {
            action(ex, path);
        } else {
            StandinServer.sendJson(ex, find(path) == null ? 404 : 405, error("Cannot post to " + path));
        }
    }

    /** Takes a firmware image for the inventory items named in UpdateService.HttpPushUriTargets. */
    private void push(HttpExchange ex) throws Exception {
        byte[] image = ex.getRequestBody().readAllBytes();
        JsonObject service = store.get(UPDATE_SERVICE);
        JsonArray targets = service.getAsJsonArray("HttpPushUriTargets");
        if (image.length == 0 || targets.size() == 0) {
            StandinServer.sendJson(ex, 400, error("An image and HttpPushUriTargets are required"));
            return;
        }
        // Unlike a real firmware update, Version is not read from the image but is the first 12
        // hex digits of its SHA-256, applied at once to every target.
        String version = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(image)).substring(0, 12);
        JsonObject item = null;
        for (JsonElement target : targets) {
            item = store.get(target.getAsString());
            if (item == null) {
                StandinServer.sendJson(ex, 400, error("Unknown target " + target.getAsString()));
                return;
            }
            item.addProperty("Version", version);
        }
        service.add("HttpPushUriTargets", new JsonArray());
        send(ex, 200, item);
    }

    /** Runs the action at resource/Actions/[Oem/]Name if that resource lists it. */
    private void action(HttpExchange ex, String path) throws Exception {
        String resourcePath = path.substring(0, path.indexOf("/Actions/"));
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject resource = find(resourcePath);
        JsonObject actions = resource == null ? null : resource.getAsJsonObject("Actions");
        JsonObject action = null;
        if (actions != null) {
            JsonObject holder = path.contains("/Actions/Oem/") ? actions.getAsJsonObject("Oem") : actions;
            action = holder == null ? null : holder.getAsJsonObject("#" + name);
        }
        if (action == null || !path.equals(action.get("target").getAsString())) {
            StandinServer.sendJson(ex, 404, error("No action at " + path));
            return;
        }
        String body = StandinServer.body(ex);
        JsonObject args = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String resetType = args.has("ResetType") ? args.get("ResetType").getAsString() : null;
        JsonArray allowed = action.getAsJsonArray("ResetType@Redfish.AllowableValues");
        if (allowed != null && (resetType == null || !allowed.contains(new JsonPrimitive(resetType)))) {
            StandinServer.sendJson(ex, 400, error("Unknown ResetType " + resetType));
            return;
        }
        switch (name) {
            case "ComputerSystem.Reset", "OemSystemExtensions.Reset" -> resource.addProperty("PowerState",
                    resetType.equals("ForceOff") || resetType.equals("GracefulShutdown") ? "Off" : "On");
            case "LogService.ClearLog" -> store.get(resource.getAsJsonObject("Entries").get("@odata.id").getAsString())
                    .add("Members", new JsonArray());
            // The BMC restarts: every session ends.
            case "Manager.Reset", "ManagerConfig.Reset" -> members(SESSIONS).deepCopy()
                    .forEach(s -> removeSession(s.getAsJsonObject().get("@odata.id").getAsString()));
            default -> {
                StandinServer.sendJson(ex, 400, error("Action " + name + " is not supported"));
                return;
            }
        }
        StandinServer.sendJson(ex, 200, "{\"Message\": \"Successfully Completed Request\"}");
    }

    /** The resource at path, or a member held inline in its parent collection (log entries). */
    private JsonObject find(String path) {
        JsonObject resource = store.get(path);
        JsonObject parent = store.get(path.substring(0, Math.max(0, path.lastIndexOf('/'))));
        if (resource == null && parent != null && parent.get("Members") instanceof JsonArray members) {
            for (JsonElement m : members) {
                if (m.isJsonObject() && m.getAsJsonObject().has("Id")
                        && path.equals(m.getAsJsonObject().get("@odata.id").getAsString())) {
                    return m.getAsJsonObject();
                }
            }
        }
        return resource;
    }

    private JsonArray members(String collection) {
        return store.get(collection).getAsJsonArray("Members");
    }

    private void removeSession(String path) {
        store.remove(path);
        members(SESSIONS).remove(ref(path));
    }

    private static JsonObject ref(String id) {
        JsonObject ref = new JsonObject();
        ref.addProperty("@odata.id", id);
        return ref;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (e.getValue().isJsonObject() && into.get(e.getKey()) instanceof JsonObject inner) {
                merge(inner, e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject resource) throws Exception {
        if (resource.get("Members") instanceof JsonArray members) {
            resource.addProperty("Members@odata.count", members.size());
        }
        StandinServer.sendJson(ex, status, GSON.toJson(resource));
    }

    /**
     * The error object holds only a message, unlike a Redfish error object, which also carries a
     * code.
     */
    private static String error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return GSON.toJson(body);
    }
}
