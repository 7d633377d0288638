/*
 * Registers or unregisters the plugin as a vCenter extension through the vSphere web services API.
 * Each public call first connects and logs in, which fills the shared serviceContent, vimPort and
 * isConnected fields. It then looks up the extension by ExtensionInfo.KEY and acts only if that
 * lookup allows the requested change, and it logs out in a finally block. Outcomes come back as
 * Result values, not exceptions. The connection state lives in instance fields, so one instance
 * cannot serve two overlapping calls.
 */
package com.vmware.openstack.vcplugin.register;

import com.vmware.vim25.Description;
import com.vmware.vim25.Extension;
import com.vmware.vim25.ExtensionClientInfo;
import com.vmware.vim25.ExtensionServerInfo;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.VimPortType;
import com.vmware.vim25.VimService;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.TrustManager;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.BindingProvider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import sun.net.util.IPAddressUtil;

public class RegisterPlugin {
    private final Log _log = LogFactory.getLog(RegisterPlugin.class);

    /**
     * Each constant carries a lowercase string in its name field, which is separate from
     * Enum.name(); that method still returns the uppercase identifier.
     */
    public enum Result {
        REGISTER_SUCCEEDED("register_succeeded"),
        REGISTER_FAILED("register_failed"),
        UNREGISTER_SUCCEEDED("unregister_succeeded"),
        UNREGISTER_FAILED("unregister_failed"),
        PLUGIN_EXISTS("plugin_exists"),
        PLUGIN_NOTFOUND("plugin_notfound"),
        CONNECT_ERROR("connect_error");

        public final String name;

        private Result(String name) {
            this.name = name;
        }
    }

    /**
     * One Description object is shared by the extension, its client info and its server info.
     * Client and server both point at packageURL, and thumbPrint goes only on the server entry.
     */
    private Extension createExtensionObject(String packageURL, String thumbPrint) {
        Extension extension = new Extension();
        extension.setKey(ExtensionInfo.KEY);
        extension.setVersion(ExtensionInfo.VERSION);

        //Desc
        Description desc = new Description();
        desc.setLabel(ExtensionInfo.LABEL);
        desc.setSummary(ExtensionInfo.SUMMARY);
        extension.setDescription(desc);

        ExtensionClientInfo eci = new ExtensionClientInfo();
        eci.setCompany(ExtensionInfo.COMPANY);
        eci.setDescription(desc);
        eci.setType(ExtensionInfo.CLIENT_TYPE);
        eci.setUrl(packageURL);
        eci.setVersion(ExtensionInfo.VERSION);

        ExtensionServerInfo esi = new ExtensionServerInfo();
        esi.getAdminEmail().add(ExtensionInfo.EMAIL);
        esi.setCompany(ExtensionInfo.COMPANY);
        esi.setDescription(desc);
        esi.setType(ExtensionInfo.SERVER_TYPE);
        esi.setUrl(packageURL);
        esi.setServerThumbprint(thumbPrint);

        extension.getClient().add(eci);
        extension.getServer().add(esi);
        // The heartbeat time is set to now. Any exception while building the XML calendar is
        // ignored, leaving the heartbeat time unset.
        GregorianCalendar c = (GregorianCalendar)Calendar.getInstance();
        try {
             extension.setLastHeartbeatTime(DatatypeFactory.newInstance().newXMLGregorianCalendar(c));
        } catch (Exception e) {
        }
        _log.info("Extension information:");
        _log.info("Key: " + ExtensionInfo.KEY);
        _log.info("Version: " + ExtensionInfo.VERSION);
        _log.info("Extension package URL: " + packageURL);

        return extension;
    }

    /**
     * The certificate thumbprint is always read from this fixed host and port. The prefix builds
     * the SDK endpoint URL in connect.
     */
    private static String LOCAL_HOST = "localhost";
    private static String URL_PREFIX = "https://";
    private static int PORT_NUM = 8443;

    public Result registerPlugin(String host, String username, String password, String url) {
        _log.info("Begin to register the extension.");
        _log.info("Host: " + host + "extension package url: " + url);
        try {
            _log.info("Connect to: " + host);
            // A failure to connect or log in returns CONNECT_ERROR before the try with the finally
            // below, so no logout is attempted.
            connect(host, username, password);
        } catch (Exception e) {
            _log.error(e.getMessage());
            return Result.CONNECT_ERROR;
        }
        try {
            // A non-null result means the key is already registered, so PLUGIN_EXISTS is returned
            // and nothing is changed. The finally block still logs out.
            Extension extension = vimPort.findExtension(serviceContent.getExtensionManager(), ExtensionInfo.KEY);
            if (extension != null) {
                _log.info("The extension already exists, please unregister it first, and register again.");
                return Result.PLUGIN_EXISTS;
            }
            //Retrieve the SSL cert and get thumbprint
            String thumbPrint = RetrieveSSLCert.retrieveSSLCert(LOCAL_HOST, PORT_NUM);
            vimPort.registerExtension(serviceContent.getExtensionManager(), createExtensionObject(url, thumbPrint));
            _log.info("Register the extension successfully");
            return Result.REGISTER_SUCCEEDED;
        } catch (Exception e) {
            _log.error("Failed to register the extension: " + e.getMessage());
            return Result.REGISTER_FAILED;
        } finally {
            try {
                disconnect();
            } catch (Exception e) {
                _log.error(e.getMessage());
            }
        }
    }

    public Result unregisterPlugin(String host, String username, String password) {
        _log.info("Begin to unregister the extension.");
        _log.info("Host: " + host);
        try {
            connect(host, username, password);
        } catch (Exception e) {
            _log.error(e.getMessage());
            return Result.CONNECT_ERROR;
        }
        try {
            // Unregistering goes by key alone. A missing extension returns PLUGIN_NOTFOUND, not an
            // error.
            Extension extension = vimPort.findExtension(serviceContent.getExtensionManager(), ExtensionInfo.KEY);
            if (extension == null) {
                _log.info("Cannot find the extension");
                return Result.PLUGIN_NOTFOUND;
            }
            vimPort.unregisterExtension(serviceContent.getExtensionManager(), ExtensionInfo.KEY);
            _log.info("Unregister the extension successfully");
            return Result.UNREGISTER_SUCCEEDED;
        } catch (Exception e) {
            _log.error("Failed to unregister the extension: " + e.getMessage());
            return Result.UNREGISTER_FAILED;
        } finally {
            try {
                disconnect();
            } catch (Exception e) {
                _log.error(e.getMessage());
            }
        }
    }

    private ServiceContent serviceContent;
    private VimService vimService;
    private VimPortType vimPort;
    /**
     * Set true only after login returns and false after logout. disconnect is reached only after
     * connect returned normally, so it is never null there.
     */
    private Boolean isConnected;
    private static String SDK_VIM = "/sdk/vim";

    private void connect(String host, String username, String password)
            throws Exception {
        if (IPAddressUtil.isIPv6LiteralAddress(host)) {
            host = '[' + host + ']';
        }
        String url = URL_PREFIX + host + SDK_VIM;
        vimService = new VimService();
        vimPort = vimService.getVimPort();
        Map<String, Object> context = ((BindingProvider) vimPort)
                .getRequestContext();
        context.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, url);
        // Keeping the session means the login cookie is reused, so later calls on vimPort run as
        // the logged-in user.
        context.put(BindingProvider.SESSION_MAINTAIN_PROPERTY, true);
        // Certificate handling must be in the request context before retrieveServiceContent, the
        // first call that opens the connection.
        trustAllHttpsCertificates(context);
        ServiceContent sc = vimPort
                .retrieveServiceContent(getServiceInstanceReference());
        serviceContent = sc;
        // serviceContent is stored before login so its session manager can be passed here.
        // isConnected is set only if login returns without throwing.
        vimPort.login(sc.getSessionManager(), username, password, null);
        isConnected = true;
    }

    private void disconnect() throws Exception {
        if (isConnected) {
            vimPort.logout(serviceContent.getSessionManager());
            isConnected = false;
        }
    }

    private static String PROTOCOL = "SSL";
    // Request context keys (JAX-WS RI) for the socket factory and hostname verifier of one port.
    private static String SSL_SOCKET_FACTORY = "com.sun.xml.ws.transport.https.client.SSLSocketFactory";
    private static String HOSTNAME_VERIFIER = "com.sun.xml.ws.transport.https.client.hostname.verifier";

    // Only this port to the vCenter takes its own certificate, not every HTTPS connection in the process.
    private void trustAllHttpsCertificates(Map<String, Object> context) throws Exception {
        // Puts into this port's context a socket factory from an SSL context built with
        // TrustAllTrustManager and default key managers and randomness. It also adds a verifier
        // that accepts every host name.
        TrustManager[] trustAllCerts = new TrustManager[1];
        TrustManager tm = new TrustAllTrustManager();
        trustAllCerts[0] = tm;
        SSLContext sc = SSLContext.getInstance(PROTOCOL);
        SSLSessionContext sslsc = sc.getServerSessionContext();
        // A timeout of 0 places no time limit on cached server sessions for this context.
        sslsc.setSessionTimeout(0);
        sc.init(null, trustAllCerts, null);
        context.put(SSL_SOCKET_FACTORY, sc.getSocketFactory());
        context.put(HOSTNAME_VERIFIER, new HostnameVerifier() {

            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        });
    }

    private static String SERVICE_NAME = "ServiceInstance";

    private String getServiceInstanceName() {
        return SERVICE_NAME;
    }

    /**
     * The root reference has both type and value set to ServiceInstance, the entry point that
     * retrieveServiceContent takes.
     */
    private ManagedObjectReference getServiceInstanceReference() {
        ManagedObjectReference ref = new ManagedObjectReference();
        ref.setType(getServiceInstanceName());
        ref.setValue(getServiceInstanceName());
        return ref;
    }
}
