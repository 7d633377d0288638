/*
 * Turns gateway credentials into a vim25 session for the calling vCenter user.
 * getVimSessionInfo(credentials) finds the stored vCenter by guid and posts the caller's session
 * id for a clone ticket. It then opens a SOAP port, fetches the ServiceContent, clones the session
 * with the ticket and stores the result as a request attribute. getVimSessionInfo() reads that
 * attribute back later in the same request.
 */
package com.velvera.vcplugin.gateway;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.velvera.vcplugin.configuration.VCSAConfiguration;
import com.velvera.vcplugin.model.VCenter;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.UserSession;
import com.vmware.vim25.VimPortType;
import com.vmware.vim25.VimService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.xml.ws.BindingProvider;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Clones the caller's vCenter session: a clone ticket from the vCenter's REST endpoint, then
 * CloneSession over vim25. Every connection trusts only a certificate whose thumbprint equals the
 * stored one. The session got for a request is kept with that request.
 */
public class SessionServiceImpl implements SessionService {
    private static final Log logger = LogFactory.getLog(SessionServiceImpl.class);

    private static final String CLONE_TICKET_PATH = "/vcenter/session/clone-ticket";
    /**
     * These are request-context keys of the JAX-WS reference implementation that set the SOAP
     * port's SSL socket factory and host name verifier.
     */
    private static final String SSL_SOCKET_FACTORY = "com.sun.xml.ws.transport.https.client.SSLSocketFactory";
    private static final String HOSTNAME_VERIFIER = "com.sun.xml.ws.transport.https.client.hostname.verifier";
    /**
     * The attribute name is the class name, so one attribute per request holds the session.
     */
    private static final String REQUEST_ATTRIBUTE = VimSessionInfo.class.getName();
    /**
     * Maps a thumbprint's hex length to its digest. Each byte is two hex digits, so 40 digits is a
     * 20-byte SHA-1 and 64 digits is a 32-byte SHA-256.
     */
    private static final Map<Integer, String> DIGESTS = Map.of(40, "SHA-1", 56, "SHA-224", 64, "SHA-256", 96, "SHA-384", 128, "SHA-512");

    private final VCSAConfiguration configuration;

    public SessionServiceImpl(VCSAConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public VimSessionInfo getVimSessionInfo() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        // Null when no request is bound to this thread, or when nothing has been stored for this
        // request yet.
        return attributes == null ? null : (VimSessionInfo) attributes.getAttribute(REQUEST_ATTRIBUTE, RequestAttributes.SCOPE_REQUEST);
    }

    @Override
    public VimSessionInfo getVimSessionInfo(GatewayCredentials credentials) {
        VimSessionInfo sessionInfo = null;
        try {
            // Any failure, from the lookup to the SOAP calls, is logged and becomes a null result
            // rather than an exception.
            sessionInfo = cloneSession(credentials);
        } catch (Exception e) {
            logger.error("Failed to clone the vCenter session", e);
        }
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        // Only a session that was actually obtained is stored, and only while a request is bound;
        // a null result leaves any earlier attribute as it was.
        if (attributes != null && sessionInfo != null) {
            attributes.setAttribute(REQUEST_ATTRIBUTE, sessionInfo, RequestAttributes.SCOPE_REQUEST);
        }
        return sessionInfo;
    }

    private VimSessionInfo cloneSession(GatewayCredentials credentials) throws Exception {
        // The guid header picks the stored vCenter, so an unknown guid ends the attempt before any
        // network call.
        VCenter vCenter = configuration.getMap().get(credentials.vcenterGuid);
        if (vCenter == null) {
            logger.warn("No vCenter stored for guid " + credentials.vcenterGuid);
            return null;
        }
        // The socket factory is built once and used by both the REST call and the SOAP port, so
        // both connections check the same thumbprint.
        SSLSocketFactory socketFactory = pinnedSocketFactory(vCenter.getVcenterSslThumbprint());

        HttpsURLConnection connection = (HttpsURLConnection) new URL(vCenter.getVcenterRestEndpoint() + CLONE_TICKET_PATH).openConnection();
        connection.setSSLSocketFactory(socketFactory);
        // The pinned thumbprint stands in for the host name check on the vCenter's connections only
        connection.setHostnameVerifier(NoopHostnameVerifier.INSTANCE);
        connection.setRequestMethod("POST");
        connection.setRequestProperty(GatewayCredentials.SESSION_ID_HEADER, credentials.sessionId);
        // Any response other than 200 means there is no ticket, and the method returns null.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            logger.warn("Clone ticket refused: HTTP " + connection.getResponseCode());
            return null;
        }
        CloneSessionReply reply;
        try (InputStream in = connection.getInputStream()) {
            // The JSON body is mapped onto CloneSessionReply, whose sessionCloneTicket is used
            // below.
            reply = new ObjectMapper().readValue(in, CloneSessionReply.class);
        }

        VimPortType vimPort = new VimService().getVimPort();
        Map<String, Object> context = ((BindingProvider) vimPort).getRequestContext();
        context.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, vCenter.getVcenterApiEndpoint().toString());
        // Maintaining the session makes the port resend its cookie, so calls after cloneSession
        // run as the cloned session.
        context.put(BindingProvider.SESSION_MAINTAIN_PROPERTY, true);
        context.put(SSL_SOCKET_FACTORY, socketFactory);
        context.put(HOSTNAME_VERIFIER, NoopHostnameVerifier.INSTANCE);
        // The ServiceContent is fetched first because it names the SessionManager that
        // cloneSession needs.
        ServiceContent serviceContent = vimPort.retrieveServiceContent(serviceInstance());
        UserSession userSession = vimPort.cloneSession(serviceContent.getSessionManager(), reply.sessionCloneTicket);
        return new VimSessionInfo(vimPort, credentials.vcenterGuid, userSession);
    }

    public static ManagedObjectReference serviceInstance() {
        // The fixed reference to the vim25 root object; its type and value are both
        // ServiceInstance.
        ManagedObjectReference serviceInstance = new ManagedObjectReference();
        serviceInstance.setType("ServiceInstance");
        serviceInstance.setValue("ServiceInstance");
        return serviceInstance;
    }

    /**
     * Trusts only a server certificate whose digest, taken with the algorithm the thumbprint's
     * length names, equals the thumbprint (case ignored).
     */
    private static SSLSocketFactory pinnedSocketFactory(String thumbprint) throws Exception {
        TrustManager trustManager = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // Only client sockets come from this context, so a client chain is never expected
                // here and is refused.
                throw new CertificateException("Client certificates are not trusted");
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                try {
                    // The thumbprint's length picks the algorithm: a 64-digit thumbprint means
                    // SHA-256 over the certificate's DER bytes.
                    MessageDigest digest = MessageDigest.getInstance(DIGESTS.get(thumbprint.length()));
                    // Only chain[0], the server's own certificate, is hashed. Hex gives lowercase
                    // digits, and equalsIgnoreCase lets an uppercase thumbprint match.
                    if (!Hex.encodeHexString(digest.digest(chain[0].getEncoded())).equalsIgnoreCase(thumbprint)) {
                        throw new CertificateException("vCenter certificate thumbprint does not match the stored one");
                    }
                } catch (NoSuchAlgorithmException e) {
                    throw new CertificateException(e);
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers and a null random source mean the platform defaults; only the trust
        // check is replaced.
        sslContext.init(null, new TrustManager[] { trustManager }, null);
        return sslContext.getSocketFactory();
    }
}
