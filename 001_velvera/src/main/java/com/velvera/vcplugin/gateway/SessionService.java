/*
 * Contract for obtaining a VimSessionInfo, with or without explicitly supplied gateway
 * credentials.
 */
package com.velvera.vcplugin.gateway;

public interface SessionService {
    public VimSessionInfo getVimSessionInfo();
    public VimSessionInfo getVimSessionInfo(GatewayCredentials credentials);
}
