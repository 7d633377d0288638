/*
 * Both check methods return without throwing, so every certificate chain and auth type passes.
 * getAcceptedIssuers returns an empty array and names no issuer.
 */
package com.vmware.openstack.vcplugin.register;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts every certificate: the management server and vCenter present self-signed ones.
 */
public class TrustAllTrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
