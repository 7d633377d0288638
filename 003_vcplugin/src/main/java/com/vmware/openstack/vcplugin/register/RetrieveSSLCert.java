/*
 * Opens a TLS connection to host:port, keeps the first certificate the server presents and formats
 * its SHA-1 digest as colon-joined, upper-case hex pairs.
 */
package com.vmware.openstack.vcplugin.register;

import java.security.MessageDigest;
import java.security.cert.Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

public class RetrieveSSLCert {

    /**
     * The SHA-1 thumbprint of the certificate host:port presents, as vCenter takes it for an
     * extension's server: upper-case hex bytes joined by colons.
     */
    public static String retrieveSSLCert(String host, int port) throws Exception {
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, new TrustManager[] { new TrustAllTrustManager() }, null);
        Certificate cert;
        // The socket is closed as soon as the handshake completes; only the certificate is used
        // after that.
        try (SSLSocket socket = (SSLSocket) ctx.getSocketFactory().createSocket(host, port)) {
            socket.startHandshake();
            // Index 0 is the server's own certificate; any issuer certificates later in the chain
            // are ignored.
            cert = socket.getSession().getPeerCertificates()[0];
        }
        StringBuilder thumbPrint = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(cert.getEncoded())) {
            // The colon goes before every byte except the first, so digest bytes 0x0A, 0xFF give
            // 0A:FF, and the 20-byte SHA-1 digest gives 59 characters.
            thumbPrint.append(thumbPrint.length() == 0 ? "" : ":").append(String.format("%02X", b));
        }
        return thumbPrint.toString();
    }
}
