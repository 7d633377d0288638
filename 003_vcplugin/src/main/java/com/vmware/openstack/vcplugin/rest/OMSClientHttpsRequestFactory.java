package com.vmware.openstack.vcplugin.rest;

import com.vmware.openstack.vcplugin.register.NetworkUtil;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

/**
 * Customized HttpRequestFactory which injects cookie and ssl factory to the rest
 * client, it's used for management server credential setting when we don't want to
 * set the client trustStore to disks.
 *
 */
class OMSClientHttpsRequestFactory extends SimpleClientHttpRequestFactory {

   private String cookie;

   public OMSClientHttpsRequestFactory(String cookie) {
      this.cookie = cookie;
   }

   /**
    * Only HTTPS connections get NetworkUtil's cookie-specific socket factory and hostname
    * verifier. The superclass preparation runs last for every connection.
    */
   @Override
   protected void prepareConnection(HttpURLConnection connection, String httpMethod) throws IOException {
      if (connection instanceof HttpsURLConnection) {
         HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
         NetworkUtil.setSSLSocketFactory(httpsConnection, this.cookie);
         NetworkUtil.setHostnameVerifier(httpsConnection);
      }

      super.prepareConnection(connection, httpMethod);
   }
}
