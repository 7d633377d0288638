package com.velvera.stubs.oms;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsServer;
import com.velvera.stubs.StandinServer;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Stand-in for the management server (OMS) that the web app 003_vcplugin talks to at
 * https://&lt;address&gt;:8443/oms: HTTPS on 127.0.0.1 with its own self-signed certificate and one user.
 * <p>
 * Its state is a set of settings, given as key=value arguments or in properties files (a file
 * wins over an argument): user (admin), password (secret), version (1.0.0), build (1), vc.ip (127.0.0.1:9443, the
 * vCenter it reaches), vc.fqdn (localhost), vc.reachable (true), restart.needed (false),
 * plugin.registered (false). A login with a host makes that host its reachable vCenter; a plugin
 * registration sets plugin.registered; reloadconf reads the files again.
 * <ul>
 * <li>{@code POST /oms/j_spring_security_check} (form j_username, j_password, host): 200 with a
 * session cookie, or 401.</li>
 * <li>{@code GET /oms/api/connection/status}, with no session: oms.vc.reachable, vcfqdn, vcip,
 * oms.need.restart.vapp.</li>
 * <li>With a session (else 401): {@code GET /oms/api/status}, {@code /vcip}, {@code /plugin/status},
 * {@code /vc-certificate} (the PEM certificate the vCenter presents), {@code /checkOmsVCConnection};
 * {@code POST /oms/api/plugin/register}, {@code /reloadconf}.</li>
 * </ul>
 * It reads and writes HTTP itself on an SSL server socket: the JDK's HttpsServer would send the
 * header as "Set-cookie", and OMSSessionHandler looks for "Set-Cookie" exactly, as the real server
 * sends it.
 * <p>
 * Start: {@code bash stubs/run.sh oms.OmsStandin [settings.properties] [key=value ...]} (port 8443).
 */
public final class OmsStandin {

    /** The live state; a test may change it between requests. */
    public final Properties settings = new Properties();
    private final List<String> files = new ArrayList<>();
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final ServerSocket serverSocket;

    private OmsStandin(int port, String[] args) throws Exception {
        String[][] defaults = {{"user", "admin"}, {"password", "secret"}, {"version", "1.0.0"}, {"build", "1"},
            {"vc.ip", "127.0.0.1:9443"}, {"vc.fqdn", "localhost"}, {"vc.reachable", "true"},
            {"restart.needed", "false"}, {"plugin.registered", "false"}};
        for (String[] pair : defaults) {
            settings.setProperty(pair[0], pair[1]);
        }
        for (String arg : args) {
            if (arg.contains("=")) {
                String[] pair = arg.split("=", 2);
                settings.setProperty(pair[0], pair[1]);
            } else {
                files.add(arg);
            }
        }
        reload();
        HttpsServer unused = StandinServer.create("oms", 0);
        SSLContext context = unused.getHttpsConfigurator().getSSLContext();
        unused.stop(0);
        serverSocket = context.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    /** Starts the stand-in on 127.0.0.1:port with the settings from args (key=value or file paths). */
    public static OmsStandin start(int port, String... args) throws Exception {
        OmsStandin standin = new OmsStandin(port, args);
        new Thread(standin::accept, "oms-standin").start();
        return standin;
    }

    public static void main(String[] args) throws Exception {
        start(8443, args);
        System.out.println("management server stand-in listening on https://127.0.0.1:8443/oms");
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void reload() throws IOException {
        for (String file : files) {
            try (Reader in = new FileReader(file, StandardCharsets.UTF_8)) {
                settings.load(in);
            }
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                new Thread(() -> serve(socket)).start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            InputStream in = socket.getInputStream();
            String[] request = line(in).split(" ");
            // A request line without a target closes the connection with no reply, whereas an HTTP
            // server answers such a line with 400 Bad Request.
            if (request.length < 2) {
                return;
            }
            int length = 0;
            String session = null;
            // Only a Content-Length body is read: a chunked request body is never decoded and the
            // parameters come out empty, whereas the servlet container behind the real login form
            // decodes chunked bodies.
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                String[] pair = header.split(":", 2);
                String name = pair[0].trim().toLowerCase();
                if (name.equals("content-length")) {
                    length = Integer.parseInt(pair[1].trim());
                } else if (name.equals("cookie")) {
                    for (String cookie : pair[1].split(";")) {
                        String[] kv = cookie.trim().split("=", 2);
                        if (kv[0].equals("JSESSIONID") && kv.length == 2 && sessions.contains(kv[1])) {
                            session = kv[1];
                        }
                    }
                }
            }
            String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
            String[] target = request[1].split("\\?", 2);
            Map<String, String> params = form(body);
            params.putAll(form(target.length > 1 ? target[1] : ""));
            String[] reply = answer(request[0] + " " + target[0], params, session);
            byte[] bytes = reply[2].getBytes(StandardCharsets.UTF_8);
            // Every reply says Connection: close and the socket is closed after one exchange, so
            // there is no keep-alive as an HTTP/1.1 server normally offers; a client must open a
            // new connection for each call.
            String head = "HTTP/1.1 " + reply[0] + "\r\nContent-Type: " + reply[1] + "\r\nContent-Length: "
                    + bytes.length + "\r\nConnection: close\r\n" + (reply.length > 3 ? reply[3] + "\r\n" : "") + "\r\n";
            OutputStream out = socket.getOutputStream();
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException e) {
            System.err.println("oms stand-in: " + e);
        }
    }

    /** Status line text, content type, body and, optionally, one more header line. */
    private synchronized String[] answer(String call, Map<String, String> params, String session) {
        String text = "text/plain";
        String json = "application/json";
        if (call.equals("POST /oms/j_spring_security_check")) {
            if (!settings.getProperty("user").equals(params.get("j_username"))
                    || !settings.getProperty("password").equals(params.get("j_password"))) {
                return new String[] {"401 Unauthorized", text, "Bad credentials"};
            }
            String host = params.get("host");
            if (host != null && !host.isEmpty()) {
                settings.setProperty("vc.ip", host);
                settings.setProperty("vc.reachable", "true");
            }
            // Sessions here never expire and no call removes one, unlike servlet sessions, which
            // time out after a period without requests.
            String id = UUID.randomUUID().toString();
            sessions.add(id);
            return new String[] {"200 OK", text, "Logged in", "Set-Cookie: JSESSIONID=" + id + "; Path=/oms; Secure; HttpOnly"};
        }
        if (call.equals("GET /oms/api/connection/status")) {
            JsonObject status = new JsonObject();
            status.addProperty("oms.vc.reachable", settings.getProperty("vc.reachable"));
            status.addProperty("vcfqdn", settings.getProperty("vc.fqdn"));
            status.addProperty("vcip", settings.getProperty("vc.ip"));
            status.addProperty("oms.need.restart.vapp", settings.getProperty("restart.needed"));
            return new String[] {"200 OK", json, status.toString()};
        }
        if (session == null) {
            return new String[] {"401 Unauthorized", text, "No live session"};
        }
        switch (call) {
            case "GET /oms/api/status":
                JsonObject health = new JsonObject();
                health.addProperty("version", settings.getProperty("version"));
                health.addProperty("buildNumber", settings.getProperty("build"));
                return new String[] {"200 OK", json, health.toString()};
            case "GET /oms/api/vcip":
                return new String[] {"200 OK", text, settings.getProperty("vc.ip")};
            case "GET /oms/api/plugin/status":
                return new String[] {"200 OK", json, settings.getProperty("plugin.registered")};
            case "POST /oms/api/plugin/register":
                settings.setProperty("plugin.registered", "true");
                return new String[] {"200 OK", text, "The plugin is registered"};
            case "GET /oms/api/checkOmsVCConnection":
                return new String[] {"200 OK", text, settings.getProperty("vc.reachable")};
            case "GET /oms/api/vc-certificate":
                try {
                    return new String[] {"200 OK", text, vcCertificate()};
                } catch (Exception e) {
                    return new String[] {"502 Bad Gateway", text, "Cannot reach the vCenter: " + e.getMessage()};
                }
            case "POST /oms/api/reloadconf":
                try {
                    reload();
                    return new String[] {"200 OK", text, ""};
                } catch (IOException e) {
                    return new String[] {"500 Internal Server Error", text, e.toString()};
                }
            default:
                return new String[] {"404 Not Found", text, "No such call: " + call};
        }
    }

    /** The PEM certificate that the vCenter at vc.ip presents. */
    private String vcCertificate() throws Exception {
        if (!Boolean.parseBoolean(settings.getProperty("vc.reachable"))) {
            throw new IOException(settings.getProperty("vc.ip") + " is not reachable");
        }
        String[] address = settings.getProperty("vc.ip").split(":");
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[] {new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        int port = address.length > 1 ? Integer.parseInt(address[1]) : 443;
        try (SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket(address[0], port)) {
            byte[] der = socket.getSession().getPeerCertificates()[0].getEncoded();
            return "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, new byte[] {'\n'}).encodeToString(der)
                    + "\n-----END CERTIFICATE-----\n";
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> params = new HashMap<>();
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) {
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }
}
