/*
 * Declares two boolean checks: one on a client IP string, one on gateway credentials.
 */
package com.velvera.vcplugin.services;

import com.velvera.vcplugin.gateway.GatewayCredentials;

public interface SecurityService {

    public boolean validateClientIPs(String ips);

    public boolean validateGatewayCredentials(GatewayCredentials gatewayCredentials);
}
