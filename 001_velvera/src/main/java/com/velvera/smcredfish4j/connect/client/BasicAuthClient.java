/*
 * Client that authenticates every request with an HTTP Basic header made from the account's
 * username and password. connect builds a fresh request that first carries Authorization and
 * Accept headers, plus Content-Type for POST and PATCH, then adds the caller's request to it and
 * opens it through the synchronized getConnection.
 */
package com.velvera.smcredfish4j.connect.client;

import com.velvera.smcredfish4j.auth.AuthAccount;
import com.velvera.smcredfish4j.auth.enume.AuthenticationType;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.connect.data.ConnectData;
import com.velvera.smcredfish4j.connect.enume.ConnectType;
import com.velvera.smcredfish4j.exception.AuthDataBlankException;

import java.nio.charset.Charset;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BasicAuthClient extends AuthClient {
    private static final Log logger = LogFactory.getLog(BasicAuthClient.class);
    private static final String AUTHORIZATION_PROPERTY = "Authorization";


    public BasicAuthClient(AuthAccount auth) throws AuthDataBlankException {
        super(auth);
    }

    @Override
    public synchronized HttpsURLConnection connect(ConnectData connectData) throws Exception {
        // The headers go on this new object, so the caller's ConnectData is not changed by them.
        ConnectData authConnectData = new ConnectData(connectData.getPath(), connectData.getConnectType());
        authConnectData.addRequestProperty(AUTHORIZATION_PROPERTY, getBasicAuth());
        authConnectData.addRequestProperty("Accept", "application/json");
        // Only POST and PATCH declare a JSON body; other methods send just Authorization and
        // Accept.
        if (connectData.getConnectType() == ConnectType.POST || connectData.getConnectType() == ConnectType.PATCH) {
            authConnectData.addRequestProperty("Content-Type", "application/json");
        }
        authConnectData.addMore(connectData);
        return getConnection(authConnectData);
    }

    @Override
    public AuthenticationType getAuthType() {
        return AuthenticationType.BASIC;
    }

    private String getBasicAuth() {
        String userpass = authentication.getUsername() + ":" + authentication.getPassword();
        // Base64 of user:password, e.g. user admin and password pw give Basic YWRtaW46cHc=, using
        // the platform default charset for the bytes.
        return "Basic " + new String(new Base64().encode(userpass.getBytes(Charset.defaultCharset())), Charset.defaultCharset());
    }
}
