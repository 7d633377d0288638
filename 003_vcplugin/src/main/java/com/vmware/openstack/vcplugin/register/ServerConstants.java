/*
 * Builds HTTPS URLs for the oms web app on port 8443 from a server address. It also holds names
 * shared with the servlet and TLS code.
 */
package com.vmware.openstack.vcplugin.register;

/** 
 * A class containing useful constants, such as URL paths for restful calls on the server
 */

public class ServerConstants {
	private static String HTTPS_PREFIX = "https://";
	private static String DEFAULT_PORT = ":8443";
	private static String WEBAPP_NAME = "/oms";
	private static String API_NAME = "/api";
	private static String STATUS_URL = "/status";

	/**
	 * These protocol names are passed to the socket factory in NetworkUtil and must match standard
	 * JSSE protocol names.
	 */
	public static final String TLS_v1 = "TLSv1";
	public static final String TLS_v1_1 = "TLSv1.1";
	public static final String TLS_v1_2 = "TLSv1.2";

	public static String OMSCOOKIE  = "omscookie";
	//Variable to order servelet
	public static String SERVELETACTION="action";
	// The action of accept certificate
	public static String ACCEPTINVALIDCERTIFICATION="acceptcert";
	//The action of fix service
	public static String FIXSERVICEACTION="fixService";
	//The call back API of  oms server to fix plugin
	public static String FIXSERVICEAPI="/registerplugin";

	//The result message which store to User Interface
	public static String RESULTMESSAGE="resultMesage";


	public static String getLoginURL(String omsServerIP) {
		return HTTPS_PREFIX + omsServerIP + DEFAULT_PORT + WEBAPP_NAME
				+ "/j_spring_security_check";
	}

	public static String getStatusUrlPath(String serverIp) {
		return HTTPS_PREFIX + serverIp + DEFAULT_PORT + WEBAPP_NAME + API_NAME
				+ STATUS_URL;
	}

	public static String getOMSApiBasePath(String serverIp) {
		return HTTPS_PREFIX + serverIp + DEFAULT_PORT + WEBAPP_NAME + API_NAME;
	}
}
