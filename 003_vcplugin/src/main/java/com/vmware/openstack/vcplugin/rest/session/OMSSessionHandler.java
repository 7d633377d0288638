/*
 * Holds a user's credentials, an optional vCenter address and the current session cookie for the
 * management server. getAvailableSessionCookie calls renewCookie, which keeps the cookie if a
 * status request with it returns 200. Otherwise renewCookie posts a login form and keeps the first
 * Set-Cookie value. A failed login leaves the cookie null rather than throwing. renewCookie is
 * synchronized, so concurrent callers on one handler log in one at a time. LoginServlet stores the
 * handler in the HTTP session, and ManagerServlet reuses it there.
 */
package com.vmware.openstack.vcplugin.rest.session;

import com.vmware.openstack.vcplugin.register.NetworkUtil;
import com.vmware.openstack.vcplugin.register.ServerConstants;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpMethod;

public class OMSSessionHandler implements Serializable {
   private static final long serialVersionUID = -923277750982594244L;

   private static final Log _logger = LogFactory.getLog(OMSSessionHandler.class);

   private String _cookie;

   /**
    * Read once at class load. The no-argument getAvailableSessionCookie targets this address,
    * while its overload takes a server address on each call.
    */
   private static String serverIp = NetworkUtil.getIpAddress();

   private String userName;

   private String password;

   private String vcIp;

   public OMSSessionHandler(String username, String password) {
      this.userName = username;
      this.password = password;
   }

   public OMSSessionHandler(String username, String password, String vcIP) {
      this.userName = username;
      this.password = password;
      this.vcIp = vcIP;
   }

   /**
    * Returns the current cookie if the server still accepts it, otherwise whatever a fresh login
    * produced. That is null after a failed login, because renewCookie catches its own login
    * errors.
    */
   public String getAvailableSessionCookie() throws Exception {
      _logger.debug("Start to get available session");
      renewCookie(serverIp);
      return _cookie;
   }

   public String getAvailableSessionCookie(String serverIp) throws Exception {
      _logger.debug("Start to get available session");
      renewCookie(serverIp);
      return _cookie;
   }

   // Logs in again unless the current session is still active; clears the cookie on failure
   protected synchronized void renewCookie(String serverIp) {
      _logger.debug("Start to renew session");
      if (isSessionActive(serverIp)) {
         _logger.debug("isSessionActive");
         return;
      }
      HttpsURLConnection connection = null;
      try {
         String urlPath = ServerConstants.getLoginURL(serverIp);
         _logger.debug("Start to trigger logon oms.. url:" + urlPath);
         // Values are form-encoded, e.g. user "admin" and password "p&w" give
         // "j_username=admin&j_password=p%26w".
         String formBody = "j_username=" + URLEncoder.encode(userName, "UTF-8") + "&j_password=" + URLEncoder.encode(password, "UTF-8");
         if (vcIp != null && !"".equals(vcIp)) {
            formBody += "&host=" + URLEncoder.encode(vcIp, "UTF-8");
         }
         connection = NetworkUtil.prepareRequestHttpsURLConnection(urlPath, null, true, HttpMethod.POST);
         // 2 * 60 * 1000 = 120000 ms, so two minutes each for connecting and for reading the
         // reply.
         connection.setConnectTimeout(2 * 60 * 1000);
         connection.setReadTimeout(2 * 60 * 1000);
         connection.setDoOutput(true);
         connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
         connection.connect();
         OutputStream out = connection.getOutputStream();
         try {
            out.write(formBody.getBytes("UTF-8"));
            out.flush();
         } finally {
            out.close();
         }
         int responseCode = connection.getResponseCode();
         _logger.debug("login response code :" + responseCode);
         // Only 200 counts as a login. Any other code is logged and falls through to clearing the
         // cookie.
         if (200 == responseCode) {
            Map<String, List<String>> headerFields = connection.getHeaderFields();
            for (Map.Entry<String, List<String>> item : headerFields.entrySet()) {
               // The header name is matched case-sensitively and only its first value is used.
               // Attributes are cut at the first ';', e.g. "SID=ab12; Path=/; Secure" becomes
               // "SID=ab12".
               if ("Set-Cookie".equals(item.getKey())) {
                  String cookieValue = item.getValue().get(0);
                  if (cookieValue.contains(";")) {
                     cookieValue = cookieValue.split(";")[0];
                  }
                  _cookie = cookieValue;
                  _logger.debug("session cookie obtained");
                  // Returning here skips the reset below. Every other path, including a 200
                  // without Set-Cookie, ends with a null cookie.
                  return;
               }
            }
         } else {
            _logger.error("login response code :" + responseCode + ". " + connection.getResponseMessage());
         }
      } catch (Exception e) {
         _logger.error(e.getMessage(), e);
      } finally {
         if (connection != null) {
            connection.disconnect();
         }
      }

      _cookie = null;
   }


   /**
    * GETs the status URL with the current cookie, even when none is set yet, and only 200 counts
    * as active. An IOException reads as an expired session, so renewCookie logs in again.
    */
   protected Boolean isSessionActive(String serverIp) {
      HttpsURLConnection connection = null;
      try {
         String urlPath = ServerConstants.getStatusUrlPath(serverIp);
         _logger.debug("isSessionActive url:" + urlPath);
         connection = NetworkUtil.prepareRequestHttpsURLConnection(urlPath, _cookie, true, HttpMethod.GET);
         connection.connect();
         return (200 == connection.getResponseCode());
      } catch (IOException e) {
         _logger.warn("session is timeout");
         return false;
      } finally {
         if (connection != null) {
            connection.disconnect();
         }
      }
   }

   /**
    * A cookie set here is not taken on trust: the next getAvailableSessionCookie checks it against
    * the status URL first.
    */
   public void setCookie(String cookie) {
      this._cookie = cookie;
   }

   /**
    * Takes effect at the next login, whose form then carries a host field.
    */
   public void setVCIP(String vcIp) {
      this.vcIp = vcIp;
   }
}
