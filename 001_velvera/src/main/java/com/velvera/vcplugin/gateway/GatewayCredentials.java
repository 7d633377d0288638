/*
 * Carries the four header values as public final strings; fromRequestHeaders builds one from an
 * incoming request.
 */
package com.velvera.vcplugin.gateway;

import javax.servlet.http.HttpServletRequest;

/**
 * The headers vCenter's plugin gateway adds to each call: the caller's vCenter session id, the
 * vCenter server's guid (the key of VCSAConfiguration's entries), the object the view is for (a
 * host) and the datacenter's managed object id.
 */
public class GatewayCredentials {
    /**
     * These names are public so the session service can send the session id to vCenter under the
     * same header.
     */
    public static final String SESSION_ID_HEADER = "vmware-api-session-id";
    public static final String VCENTER_GUID_HEADER = "vmware-api-vcenter-guid";
    public static final String OBJECT_ID_HEADER = "objectId";
    public static final String MOR_ID_HEADER = "morId";

    public final String sessionId;
    public final String vcenterGuid;
    public final String objectId;
    public final String morId;

    public GatewayCredentials(String sessionId, String vcenterGuid, String objectId, String morId) {
        this.sessionId = sessionId;
        this.vcenterGuid = vcenterGuid;
        this.objectId = objectId;
        this.morId = morId;
    }

    /**
     * HttpServletRequest.getHeader returns null for an absent header, so any field can be null,
     * and nothing here checks them.
     */
    public static GatewayCredentials fromRequestHeaders(HttpServletRequest request) {
        return new GatewayCredentials(request.getHeader(SESSION_ID_HEADER), request.getHeader(VCENTER_GUID_HEADER),
                request.getHeader(OBJECT_ID_HEADER), request.getHeader(MOR_ID_HEADER));
    }
}
