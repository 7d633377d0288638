package com.vmware.openstack.vcplugin;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpsServer;
import com.velvera.stubs.oms.OmsStandin;
import com.velvera.stubs.vcenter.VCenterStandin;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;

import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.listener.ContainerInitializer;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The web app from src/main/webapp in Jetty, against the management-server and vCenter stand-ins. */
class WebAppTest {
    static OmsStandin oms;
    static HttpsServer vcenter;
    static Server jetty;
    static String vcip;

    @BeforeAll
    static void start() throws Exception {
        // Set before any server starts, so any read during startup already finds it.
        System.setProperty("vcplugin.ip", "127.0.0.1");
        oms = OmsStandin.start(8443);
        // Port 0 lets the OS choose a port, and vcip records the one actually bound.
        vcenter = VCenterStandin.start(0, "administrator@velvera.local", "secret");
        vcip = "127.0.0.1:" + vcenter.getAddress().getPort();
        jetty = new Server();
        // With no port set the connector binds a free one, which post reads back through
        // jetty.getURI().
        ServerConnector connector = new ServerConnector(jetty);
        connector.setHost("127.0.0.1");
        jetty.addConnector(connector);
        WebAppContext app = new WebAppContext("src/main/webapp", "/");
        // Parent-first class loading, so classes on the test classpath win over any copies in the
        // web app's own lib folders.
        app.setParentLoaderPriority(true);
        // Adds Jasper's initializer, which is needed for the pages to be served from JSP.
        app.addEventListener(ContainerInitializer.asContextListener(new JettyJasperInitializer()));
        jetty.setHandler(app);
        jetty.start();
    }

    @AfterAll
    static void stop() throws Exception {
        jetty.stop();
        vcenter.stop(0);
        oms.stop();
    }

    /** POSTs the form (name, value, ...) as a browser with its own cookies would, following redirects. */
    static String post(HttpClient browser, String path, String... form) throws Exception {
        // Only the values are URL-encoded and names go in as given: (user, admin, passwd, a b)
        // gives user=admin&passwd=a+b. An odd number of arguments throws
        // ArrayIndexOutOfBoundsException.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        URI uri = URI.create("http://127.0.0.1:" + jetty.getURI().getPort() + path);
        return browser.send(HttpRequest.newBuilder(uri).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    static HttpClient browser() {
        // A new CookieManager per client gives each caller its own session. Redirect.NORMAL
        // follows redirects except from HTTPS to HTTP.
        return HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NORMAL).build();
    }

    static void settings(String reachable, String restart) {
        oms.settings.setProperty("vc.ip", "127.0.0.1:9443");
        oms.settings.setProperty("vc.reachable", reachable);
        oms.settings.setProperty("restart.needed", restart);
    }

    @Test
    void logIn() throws Exception {
        HttpClient b = browser();
        settings("true", "false");
        String page = post(b, "/LoginServlet", "user", "admin", "passwd", "");
        assertTrue(page.contains("<form method=\"post\" action=\"LoginServlet\">") && !page.contains("Invalid"), page);
        // With a wrong password the vcip field appears only when the request itself carried vcip.
        page = post(b, "/LoginServlet", "user", "admin", "passwd", "wrong");
        assertTrue(page.contains("Invalid username or password") && !page.contains("name=\"vcip\""), page);
        page = post(b, "/LoginServlet", "user", "admin", "passwd", "wrong", "vcip", vcip);
        assertTrue(page.contains("Invalid username or password") && page.contains("name=\"vcip\""), page);
        CookieStore jar = ((CookieManager) b.cookieHandler().get()).getCookieStore();
        // Compares the text of the whole cookie list, so a change to any cookie counts.
        String beforeLogin = jar.getCookies().toString();
        page = post(b, "/LoginServlet", "user", "admin", "passwd", "secret");
        assertTrue(page.contains("<td>vCenter</td><td>127.0.0.1:9443</td>"), page);
        assertNotEquals(beforeLogin, jar.getCookies().toString(), "the session id given before the login is kept");

        // With the vCenter reported unreachable, the page asks for vcip, and posting one makes the
        // result page show that address instead of vc.ip.
        settings("false", "false");
        page = post(b, "/LoginServlet", "user", "admin", "passwd", "secret");
        assertTrue(page.contains("vcIP:127.0.0.1:9443 and vc FQDN: localhost is unreachable") && page.contains("name=\"vcip\""), page);
        page = post(b, "/LoginServlet", "user", "admin", "passwd", "secret", "vcip", vcip);
        assertTrue(page.contains("<td>vCenter</td><td>" + vcip + "</td>"), page);

        // A needed restart is reported even though the vCenter is reachable.
        settings("true", "true");
        page = post(b, "/LoginServlet", "user", "admin", "passwd", "secret");
        assertTrue(page.contains("Restart the vApp"), page);
    }

    @Test
    void managerPage() throws Exception {
        HttpClient b = browser();
        settings("true", "false");
        // With plugin.registered false the status reads Failed; fixService refuses until
        // acceptcert is true, then reports Success.
        oms.settings.setProperty("plugin.registered", "false");
        String page = post(b, "/LoginServlet", "user", "admin", "passwd", "secret");
        assertTrue(page.contains("<td>Version</td><td>1.0.0</td>") && page.contains("<td>Build number</td><td>1</td>")
                && page.contains("<td>Plugin status</td><td>Failed</td>"), page);
        page = post(b, "/ManagerServlet", "action", "fixService");
        assertTrue(page.contains("You need to accept the certification"), page);
        page = post(b, "/ManagerServlet", "action", "fixService", "acceptcert", "true");
        assertTrue(page.contains("<td>Plugin status</td><td>Success</td>"), page);
        // Logging out, and any later post without a session, both lead back to the login form.
        page = post(b, "/ManagerServlet", "logout", "true");
        assertTrue(page.contains("action=\"LoginServlet\""), page);
        page = post(b, "/ManagerServlet");
        assertTrue(page.contains("action=\"LoginServlet\""), page);
    }

    @Test
    void registerAndUnregister() throws Exception {
        HttpClient b = browser();
        String[] vc = {"vcip", vcip, "user", "administrator@velvera.local", "passwd", "secret", "packageUrl", "https://127.0.0.1:8443/plugin.zip"};
        // Order matters, because each step's outcome depends on the previous one; the page must
        // contain the type and the result, as in register plugin_exists.
        String[][] steps = {{"register", "register_succeeded"}, {"register", "plugin_exists"},
            {"unregister", "unregister_succeeded"}, {"unregister", "plugin_notfound"}};
        for (String[] step : steps) {
            String page = post(b, "/RegisterServlet", vc[0], vc[1], vc[2], vc[3], vc[4], vc[5], vc[6], vc[7], "type", step[0]);
            assertTrue(page.contains(step[0] + " " + step[1]), page);
        }
        // Other HTTPS connections in the process still check certificates: the management server's is self-signed.
        HttpsURLConnection plain = (HttpsURLConnection) new URL("https://127.0.0.1:8443/oms/api/status").openConnection();
        // getResponseCode is what opens the connection, so the handshake failure surfaces there.
        assertThrows(SSLHandshakeException.class, plain::getResponseCode);
        // Nothing is expected to listen on loopback port 1, so the register attempt cannot connect
        // and the page reports connect_error.
        String page = post(b, "/RegisterServlet", "vcip", "127.0.0.1:1", "user", "u", "passwd", "p", "type", "register");
        assertTrue(page.contains("register connect_error"), page);
    }
}
