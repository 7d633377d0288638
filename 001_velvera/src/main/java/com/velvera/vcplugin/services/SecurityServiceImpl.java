/*
 * Backs SecurityFilter's two checks. It compares client addresses against the configured allowed
 * list, and it checks gateway credentials by asking the session service for a cloned vCenter
 * session.
 */
package com.velvera.vcplugin.services;

import com.velvera.vcplugin.configuration.VCSAConfiguration;
import com.velvera.vcplugin.gateway.GatewayCredentials;
import com.velvera.vcplugin.gateway.SessionServiceImpl;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SecurityServiceImpl implements SecurityService {
    private static final Log logger = LogFactory.getLog(SecurityServiceImpl.class);

    private final SessionServiceImpl sessionService;
    private final VCSAConfiguration configuration;

    public SecurityServiceImpl(SessionServiceImpl sessionService, VCSAConfiguration configuration) {
        this.sessionService = sessionService;
        this.configuration = configuration;
    }

    /**
     * True when every address in the comma-separated list is one of the allowed client addresses.
     */
    @Override
    public boolean validateClientIPs(String ips) {
        List<String> allowed = configuration.getAllowed();
        for (String ip : ips.split(",")) {
            if (!allowed.contains(ip.trim())) {
                logger.warn("Client address not allowed: " + ip);
                return false;
            }
        }
        return true;
    }

    /**
     * True when the gateway credentials yield a vCenter session.
     */
    @Override
    public boolean validateGatewayCredentials(GatewayCredentials gatewayCredentials) {
        // This check has a side effect: when it succeeds, the session service also stores the
        // cloned session with the current request.
        return sessionService.getVimSessionInfo(gatewayCredentials) != null;
    }
}
