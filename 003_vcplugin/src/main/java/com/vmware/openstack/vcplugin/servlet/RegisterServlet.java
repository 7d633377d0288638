/*
 * Registers or unregisters the plugin with a vCenter through RegisterPlugin, using the host,
 * credentials, type and package URL posted in the form. It then redirects to register.jsp with the
 * result name and type. init sets up log4j once from a file named by an init parameter, and GET
 * requests do nothing.
 */
package com.vmware.openstack.vcplugin.servlet;

import com.vmware.openstack.vcplugin.register.RegisterPlugin;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.PropertyConfigurator;

public class RegisterServlet extends HttpServlet implements Servlet {

   @Override
   public void init() throws ServletException {
      String prefix = getServletContext().getRealPath("/");
      String file = getInitParameter("log4j");
      // if the log4j-init-file is not set, then no point in trying
      if (file != null) {
         // The path is the web-app root from getRealPath followed directly by the init parameter,
         // with no separator added between them.
         PropertyConfigurator.configure(prefix + file);
      }
   }

   public void doGet (HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

   }

   private static String REGISTER = "register";

   public void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
      RegisterPlugin register = new RegisterPlugin();
      // Set the charset of this request
      req.setCharacterEncoding("UTF-8");
      // Get the incoming data
      String host = req.getParameter("vcip");
      String user = req.getParameter("user");
      String passwd = req.getParameter("passwd");
      String type = req.getParameter("type");
      String url = req.getParameter("packageUrl");
      RegisterPlugin.Result result;
      // Any type other than "register" unregisters, and packageUrl is used only for registration.
      if(type.equals(REGISTER)) {
         result = register.registerPlugin(host, user, passwd, url);
      } else {
         result = register.unregisterPlugin(host, user, passwd);
      }
      // type is URL-encoded so that it fits the query string.
      resp.sendRedirect("register.jsp?result="+result.name+"&type="+URLEncoder.encode(type, "UTF-8"));
   }
}
