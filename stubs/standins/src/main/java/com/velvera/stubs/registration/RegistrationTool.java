package com.velvera.stubs.registration;

import com.vmware.vim25.Description;
import com.vmware.vim25.Extension;
import com.vmware.vim25.ExtensionClientInfo;
import com.vmware.vim25.ExtensionServerInfo;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.VimPortType;
import com.vmware.vim25.VimService;

import java.security.cert.X509Certificate;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.BindingProvider;

/**
 * Replacement for the plugin registration tool that RegistrationService runs (installed by
 * stubs/install.sh at LocationUtil.getRegistrationTool()). Arguments: -action
 * registerPlugin|unregisterPlugin|isPluginRegistered -username U -password P -key K -url
 * https://host[:port]/sdk [-insecure]; for registerPlugin also [-remote] -pluginUrl URL
 * -serverThumbprint T -v VERSION -c COMPANY -n NAME -s SUMMARY. It logs in over the vim25
 * replacement, does the action and prints "Plugin 'K' has been successfully registered",
 * "... has been successfully un-registered", "... is registered" or "... is not registered"; an
 * error goes to standard error with exit code 1.
 */
public final class RegistrationTool {

    private static final Set<String> FLAGS = Set.of("-insecure", "-remote");

    private RegistrationTool() {
    }

    public static void main(String[] args) {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i < args.length; i++) {
            if (FLAGS.contains(args[i])) {
                options.put(args[i], "");
            } else if (args[i].startsWith("-") && i + 1 < args.length) {
                options.put(args[i], args[++i]);
            } else {
                fail("Unexpected argument: " + args[i]);
            }
        }
        for (String required : new String[] {"-action", "-username", "-password", "-key", "-url"}) {
            if (options.get(required) == null) {
                fail("Missing argument " + required);
            }
        }
        try {
            System.out.println(run(options));
        } catch (Exception e) {
            fail("Error: " + (e.getMessage() == null ? e.toString() : e.getMessage()));
        }
    }

    private static String run(Map<String, String> options) throws Exception {
        if (options.containsKey("-insecure")) {
            trustAll();
        }
        String key = options.get("-key");
        VimPortType port = new VimService().getVimPort();
        Map<String, Object> context = ((BindingProvider) port).getRequestContext();
        context.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, options.get("-url"));
        context.put(BindingProvider.SESSION_MAINTAIN_PROPERTY, true);
        ManagedObjectReference instance = new ManagedObjectReference();
        instance.setType("ServiceInstance");
        instance.setValue("ServiceInstance");
        ServiceContent content = port.retrieveServiceContent(instance);
        port.login(content.getSessionManager(), options.get("-username"), options.get("-password"), null);
        try {
            switch (options.get("-action")) {
                case "registerPlugin":
                    port.registerExtension(content.getExtensionManager(), extension(options));
                    return "Plugin '" + key + "' has been successfully registered";
                case "unregisterPlugin":
                    port.unregisterExtension(content.getExtensionManager(), key);
                    return "Plugin '" + key + "' has been successfully un-registered";
                case "isPluginRegistered":
                    boolean registered = port.findExtension(content.getExtensionManager(), key) != null;
                    return "Plugin '" + key + "' is " + (registered ? "registered" : "not registered");
                default:
                    throw new IllegalArgumentException("Unknown action " + options.get("-action"));
            }
        } finally {
            port.logout(content.getSessionManager());
        }
    }

    private static Extension extension(Map<String, String> options) throws Exception {
        String url = options.get("-pluginUrl");
        if (url == null) {
            throw new IllegalArgumentException("registerPlugin needs -pluginUrl");
        }
        Description description = new Description();
        description.setLabel(options.get("-n"));
        description.setSummary(options.get("-s"));
        Extension extension = new Extension();
        extension.setKey(options.get("-key"));
        extension.setVersion(options.get("-v"));
        extension.setDescription(description);
        ExtensionClientInfo client = new ExtensionClientInfo();
        client.setCompany(options.get("-c"));
        client.setDescription(description);
        client.setType(options.containsKey("-remote") ? "remote" : "local");
        client.setUrl(url);
        client.setVersion(options.get("-v"));
        extension.getClient().add(client);
        ExtensionServerInfo server = new ExtensionServerInfo();
        server.setCompany(options.get("-c"));
        server.setDescription(description);
        server.setType("HTTPS");
        server.setUrl(url);
        server.setServerThumbprint(options.get("-serverThumbprint"));
        extension.getServer().add(server);
        extension.setLastHeartbeatTime(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()));
        return extension;
    }

    /** -insecure: trust any certificate and host name. */
    private static void trustAll() throws Exception {
        TrustManager trustAll = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[] {trustAll}, null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> true);
    }

    private static void fail(String message) {
        System.err.println(message);
        System.exit(1);
    }
}
