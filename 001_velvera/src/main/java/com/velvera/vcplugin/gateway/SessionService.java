package com.velvera.vcplugin.gateway;

/**
 * One overload takes explicit credentials; the other takes none.
 */
public interface SessionService {
    public com.velvera.vcplugin.gateway.VimSessionInfo getVimSessionInfo();
    public com.velvera.vcplugin.gateway.VimSessionInfo getVimSessionInfo(GatewayCredentials credentials);
}
