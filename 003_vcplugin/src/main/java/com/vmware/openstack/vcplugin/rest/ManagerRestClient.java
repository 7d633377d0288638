/*
 * Sends the plugin's REST calls to the management server, at a base URI worked out once from the
 * local address. The constructor gets a session cookie from the OMSSessionHandler, installs a
 * request factory that carries that cookie, and sets its own list of message converters. Each
 * public method builds JSON headers with a newly requested cookie and appends its path to the base
 * URI. It then calls RestTemplate.exchange with a null body and returns the ResponseEntity as it
 * came back. LoginServlet and ManagerServlet build a new client for each request they handle.
 */
package com.vmware.openstack.vcplugin.rest;

import com.vmware.openstack.apitypes.HealthStatus;
import com.vmware.openstack.vcplugin.register.NetworkUtil;
import com.vmware.openstack.vcplugin.register.ServerConstants;
import com.vmware.openstack.vcplugin.rest.session.OMSSessionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.ResourceHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * Manager implements OMS rest calls, eg, fix OMS VC connection, get vc cert, get OMS VC connection status issue.
 *
 */
public class ManagerRestClient {
   private static Log log = LogFactory.getLog(ManagerRestClient.class);
   private RestTemplate client;
   private OMSSessionHandler sessionHandler;
   
   /**
    * Each path below begins with a slash and is joined directly after omsServerUri, e.g.
    * omsServerUri + "/connection/status".
    */
   private final static String PLUGINREGISTIONPATH = "/plugin/register";
   private final static String PLUGINSTATUSPATH = "/plugin/status";
   private final static String vc_certificate = "/vc-certificate";
   private final static String CHECK_VC_CONNECTION = "/checkOmsVCConnection";
   private final static String GET_OMS_VC_CONNECTION_STATUS = "/connection/status";
   private final static String status = "/status";
   private final static String vcip = "/vcip";
   private final static String RELOAD_CONF = "/reloadconf";
   /**
    * Worked out once when the class loads, from the address NetworkUtil reports, and shared by
    * every instance, so a later change of address is not seen.
    */
   private static final String omsServerUri = ServerConstants.getOMSApiBasePath(NetworkUtil.getIpAddress());

   /**
    * The handler is asked for a cookie before anything else. Its exception is logged and rethrown
    * unchanged, so no client is built without it. That first cookie stays in the request factory
    * for the client's whole life, while the Cookie header is fetched again on every request
    * through buildHeaders.
    */
   public ManagerRestClient(RestTemplate client, OMSSessionHandler sessionHandler) throws Exception {
      String omscookie = null;
      try {
         omscookie = sessionHandler.getAvailableSessionCookie();
      } catch (Exception e) {
         log.warn("failed to get the cookie for oms server");
         throw e;
      }
      // When the factory prepares an HTTPS connection it hands this cookie to NetworkUtil; plain
      // HTTP connections skip that step.
      client.setRequestFactory(new OMSClientHttpsRequestFactory(omscookie));
      List<HttpMessageConverter<?>> converters = new ArrayList<HttpMessageConverter<?>>();
      converters.add(new MappingJackson2HttpMessageConverter());
      converters.add(new ResourceHttpMessageConverter());
      converters.add(new StringHttpMessageConverter());
      // Replaces RestTemplate's default converters, so bodies are read and written only by these
      // three, tried in list order.
      client.setMessageConverters(converters);
      this.client = client;
      this.sessionHandler = sessionHandler;
   }

   /**
    * POST with headers only. With acceptInvalidCertification true the URL becomes
    * <base>/plugin/register?addException=true; with false the query is left off. The reply body
    * comes back as text.
    */
   public ResponseEntity<String> fixOMSVCConnectionAndPluginRegistion(boolean acceptInvalidCertification) {
      HttpHeaders headers = this.buildHeaders();
      HttpEntity<Object> postEntity = new HttpEntity<Object>(null, headers);

      String url = omsServerUri + PLUGINREGISTIONPATH;
      if (acceptInvalidCertification) {
         url += "?addException=true";
      }
      return client.exchange(url, HttpMethod.POST, postEntity, String.class);
   }

   public ResponseEntity<Void> reloadConf(String conf) {
      HttpHeaders headers = this.buildHeaders();
      HttpEntity<Object> postEntity = new HttpEntity<Object>(null, headers);

      // e.g. conf "x" gives <base>/reloadconf?conf=x. The reply has no body, so only its status is
      // of use.
      String url = omsServerUri + RELOAD_CONF + "?conf=" + conf;
      return client.exchange(url, HttpMethod.POST, postEntity, Void.class);
   }

   public ResponseEntity<Boolean> getPluginStatus() {
      HttpHeaders headers = this.buildHeaders();
      HttpEntity<Object> postEntity = new HttpEntity<Object>(null, headers);

      String url = omsServerUri + PLUGINSTATUSPATH;
      // The entity is sent only for its headers, since its body is null as in every GET here. The
      // reply body is read as a Boolean.
      return client.exchange(url, HttpMethod.GET, postEntity, Boolean.class);
   }

   public ResponseEntity<String> getVcCert(){
      HttpHeaders headers = this.buildHeaders();
      HttpEntity<Object> postEntity = new HttpEntity<Object>(null, headers);

      String url = omsServerUri + vc_certificate;
      return client.exchange(url, HttpMethod.GET, postEntity, String.class);
   }

   public ResponseEntity<String> checkVCConnection() {
      HttpHeaders headers = this.buildHeaders();
      HttpEntity<Object> postEntity = new HttpEntity<Object>(null, headers);

      String url = omsServerUri + CHECK_VC_CONNECTION;
      return client.exchange(url, HttpMethod.GET, postEntity, String.class);
   }

   public ResponseEntity<Map<String, String>> getOMSVCConnectionStatus() {
      HttpHeaders headers = this.buildHeaders();
      HttpEntity<Object> postEntity = new HttpEntity<Object>(null, headers);

      String url = omsServerUri + GET_OMS_VC_CONNECTION_STATUS;
      // The anonymous ParameterizedTypeReference subclass keeps the Map<String, String> type
      // argument at runtime, so the JSON converter can build a typed map.
      return client.exchange(url, HttpMethod.GET, postEntity, new ParameterizedTypeReference<Map<String, String>>() {});
   }

   public ResponseEntity<HealthStatus> getStatus() {
      HttpHeaders headers = this.buildHeaders();
      HttpEntity<Object> postEntity = new HttpEntity<Object>(null, headers);

      String url = omsServerUri + status;
      return client.exchange(url, HttpMethod.GET, postEntity, HealthStatus.class);
   }

   public ResponseEntity<String> getVcip() {
      HttpHeaders headers = this.buildHeaders();
      HttpEntity<Object> postEntity = new HttpEntity<Object>(null, headers);

      String url = omsServerUri + vcip;
      return client.exchange(url, HttpMethod.GET, postEntity, String.class);
   }

   /**
    * Every request declares a JSON body, even when the body is null, and accepts JSON or HTML.
    * With withCookie, the handler is asked for a cookie on each call. If that throws, the error is
    * logged and rethrown, so no request goes out without that step.
    */
   private HttpHeaders buildHeaders(boolean withCookie) {
      HttpHeaders headers = new HttpHeaders();
      headers.setContentType(MediaType.APPLICATION_JSON);
      List<MediaType> acceptedTypes = new ArrayList<MediaType>();
      acceptedTypes.add(MediaType.APPLICATION_JSON);
      acceptedTypes.add(MediaType.TEXT_HTML);
      headers.setAccept(acceptedTypes);
      if (withCookie) {
         String omscookie = null;
         try {
            omscookie = sessionHandler.getAvailableSessionCookie();
         } catch (Exception e) {
            log.error("can't get the oms cookie");
            throw new IllegalStateException("can't get the oms cookie", e);
         }
         headers.add("Cookie", omscookie);
      }
      return headers;
   }

   /**
    * Every public request method in this class uses this overload. So each request first asks
    * OMSSessionHandler for a cookie, which costs at least one status call to the server.
    */
   private HttpHeaders buildHeaders() {
      return buildHeaders(true);
   }

}
