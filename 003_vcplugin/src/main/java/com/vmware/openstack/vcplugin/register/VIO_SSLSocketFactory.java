/*
 * Decorates another SSLSocketFactory: cipher-suite queries and each createSocket overload go
 * straight to the wrapped factory. Every socket it returns has its enabled protocols replaced by
 * the list given to the constructor before it is handed back. Sockets made here therefore offer
 * only those protocols, whatever the wrapped factory enables by default.
 */
package com.vmware.openstack.vcplugin.register;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps a socket factory and enables the given protocols on every socket it makes.
 */
public class VIO_SSLSocketFactory extends SSLSocketFactory {
    /**
     * The caller's array is stored as it is, not copied, so each new socket gets whatever it holds
     * at that time.
     */
    private final String[] protocols;
    private final SSLSocketFactory factory;

    public VIO_SSLSocketFactory(String[] protocols, SSLSocketFactory factory) {
        this.protocols = protocols;
        this.factory = factory;
    }

    /**
     * The cast assumes the wrapped factory makes SSLSockets, and fails with ClassCastException
     * otherwise. setEnabledProtocols throws IllegalArgumentException for a protocol name the
     * provider does not support.
     */
    private Socket enable(Socket socket) {
        ((SSLSocket) socket).setEnabledProtocols(protocols);
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return factory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return factory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The layered overload wraps a socket that is already connected, and its protocols are
        // restricted the same way.
        return enable(factory.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enable(factory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enable(factory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enable(factory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enable(factory.createSocket(address, port, localAddress, localPort));
    }
}
