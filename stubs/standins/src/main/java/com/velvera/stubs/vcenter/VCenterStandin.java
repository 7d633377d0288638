package com.velvera.stubs.vcenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import com.velvera.stubs.StandinServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for vCenter Server: an HTTPS server on 127.0.0.1 with one user.
 * <ul>
 * <li>REST: {@code POST /api/session} with basic credentials answers a session id (a JSON string);
 * {@code POST /api/ui/vcenter/session/clone-ticket} with that id in the header
 * {@code vmware-api-session-id} answers {@code {"session_clone_ticket": "..."}}; an unknown session
 * gets 401.</li>
 * <li>vim, at any path under /sdk, in the wire format of the vim25 replacement (stubs/vim25): the
 * service content, login/logout, clone session (a ticket works once), container views and property
 * collection over the inventory in vcenter-inventory.json, and the extensions registered while it
 * runs. Sessions go in the cookie {@code vim-session}.</li>
 * </ul>
 * Start: {@code bash stubs/run.sh vcenter.VCenterStandin 9443 administrator@velvera.local secret}.
 * Its certificate's thumbprint: {@code openssl s_client -connect 127.0.0.1:9443 </dev/null
 * 2>/dev/null | openssl x509 -noout -fingerprint -sha1} (or -sha256).
 */
public final class VCenterStandin {

    private static final String SESSION_HEADER = "vmware-api-session-id";
    private static final String COOKIE = "vim-session";
    /** The fixed managed objects: type to value. */
    private static final Map<String, String> MANAGERS = Map.of("ServiceInstance", "ServiceInstance",
            "SessionManager", "SessionManager", "ExtensionManager", "ExtensionManager",
            "ViewManager", "ViewManager", "PropertyCollector", "propertyCollector");

    /** An inventory object: its type, id, properties and the objects right below it. */
    private static final class Node {
        final String type;
        final String id;
        final JsonObject props;
        final List<Node> children = new ArrayList<>();

        Node(String type, String id, JsonObject props) {
            this.type = type;
            this.id = id;
            this.props = props;
        }
    }

    private static final class Fault extends Exception {
        Fault(String message) {
            super(message);
        }
    }

    private final String user;
    private final String password;
    private final Node root;
    private final Map<String, Node> inventory = new HashMap<>();
    /** Session id (REST id or vim cookie) to user name. */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> tickets = new HashMap<>();
    private final Map<String, List<Node>> views = new HashMap<>();
    private final Map<String, JsonObject> extensions = new HashMap<>();

    private VCenterStandin(String user, String password) throws IOException {
        this.user = user;
        this.password = password;
        JsonObject fixture;
        try (InputStreamReader in = new InputStreamReader(
                VCenterStandin.class.getResourceAsStream("/vcenter-inventory.json"), StandardCharsets.UTF_8)) {
            fixture = JsonParser.parseReader(in).getAsJsonObject();
        }
        root = add(null, "Folder", fixture.get("rootFolder").getAsString(), new JsonObject());
        for (JsonElement dc : fixture.getAsJsonArray("datacenters")) {
            Node datacenter = add(root, "Datacenter", dc);
            for (JsonElement host : dc.getAsJsonObject().getAsJsonArray("hosts")) {
                add(datacenter, "HostSystem", host);
            }
        }
    }

    private Node add(Node parent, String type, JsonElement entry) {
        JsonObject o = entry.getAsJsonObject();
        return add(parent, type, o.get("id").getAsString(), o.getAsJsonObject("props"));
    }

    private Node add(Node parent, String type, String id, JsonObject props) {
        Node node = new Node(type, id, props);
        inventory.put(id, node);
        if (parent != null) {
            parent.children.add(node);
        }
        return node;
    }

    public static HttpsServer start(int port, String user, String password) throws Exception {
        VCenterStandin standin = new VCenterStandin(user, password);
        HttpsServer server = StandinServer.create("vcenter", port);
        server.createContext("/api/session", standin::restSession);
        server.createContext("/api/ui/vcenter/session/clone-ticket", standin::cloneTicket);
        server.createContext("/sdk", standin::vim);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("usage: VCenterStandin <port> <user> <password>");
            System.exit(2);
        }
        start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("vCenter stand-in listening on https://127.0.0.1:" + args[0]);
    }

    private void restSession(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            StandinServer.sendJson(exchange, 405, null);
        } else if (!StandinServer.basicAuth(exchange, user, password)) {
            StandinServer.sendJson(exchange, 401, "{\"error_type\":\"UNAUTHENTICATED\"}");
        } else {
            StandinServer.sendJson(exchange, 201, '"' + newSession(user) + '"');
        }
    }

    private void cloneTicket(HttpExchange exchange) throws IOException {
        String owner = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst(SESSION_HEADER)));
        if (!"POST".equals(exchange.getRequestMethod())) {
            StandinServer.sendJson(exchange, 405, null);
        } else if (owner == null) {
            StandinServer.sendJson(exchange, 401, "{\"error_type\":\"UNAUTHENTICATED\"}");
        } else {
            String ticket = "cst-" + UUID.randomUUID();
            tickets.put(ticket, owner);
            JsonObject reply = new JsonObject();
            reply.addProperty("session_clone_ticket", ticket);
            StandinServer.sendJson(exchange, 200, reply.toString());
        }
    }

    private String newSession(String userName) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, userName);
        return id;
    }

    private void vim(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            StandinServer.sendJson(exchange, 405, null);
            return;
        }
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            JsonObject request = JsonParser.parseString(StandinServer.body(exchange)).getAsJsonObject();
            reply.add("result", call(exchange, request.get("method").getAsString(), request.getAsJsonArray("args")));
        } catch (Fault e) {
            status = 500;
            reply.addProperty("fault", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply.addProperty("fault", "InvalidRequest: " + e);
        }
        StandinServer.sendJson(exchange, status, reply.toString());
    }

    private JsonElement call(HttpExchange exchange, String method, JsonArray args) throws Fault {
        String sessionId = cookie(exchange);
        String sessionUser = sessionId == null ? null : sessions.get(sessionId);
        switch (method) {
            case "retrieveServiceContent":
                target(args, "ServiceInstance");
                JsonObject content = new JsonObject();
                // Only these four managers and rootFolder are filled in; the real ServiceContent
                // also carries many other references, such as the about info and the search index,
                // which are absent here.
                for (String manager : new String[] {"SessionManager", "ExtensionManager", "ViewManager",
                        "PropertyCollector"}) {
                    String field = Character.toLowerCase(manager.charAt(0)) + manager.substring(1);
                    content.add(field, mor(manager, MANAGERS.get(manager)));
                }
                content.add("rootFolder", mor(root.type, root.id));
                return content;
            case "login":
                target(args, "SessionManager");
                if (!user.equals(string(args, 1)) || !password.equals(string(args, 2))) {
                    throw new Fault("InvalidLogin: Cannot complete login due to an incorrect user name or password.");
                }
                // The locale argument at index 3 is ignored, and the UserSession that userSession
                // builds holds only key and userName, whereas vCenter's also has fields such as
                // the full name and the login time.
                return userSession(exchange, user);
            case "cloneSession":
                target(args, "SessionManager");
                String owner = tickets.remove(string(args, 1));
                if (owner == null) {
                    throw new Fault("InvalidLogin: The clone ticket is unknown or has been used.");
                }
                return userSession(exchange, owner);
            default:
                break;
        }
        if (sessionUser == null) {
            throw new Fault("NotAuthenticated: The session is not authenticated.");
        }
        switch (method) {
            case "logout":
                target(args, "SessionManager");
                sessions.remove(sessionId);
                return null;
            case "findExtension":
                target(args, "ExtensionManager");
                return extensions.get(string(args, 1));
            case "registerExtension": {
                target(args, "ExtensionManager");
                JsonObject extension = args.get(1).getAsJsonObject();
                String key = extension.has("key") ? extension.get("key").getAsString() : null;
                if (key == null || key.isEmpty()) {
                    throw new Fault("InvalidArgument: The extension has no key.");
                }
                if (extensions.containsKey(key)) {
                    throw new Fault("InvalidArgument: An extension with key '" + key + "' is already registered.");
                }
                extensions.put(key, extension);
                return null;
            }
            case "unregisterExtension":
                target(args, "ExtensionManager");
                if (extensions.remove(string(args, 1)) == null) {
                    throw new Fault("NotFound: No extension with key '" + string(args, 1) + "' is registered.");
                }
                return null;
            case "createContainerView":
                target(args, "ViewManager");
                return createContainerView(args);
            case "retrievePropertiesEx":
                target(args, "PropertyCollector");
                return retrieveProperties(args.get(1).getAsJsonArray());
            default:
                throw new Fault("MethodNotFound: " + method);
        }
    }

    private JsonElement createContainerView(JsonArray args) throws Fault {
        Node container = node(args.get(1).getAsJsonObject());
        // Only a folder or a datacenter is accepted as a container, whereas vCenter also accepts a
        // compute resource, a resource pool or a host system here.
        if (!container.type.equals("Folder") && !container.type.equals("Datacenter")) {
            throw new Fault("InvalidArgument: " + container.id + " is not a folder or a datacenter.");
        }
        List<String> types = new ArrayList<>();
        args.get(2).getAsJsonArray().forEach(t -> types.add(t.getAsString()));
        List<Node> found = new ArrayList<>();
        collect(container, types, args.get(3).getAsBoolean(), found);
        String id = "session[" + UUID.randomUUID() + "]";
        views.put(id, found);
        return mor("ContainerView", id);
    }

    private static void collect(Node container, List<String> types, boolean recursive, List<Node> found) {
        for (Node child : container.children) {
            if (types.isEmpty() || types.contains(child.type)) {
                found.add(child);
            }
            if (recursive) {
                collect(child, types, true, found);
            }
        }
    }

    private JsonElement retrieveProperties(JsonArray specSet) throws Fault {
        JsonArray objects = new JsonArray();
        for (JsonElement specElement : specSet) {
            JsonObject spec = specElement.getAsJsonObject();
            List<Node> selected = new ArrayList<>();
            for (JsonElement objectSpecElement : spec.getAsJsonArray("objectSet")) {
                JsonObject objectSpec = objectSpecElement.getAsJsonObject();
                JsonObject obj = objectSpec.getAsJsonObject("obj");
                List<Node> view = "ContainerView".equals(string(obj, "type")) ? views.get(string(obj, "value")) : null;
                if (view == null) {
                    Node node = node(obj);
                    if (!objectSpec.has("skip") || !objectSpec.get("skip").getAsBoolean()) {
                        selected.add(node);
                    }
                } else {
                    // Only a traversal spec of type ContainerView with path view is followed, and
                    // only one level deep: its skip flag and nested selectSet are ignored, and the
                    // view object itself is never selected, whereas vCenter includes it unless the
                    // object spec sets skip.
                    JsonArray selectSet = objectSpec.has("selectSet") ? objectSpec.getAsJsonArray("selectSet") : new JsonArray();
                    for (JsonElement selection : selectSet) {
                        JsonObject traversal = selection.getAsJsonObject();
                        if ("ContainerView".equals(string(traversal, "type")) && "view".equals(string(traversal, "path"))) {
                            selected.addAll(view);
                        }
                    }
                }
            }
            for (Node node : selected) {
                for (JsonElement propSpecElement : spec.getAsJsonArray("propSet")) {
                    JsonObject propSpec = propSpecElement.getAsJsonObject();
                    // The type must match exactly, whereas vCenter also applies a property spec to
                    // subtypes. A spec for ManagedEntity would select hosts there but nothing
                    // here.
                    if (node.type.equals(string(propSpec, "type"))) {
                        objects.add(content(node, propSpec.getAsJsonArray("pathSet")));
                    }
                }
            }
        }
        // When nothing matches, this still returns a result with an empty objects array, whereas
        // vCenter returns no result at all. Options such as maxObjects are ignored and no
        // continuation token is ever given.
        JsonObject result = new JsonObject();
        result.add("objects", objects);
        return result;
    }

    private static JsonObject content(Node node, JsonArray pathSet) throws Fault {
        JsonArray propSet = new JsonArray();
        // The all flag of a property spec is ignored: without a pathSet the object comes back with
        // no properties, whereas vCenter returns every property when all is set.
        for (JsonElement path : pathSet == null ? new JsonArray() : pathSet) {
            JsonElement value = node.props.get(path.getAsString());
            if (value == null) {
                throw new Fault("InvalidProperty: " + node.type + " has no property " + path.getAsString());
            }
            JsonObject property = new JsonObject();
            property.add("name", path);
            property.add("val", value);
            propSet.add(property);
        }
        JsonObject content = new JsonObject();
        content.add("obj", mor(node.type, node.id));
        content.add("propSet", propSet);
        return content;
    }

    private JsonObject userSession(HttpExchange exchange, String userName) {
        String id = newSession(userName);
        exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + id + "; Path=/; Secure; HttpOnly");
        JsonObject session = new JsonObject();
        session.addProperty("key", id);
        session.addProperty("userName", userName);
        return session;
    }

    private static String cookie(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        if (header != null) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(COOKIE)) {
                    return pair[1];
                }
            }
        }
        return null;
    }

    /** Faults unless the call's _this is the fixed object of that type. */
    private static void target(JsonArray args, String type) throws Fault {
        JsonObject target = args.get(0).isJsonObject() ? args.get(0).getAsJsonObject() : new JsonObject();
        if (!type.equals(string(target, "type")) || !MANAGERS.get(type).equals(string(target, "value"))) {
            throw new Fault("ManagedObjectNotFound: expected the " + type + ", got " + target);
        }
    }

    private Node node(JsonObject reference) throws Fault {
        Node node = inventory.get(string(reference, "value"));
        if (node == null || !node.type.equals(string(reference, "type"))) {
            throw new Fault("ManagedObjectNotFound: " + reference);
        }
        return node;
    }

    private static JsonObject mor(String type, String value) {
        JsonObject reference = new JsonObject();
        reference.addProperty("type", type);
        reference.addProperty("value", value);
        return reference;
    }

    private static String string(JsonArray args, int index) {
        return args.size() > index && !args.get(index).isJsonNull() ? args.get(index).getAsString() : null;
    }

    private static String string(JsonObject object, String member) {
        JsonElement value = object == null ? null : object.get(member);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
