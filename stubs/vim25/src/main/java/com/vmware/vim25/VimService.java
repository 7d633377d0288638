// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.EndpointReference;
import javax.xml.ws.WebServiceException;

/**
 * Makes ports. A port sends each call as a JSON POST {"method": name, "args": [...]} over
 * HttpsURLConnection to the request context's ENDPOINT_ADDRESS_PROPERTY, and reads back
 * {"result": ...} or {"fault": "Kind: message"} (thrown as RuntimeFaultFaultMsg). With
 * SESSION_MAINTAIN_PROPERTY true it keeps the session cookie the server sets. An SSLSocketFactory
 * under the request context's SSL_SOCKET_FACTORY key is used instead of the default one, and so is a
 * HostnameVerifier under HOSTNAME_VERIFIER. A failed
 * connection throws WebServiceException.
 */
public class VimService {

    /** Request context key of the SSLSocketFactory a port uses (JAX-WS RI's name for it). */
    public static final String SSL_SOCKET_FACTORY = "com.sun.xml.ws.transport.https.client.SSLSocketFactory";
    /** Request context key of the HostnameVerifier a port uses (JAX-WS RI's name for it). */
    public static final String HOSTNAME_VERIFIER = "com.sun.xml.ws.transport.https.client.hostname.verifier";

    public VimPortType getVimPort() {
        return new Port();
    }

    private static final class Port implements VimPortType, BindingProvider {
        private static final Gson GSON = new Gson();
        private final Map<String, Object> requestContext = new HashMap<>();
        private String cookie;

        private <T> T call(Class<T> answer, String method, Object... args) throws RuntimeFaultFaultMsg {
            JsonObject request = new JsonObject();
            request.addProperty("method", method);
            request.add("args", GSON.toJsonTree(args));
            JsonObject reply;
            try {
                URL url = new URL((String) requestContext.get(ENDPOINT_ADDRESS_PROPERTY));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                Object socketFactory = requestContext.get(SSL_SOCKET_FACTORY);
                if (socketFactory != null && connection instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory((SSLSocketFactory) socketFactory);
                }
                Object verifier = requestContext.get(HOSTNAME_VERIFIER);
                if (verifier != null && connection instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) connection).setHostnameVerifier((HostnameVerifier) verifier);
                }
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                if (cookie != null) {
                    connection.setRequestProperty("Cookie", cookie);
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                String setCookie = connection.getHeaderField("Set-Cookie");
                if (setCookie != null && Boolean.TRUE.equals(requestContext.get(SESSION_MAINTAIN_PROPERTY))) {
                    // Keeps only the last Set-Cookie header that HttpURLConnection reports, cut at
                    // its first ';', and lets it replace any earlier cookie, unlike JAX-WS session
                    // keeping, which stores every cookie the server sets.
                    cookie = setCookie.split(";", 2)[0];
                }
                try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    if (in == null) {
                        throw new IOException("HTTP " + status + " from " + url);
                    }
                    reply = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                }
            } catch (IOException | RuntimeException e) {
                throw new WebServiceException(e.getMessage(), e);
            }
            JsonElement fault = reply.get("fault");
            if (fault != null) {
                throw new RuntimeFaultFaultMsg(fault.getAsString());
            }
            return GSON.fromJson(reply.get("result"), answer);
        }

        @Override
        public ServiceContent retrieveServiceContent(ManagedObjectReference _this) throws RuntimeFaultFaultMsg {
            return call(ServiceContent.class, "retrieveServiceContent", _this);
        }

        @Override
        public UserSession login(ManagedObjectReference _this, String userName, String password, String locale)
                throws RuntimeFaultFaultMsg {
            return call(UserSession.class, "login", _this, userName, password, locale);
        }

        @Override
        public void logout(ManagedObjectReference _this) throws RuntimeFaultFaultMsg {
            call(Void.class, "logout", _this);
        }

        @Override
        public UserSession cloneSession(ManagedObjectReference _this, String cloneTicket) throws RuntimeFaultFaultMsg {
            return call(UserSession.class, "cloneSession", _this, cloneTicket);
        }

        @Override
        public Extension findExtension(ManagedObjectReference _this, String extensionKey) throws RuntimeFaultFaultMsg {
            return call(Extension.class, "findExtension", _this, extensionKey);
        }

        @Override
        public void registerExtension(ManagedObjectReference _this, Extension extension) throws RuntimeFaultFaultMsg {
            call(Void.class, "registerExtension", _this, extension);
        }

        @Override
        public void unregisterExtension(ManagedObjectReference _this, String extensionKey) throws RuntimeFaultFaultMsg {
            call(Void.class, "unregisterExtension", _this, extensionKey);
        }

        @Override
        public ManagedObjectReference createContainerView(ManagedObjectReference _this,
                ManagedObjectReference container, List<String> type, boolean recursive) throws RuntimeFaultFaultMsg {
            return call(ManagedObjectReference.class, "createContainerView", _this, container, type, recursive);
        }

        @Override
        public RetrieveResult retrievePropertiesEx(ManagedObjectReference _this, List<PropertyFilterSpec> specSet,
                RetrieveOptions options) throws RuntimeFaultFaultMsg {
            return call(RetrieveResult.class, "retrievePropertiesEx", _this, specSet, options);
        }

        @Override
        public Map<String, Object> getRequestContext() {
            return requestContext;
        }

        @Override
        public Map<String, Object> getResponseContext() {
            // Always returns null, unlike a JAX-WS port, which gives a map of the last response's
            // data such as its HTTP headers and status.
            return null;
        }

        @Override
        public Binding getBinding() {
            // Throws, unlike a JAX-WS port, which returns the Binding it uses.
            throw new UnsupportedOperationException();
        }

        @Override
        public EndpointReference getEndpointReference() {
            // Throws, like the overload below, unlike a JAX-WS port, which returns a reference to
            // its endpoint.
            throw new UnsupportedOperationException();
        }

        @Override
        public <T extends EndpointReference> T getEndpointReference(Class<T> clazz) {
            throw new UnsupportedOperationException();
        }
    }
}
