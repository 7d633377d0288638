/*
 * Handles the login form. Missing credentials go back to login.jsp. With a vcip, the handler logs
 * in with that host. Without one, a client built on the user's credentials first reads the
 * connection status: an unreachable vCenter sends the user back to login.jsp asking for an IP, and
 * a pending restart sends the user to warning.jsp. A confirmed cookie then leads to a second
 * client, whose health status and vcip go into the session under a new id, before forwarding to
 * ManagerServlet. GET is handled exactly like POST.
 */
package com.vmware.openstack.vcplugin.servlet;

import com.vmware.openstack.apitypes.HealthStatus;
import com.vmware.openstack.vcplugin.register.ServerConstants;
import com.vmware.openstack.vcplugin.rest.ManagerRestClient;
import com.vmware.openstack.vcplugin.rest.session.OMSSessionHandler;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class LoginServlet extends HttpServlet {
   private static final long serialVersionUID = 1L;

   private static Log log = LogFactory.getLog(LoginServlet.class);

   @Override
   protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
      doPost(request, response);
   }

   @Override
   protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
      String userName = request.getParameter("user");
      String password = request.getParameter("passwd");
      String vcIp = request.getParameter("vcip");

      // StringUtils.isEmpty is true for null and for "", so a missing field and a blank one both
      // return to the form with no message.
      if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(password)) {
         request.getRequestDispatcher("/login.jsp").forward(request, response);
         return;
      }
      OMSSessionHandler sessionHandler = new OMSSessionHandler(userName, password);
      String cookie = null;
      if(!StringUtils.isEmpty(vcIp)){
         sessionHandler.setVCIP(vcIp);
         try {
            // A failed login does not throw here, because renewCookie catches its own errors and
            // leaves a null cookie. That case reaches the null check below, which keeps showIp
            // set.
            cookie = sessionHandler.getAvailableSessionCookie();
         } catch (Exception e) {
            log.error("Can't get session by VCIP " + vcIp, e);
            request.setAttribute("msg", "Can't login VC:" + vcIp + " with the given username and password, Please make sure " + vcIp + " is reachable from managment server and username password is correct.");
            request.setAttribute("showIp", true);
            request.getRequestDispatcher("/login.jsp").forward(request, response);
            return;
         }
      }else {
         // The constructor already logs in through sessionHandler, so the status query runs with the
         // user's credentials.
         ManagerRestClient statusClient = null;
         RestTemplate restclient = new RestTemplate();
         try {
            statusClient = new ManagerRestClient(restclient, sessionHandler);
         } catch (Exception e) {
            log.error("Can't create oms rest client", e);
            request.getRequestDispatcher("/login.jsp").forward(request, response);
            return;
         }

         // If the status reply is not 200, both checks are skipped and login goes on.
         ResponseEntity<Map<String, String>> fullStatus = statusClient.getOMSVCConnectionStatus();
         if (HttpStatus.OK == fullStatus.getStatusCode()) {
            Map<String, String> result = fullStatus.getBody();
            // Matches "false" in any letter case. A missing key gives null, which does not match,
            // so login goes on.
            if ("false".equalsIgnoreCase(result.get("oms.vc.reachable"))) {
               String vcFQDN = result.get("vcfqdn");
               String vcIP = result.get("vcip");
               request.setAttribute("oms.vc.reachable", "false");
               request.setAttribute("vcfqdn", vcFQDN);
               request.setAttribute("vcip", vcIP);
               request.setAttribute("msg", "vcIP:" + vcIP + " and vc FQDN: " + vcFQDN + " is unreachable from the managment server. Please input a valid vc IP.");
               request.setAttribute("showIp", true);
               request.getRequestDispatcher("/login.jsp").forward(request, response);
               return;
            }
            // Only the exact lowercase "true" leads to the warning page.
            if ("true".equals(result.get("oms.need.restart.vapp"))) {
               request.setAttribute("oms.need.restart.vapp", "true");
               request.getRequestDispatcher("/warning.jsp").forward(request, response);
               return;
            }
         }
      }

      try {
         // Runs on both branches. After the vcip branch it re-checks the session just made and
         // logs in again only if the server no longer accepts it.
         cookie = sessionHandler.getAvailableSessionCookie();
      } catch (Exception e) {
         log.warn("Invalid username and password");
      }
      if (cookie == null) {
         if (!StringUtils.isEmpty(vcIp)) {
            request.setAttribute("showIp", true);
         }
         request.setAttribute("msg", "Invalid username or password");
         request.getRequestDispatcher("/login.jsp").forward(request, response);
         return;
      }

      RestTemplate client = new RestTemplate();
      ManagerRestClient omsClient = null;
      try {
         omsClient = new ManagerRestClient(client, sessionHandler);
      } catch (Exception e) {
         log.error("Can't create oms rest client", e);
         request.getRequestDispatcher("/login.jsp").forward(request, response);
         return;
      }
      // Two more requests, each preceded by a session check through the handler.
      ResponseEntity<HealthStatus> status = omsClient.getStatus();
      ResponseEntity<String> vcip = omsClient.getVcip();

      HttpSession session = request.getSession(true);
      // A new id at login, so no session id handed out before it becomes an authenticated one.
      request.changeSessionId();
      // The handler is stored rather than the cookie string, so ManagerServlet can rebuild a
      // client and renew the session with the saved credentials.
      session.setAttribute(ServerConstants.OMSCOOKIE, sessionHandler);
      session.setAttribute("userName", userName);
      // ManagerServlet.addBasicInfoToRequest calls toString on version, buildnumber, vcip and
      // userName, so all four must be set here.
      session.setAttribute("version", status.getBody().getVersion());
      session.setAttribute("buildnumber", status.getBody().getBuildNumber());
      session.setAttribute("vcip", vcip.getBody());

      request.setAttribute("userName", userName);
      // Forwarded by relative path, so ManagerServlet handles this same request and renders the
      // main page with the plugin status.
      request.getRequestDispatcher("ManagerServlet").forward(request, response);
   }

}
