/*
 * Adds an authentication scheme to the connection base: each subclass opens HTTPS connections in
 * its own way and reports its type. getJsonData sends any request through CommandUtil.cURL with
 * the account's username and password.
 */
package com.velvera.smcredfish4j.connect;

import com.velvera.smcredfish4j.auth.AuthAccount;
import com.velvera.smcredfish4j.auth.enume.AuthenticationType;
import com.velvera.smcredfish4j.connect.data.ConnectData;
import com.velvera.smcredfish4j.exception.AuthDataBlankException;
import com.velvera.util.CommandUtil;
import com.velvera.util.json.JsonObjectWrapper;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AuthClient extends BasicConnect {

    private static final Log logger = LogFactory.getLog(AuthClient.class);


    protected AuthClient(AuthAccount auth) throws AuthDataBlankException {
        super(auth);
    }

    public abstract HttpsURLConnection connect(ConnectData conn) throws Exception;

    protected abstract AuthenticationType getAuthType();

    public JsonObjectWrapper getJsonData(ConnectData conn) {
        // The HTTP method is the enum constant's name, e.g. POST, and the URL is the account's ip
        // followed by the request path.
        return CommandUtil.cURL(conn.getConnectType().name(), authentication.getUsername(), authentication.getPassword(), conn.getDataString(), getURL(conn.getPath()));
    }
}
