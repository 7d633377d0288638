/*
 * Holds the account and turns request descriptions into HTTPS connections. Every URL is https plus
 * the account ip plus a path. getConnection opens the connection, installs its own TLS socket
 * factory and hostname check, sets the method and headers, and writes any body before returning
 * it. The account is checked once, at construction, and getConnection is synchronized, so one
 * instance builds one connection at a time.
 */
package com.velvera.smcredfish4j.connect;

import com.velvera.smcredfish4j.auth.AuthAccount;
import com.velvera.smcredfish4j.auth.ssl.TrustAllManager;
import com.velvera.smcredfish4j.connect.data.ConnectData;
import com.velvera.smcredfish4j.exception.AuthDataBlankException;

import java.io.OutputStreamWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class BasicConnect {

	private static final Log logger = LogFactory.getLog(BasicConnect.class);
	private static final String SCHEME = "https";
	
	protected AuthAccount authentication;
	
	protected BasicConnect(AuthAccount auth) throws AuthDataBlankException {
		super();
		this.authentication = auth;
		// The account is assigned before the check, but a blank account still aborts construction
		// with AuthDataBlankException.
		if (AuthDataBlankException.isError(auth)) throw new AuthDataBlankException(auth);
	}
	
	private void buidTLSConnection(String hostname, HttpsURLConnection uc)
            throws NoSuchAlgorithmException, KeyManagementException {
        HostnameVerifier hv = new HostnameVerifier() {
            @Override
            public boolean verify(String urlHostName, SSLSession session) {
                // Accepts only when the URL's host equals the peer host that the TLS session
                // reports.
                return urlHostName.equals(session.getPeerHost());
            }
        };

        // Create a trust manager that does not validate certificate chains
        TrustManager[] trustAllCerts = new TrustManager[1];
        trustAllCerts[0] = new TrustAllManager();

        SSLContext sc = SSLContext.getInstance("TLS");
        // The context is set on this connection alone; nothing is installed as the JVM-wide
        // default.
        sc.init(null, trustAllCerts, new SecureRandom());

        uc.setSSLSocketFactory(sc.getSocketFactory());
        uc.setHostnameVerifier(hv);
    }
	
	protected synchronized HttpsURLConnection getConnection(ConnectData conn) throws Exception {
		
		// Parsed as a URI first, so a malformed ip or path fails with URISyntaxException before
		// any connection is opened.
		String linkUrl = getURI(conn.getPath()).toString();
		URI uri = new URI(linkUrl);
		String hostname = uri.getHost();

		logger.debug("Start to link.. " + linkUrl);

		
		URL url = new URL(linkUrl);
		HttpsURLConnection uc = (HttpsURLConnection) url.openConnection();
        buidTLSConnection(hostname, uc);

		uc.setDoOutput(true);
		uc.setDoInput(true);
		
		String method = conn.getConnectType().toString();
		
		uc.setRequestMethod( method );
		logger.info("RequestMethod.. " + uc.getRequestMethod());

		/* set http header */
		Map<String, String> reqs = conn.getReqestProperties();
		
		if (!reqs.isEmpty())
		{
			for (Map.Entry<String, String> entry : reqs.entrySet())
			{
				uc.setRequestProperty(entry.getKey(), entry.getValue() );
			}
		}
		
		/* give json data */
		String data = conn.getDataString();
		
		// A body is written only when the data has non-whitespace text, and opening the output
		// stream sends the request, so all headers must be set before this point.
		if ( StringUtils.isNotBlank(data) )
		{
			// Uses the platform default charset, so how non-ASCII data is encoded depends on the
			// JVM's setting.
			OutputStreamWriter out = new OutputStreamWriter( uc.getOutputStream(), Charset.defaultCharset());

			try {
			    out.write(conn.getDataString());
			    out.flush();
			} finally {
			   out.close();
			}
		}
		
		// When no body was written, the request goes out on the caller's first read from the
		// connection.
		return uc;
	}
	
	private URI getURI(String path) throws URISyntaxException {
		String url = SCHEME+"://"+authentication.getIp()+path;
		return new URI(url);
	}
	
	public String getURL(String path) {
		return SCHEME+"://"+authentication.getIp()+path;
	}
	
	public AuthAccount getAuthentication() {
		return authentication;
	}
}
