/*
 * Client that logs in by creating a session and sends its token with later requests. createSession
 * posts the credentials as JSON to the sessions path and, on status 201, keeps the trimmed
 * X-Auth-Token from the result; logoutSession deletes the session named by that token. connect
 * creates a session when none is held and, after a 401, makes a new session and sends the request
 * once more. The token is the only shared state, and connect is synchronized around it.
 */
package com.velvera.smcredfish4j.connect.client;

import com.velvera.smcredfish4j.auth.AuthAccount;
import com.velvera.smcredfish4j.auth.enume.AuthenticationType;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.connect.data.ConnectData;
import com.velvera.smcredfish4j.exception.AuthDataBlankException;
import com.velvera.util.CommandUtil;
import com.velvera.util.json.JsonObjectWrapper;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SessionAuthClient extends AuthClient {
	private static final Log logger = LogFactory.getLog(SessionAuthClient.class);
	private static final String X_AUTH_TOKEN = "X-Auth-Token";
	private static final String SESSION_PATH = "/redfish/v1/SessionService/Sessions/";
	
    /**
     * Null until a session is created; replaced by each successful createSession and left as it
     * was when one fails.
     */
    private String token;    

	public SessionAuthClient(AuthAccount auth) throws AuthDataBlankException {
		super(auth);
	}

    public boolean createSession() {
        JsonObjectWrapper result = null;
        // Escaping keeps quotes in the credentials inside the JSON string, e.g. password a"b
        // becomes "Password":"a\"b".
        String data = "{\"UserName\":\"" + escapeJson(authentication.getUsername()) + "\",\"Password\":\""
                + escapeJson(authentication.getPassword()) + "\"}";
        result = CommandUtil.cURL("POST", authentication.getUsername(), authentication.getPassword(),
                data,
                "https://" + authentication.getIp() + SESSION_PATH);
        int responseCode = result.getInteger(CommandUtil.HTTP_STATUS_CODE);
        // Only 201 Created counts as success; any other status keeps the previous token and
        // returns false.
        if (responseCode == 201) {
            token = StringUtils.trim(result.getString(X_AUTH_TOKEN));
        }
        return responseCode == 201;
    }

    // Escapes backslashes and quotes so the value stays inside its JSON string
    private static String escapeJson(String value) {
        // Returning null makes the concatenation write the text null between the quotes.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public void logoutSession() {
        logger.info("logoutSession");
        // The session URL is the sessions path followed by the current token.
        CommandUtil.cURL("DELETE", authentication.getUsername(), authentication.getPassword(),
                null, "https://" + authentication.getIp() + SESSION_PATH + token);
    }

	@Override
    public synchronized HttpsURLConnection connect(ConnectData conn) throws Exception {
        // Blank covers both no session yet and an empty token; the request goes ahead whatever
        // createSession returns.
        if (StringUtils.isBlank(token)) {
            createSession();
        }
    
		conn.addRequestProperty(X_AUTH_TOKEN, token);
		JsonObjectWrapper result = CommandUtil.cURL(conn.getConnectType().name(), authentication.getUsername(), authentication.getPassword(), conn.getDataString(), getURL(conn.getPath()));
		int responseCode = result.getInteger(CommandUtil.HTTP_STATUS_CODE);
		// On 401 a new session is created and the request is sent exactly once more, with no
		// further retry.
		if (responseCode == 401) {
			createSession();
			conn.addRequestProperty(X_AUTH_TOKEN, token);
			CommandUtil.cURL(conn.getConnectType().name(), authentication.getUsername(), authentication.getPassword(), conn.getDataString(), getURL(conn.getPath()));
		}		
		return null;
	}

    @Override
    public AuthenticationType getAuthType() {
        return AuthenticationType.SESSION;
    }
}
