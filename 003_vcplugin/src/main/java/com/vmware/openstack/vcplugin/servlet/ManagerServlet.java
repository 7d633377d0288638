/*
 * Drives the main page after login. A logout request drops the stored handler and details and
 * shows login.jsp. Any other request rebuilds a ManagerRestClient from the handler that
 * LoginServlet put in the session. An optional fix action needs the certificate to be accepted
 * before it posts the plugin registration. Then the plugin status is mapped to Success, Failed or
 * unknown, and the session details are copied into request attributes for index.jsp.
 */
package com.vmware.openstack.vcplugin.servlet;

import com.vmware.openstack.vcplugin.register.ServerConstants;
import com.vmware.openstack.vcplugin.rest.ManagerRestClient;
import com.vmware.openstack.vcplugin.rest.session.OMSSessionHandler;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;

public class ManagerServlet extends HttpServlet {
   private static final long serialVersionUID = 1L;
   private static Log log = LogFactory.getLog(ManagerServlet.class);

   @Override
   public void init(ServletConfig config) throws ServletException {

   }

   @Override
   protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
      doPost(request, response);
   }

   @Override
   protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
      HttpSession session = request.getSession();
      String logout = request.getParameter("logout");
      // Only the exact value "true" logs out. The session stays alive, along with its userName
      // entry.
      if ("true".equals(logout)) {
         session.removeAttribute(ServerConstants.OMSCOOKIE);
         session.removeAttribute("version");
         session.removeAttribute("buildnumber");
         session.removeAttribute("vcip");
         request.getRequestDispatcher("/login.jsp").forward(request, response);
         return;
      }

      String action = request.getParameter(ServerConstants.SERVELETACTION);
      // Null if the user never logged in or has logged out. The ManagerRestClient constructor then
      // throws on the null handler, and the catch below sends the user to login.jsp.
      OMSSessionHandler sessionHandler = (OMSSessionHandler) session.getAttribute(ServerConstants.OMSCOOKIE);
      RestTemplate client = new RestTemplate();
      ManagerRestClient omsClient = null;
      try {
         omsClient = new ManagerRestClient(client, sessionHandler);
      } catch (Exception e) {
         log.error("Can't create oms rest client", e);
         request.getRequestDispatcher("/login.jsp").forward(request, response);
         return;
      }
      if (ServerConstants.FIXSERVICEACTION.equals(action)) {
         String message = "";
         // Boolean.valueOf is true only for "true" in any letter case; a missing parameter gives
         // false.
         boolean acceptInvalidCertification = Boolean.valueOf(request.getParameter(ServerConstants.ACCEPTINVALIDCERTIFICATION));
         // Returns before the status query, so index.jsp gets only this message, without status or
         // version details.
         if (!acceptInvalidCertification) {
            message = "You need to accept the certification to allow our server to take further actions.";
            request.setAttribute(ServerConstants.RESULTMESSAGE, message);
            request.getRequestDispatcher("/index.jsp").forward(request, response);
            return;
         }

         try {
            ResponseEntity<String> res = omsClient.fixOMSVCConnectionAndPluginRegistion(acceptInvalidCertification);
            // RestTemplate's default error handler throws for 4xx and 5xx replies, so this branch
            // sees other codes that are not 200; those errors go to the catch below.
            if (HttpStatus.OK != res.getStatusCode()) {
               message = "Failed to fix the issue, please check the management server log for detail information.";
               request.setAttribute(ServerConstants.RESULTMESSAGE, message);
               request.getRequestDispatcher("/index.jsp").forward(request, response);
               return;
            }
         } catch (HttpStatusCodeException re) {
            log.error(re.getResponseBodyAsString(), re);
            message = "Failed to fix the issue, Detail message:" + re.getResponseBodyAsString();
            request.setAttribute(ServerConstants.RESULTMESSAGE, message);
         }
      }
      ResponseEntity<Boolean> status = omsClient.getPluginStatus();
      // 200 with true gives "Success" and 200 with false gives "Failed". Any other code gives
      // "unknown".
      if (HttpStatus.OK == status.getStatusCode()) {
         if (status.getBody()) {
            request.setAttribute("status", "Success");
         } else {
            request.setAttribute("status", "Failed");
         }
      } else {
         request.setAttribute("status", "unknown");
      }

      addBasicInfoToRequest(request, session);
      request.getRequestDispatcher("/index.jsp").forward(request, response);
   }

   /**
    * Needs the four attributes that LoginServlet stores; if one is missing, toString throws
    * NullPointerException.
    */
   private void addBasicInfoToRequest(HttpServletRequest request, HttpSession session) {
      request.setAttribute("version", session.getAttribute("version").toString());
      request.setAttribute("buildnumber", session.getAttribute("buildnumber").toString());
      request.setAttribute("vcip", session.getAttribute("vcip").toString());
      request.setAttribute("userName", session.getAttribute("userName").toString());
   }
}
