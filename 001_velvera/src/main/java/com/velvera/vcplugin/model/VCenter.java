/*
 * Holds a server's address, port and certificate thumbprint as read from JSON. From these it
 * derives the /sdk endpoint URI, the /api/ui REST endpoint string and a thumbprint with its
 * delimiters removed.
 */
package com.velvera.vcplugin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VCenter {
    private static final Log logger = LogFactory.getLog(VCenter.class);

    private static final String VCENTER_API_ENDPOINT_TEMPLATE = "https://%s:%s/sdk";
    private static final String VCENTER_REST_ENDPOINT_TEMPLATE = "https://%s:%s/api/ui";
    private static final String THUMBPRINT_DELIMITERS_REGEX = "[: ]";

    private String ipaddr;
    private String thumbprint;
    private String port;

    @JsonCreator
    public VCenter(@JsonProperty("ipaddr") String ipaddr, @JsonProperty("thumbprint") String thumbprint,
            @JsonProperty("port") String port) {
        this.ipaddr = ipaddr;
        this.thumbprint = thumbprint;
        this.port = port;
    }

    public String getIPAddr() {
        return ipaddr;
    }

    public String getThumbprint() {
        return thumbprint;
    }

    public String getPort() {
        return port;
    }

    @JsonIgnore
    public String getVcenterSslThumbprint() {
        return replaceThumbprintDelimiters(thumbprint);
    }

    /**
     * getVcenterServerIPAddr and getVcenterServerPort return the same fields as getIPAddr and
     * getPort; JsonIgnore keeps these duplicate and derived getters out of serialized JSON.
     */
    @JsonIgnore
    public String getVcenterServerIPAddr() {
        return ipaddr;
    }

    @JsonIgnore
    public String getVcenterServerPort() {
        return port;
    }

    @JsonIgnore
    public URI getVcenterApiEndpoint() throws URISyntaxException {
        return new URI(String.format(VCenter.VCENTER_API_ENDPOINT_TEMPLATE, this.ipaddr, this.port));
    }

    /**
     * Uses the same host and port but returns a plain string, so no URI validation happens here.
     */
    @JsonIgnore
    public String getVcenterRestEndpoint() {
        return String.format(VCenter.VCENTER_REST_ENDPOINT_TEMPLATE, this.ipaddr, this.port);
    }

    @JsonIgnore
    private static String replaceThumbprintDelimiters(String thumbprint) {
        // Every colon and space is dropped, so AB:CD EF becomes ABCDEF; thumbprint must be
        // non-null or the replaceAll call fails.
        return thumbprint.replaceAll(VCenter.THUMBPRINT_DELIMITERS_REGEX, "");
    }
}
