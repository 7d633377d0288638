/*
 * Finds this machine's IPv4 address and builds HTTPS connections for REST calls. getIpAddress
 * tries a system property first, then the first kept IPv4 address of eth0 from
 * getLocalHostIpAddresses, then loopback. prepareRequestHttpsURLConnection opens the connection
 * object and can set JSON headers and the method. It then installs a socket factory limited to
 * three TLS protocol names, the cookie and a hostname verifier. The connection is returned before
 * any request is sent, so callers may still change it.
 */
package com.vmware.openstack.vcplugin.register;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpMethod;

public class NetworkUtil {

    static final Log logger = LogFactory.getLog(NetworkUtil.class);
    private static final String DEFAULT_IP = "127.0.0.1";

    public static String getIpAddress() {
        // -Dvcplugin.ip=ADDRESS points the web app at that address of this machine instead of eth0's.
        String ip = System.getProperty("vcplugin.ip");
        if (ip != null && !ip.isEmpty()) {
            return ip;
        }
        // Interface names are keys exactly as the OS reports them. If no interface is named eth0,
        // or eth0 has only excluded addresses, the loopback default is returned.
        Map<String, List<String>> ips = getLocalHostIpAddresses();
        List<String> eth0ips = ips.get("eth0");
        if(eth0ips!=null && eth0ips.size() > 0) {
            // The list keeps the order of getInetAddresses, so the first kept address is the one
            // returned.
            return eth0ips.get(0);
        }
        return DEFAULT_IP;
    }

    /**
     * Maps every interface name to its IPv4 addresses, dropping loopback, multicast and link-local
     * ones. An interface with none of these still appears, with an empty list.
     */
    public static Map<String, List<String>> getLocalHostIpAddresses() {
        Map<String, List<String>> ipMap = new HashMap<String, List<String>>();
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                    en.hasMoreElements();) {
                NetworkInterface ni = en.nextElement();
                List<String> ips = new ArrayList<String>();
                for (Enumeration<InetAddress> ei = ni.getInetAddresses();
                        ei.hasMoreElements();) {
                    InetAddress address = ei.nextElement();
                    if (address instanceof Inet4Address) {
                        if (!(address.isLoopbackAddress() || address.isMulticastAddress() || address
                            .isLinkLocalAddress())) {
                            ips.add(address.getHostAddress());
                        }
                    }
                }
                ipMap.put(ni.getName(), ips);
            }
        } catch (SocketException ex) {
            // A failure while enumerating is logged, and whatever was collected so far is
            // returned, which may be an empty map.
            logger.error(ex);
        }
        return ipMap;
    }

    public static HttpsURLConnection prepareRequestHttpsURLConnection(String realUrl, String cookie, boolean header, HttpMethod method) throws IOException {
        URL url = new URL(realUrl);
        logger.debug("The Rest test conection api url is:" + url.toString());
        HttpsURLConnection connection =(HttpsURLConnection) url.openConnection();
        // Without headers, the request keeps the default GET method and has no Accept or
        // Content-Type.
        if(header) {
            connection = prepareRequestHeader(connection, method);
        }
        setSSLSocketFactory(connection, cookie);
        setHostnameVerifier(connection);
        return connection;
    }

    public static HttpsURLConnection prepareRequestHeader(HttpsURLConnection connection, HttpMethod method) throws ProtocolException {
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:19.0) Gecko/20100101 Firefox/19.0");
        // setRequestMethod throws ProtocolException once the connection is connected, so this must
        // run before the connection is used.
        connection.setRequestMethod(method.name());
        logger.error("prepare Request Method : " + method.toString());
        return connection;
    }

    public static void setSSLSocketFactory(HttpsURLConnection connection, String cookie) {
        // The wrapped factory comes from buildTrustedSocketFactory and is null if building the SSL
        // context failed.
        connection.setSSLSocketFactory(
                new VIO_SSLSocketFactory(new String[]{ServerConstants.TLS_v1, ServerConstants.TLS_v1_1, ServerConstants.TLS_v1_2},
                buildTrustedSocketFactory()));
        // A null or empty cookie leaves the Cookie header unset.
        if (cookie != null && !cookie.isEmpty()) {
            connection.setRequestProperty("Cookie", cookie);
            logger.debug("Real Cookie is set");
        }
    }

    public static void setHostnameVerifier(HttpsURLConnection connection) {
        // The verifier returns true for every host name, so the certificate's host is not compared
        // with the URL's host.
        connection.setHostnameVerifier( new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        });
    }

    /**
     * Builds an SSL context with no key managers, a TrustAllTrustManager and a new SecureRandom.
     * On either exception it logs and returns null instead of throwing.
     */
    private static SSLSocketFactory buildTrustedSocketFactory() {
        SSLSocketFactory factory = null;
        try {
            SSLContext ctx = SSLContext.getInstance("SSL");
            ctx.init(new KeyManager[0], new TrustManager[] { new TrustAllTrustManager() }, new SecureRandom());
            factory = ctx.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            logger.error("SSL Algorithm error: " + e.getMessage());
        } catch (KeyManagementException e) {
            logger.error("SSL Certificate error: " + e.getMessage());
        }
        return factory;
    }

}
