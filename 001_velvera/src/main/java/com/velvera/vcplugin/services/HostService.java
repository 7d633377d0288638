/*
 * Contract for listing hosts: only connected ones, all of them, or those under one datacenter id.
 */
package com.velvera.vcplugin.services;

import com.velvera.vcplugin.model.Host;

import java.util.List;

public interface HostService {
    List<Host> retrieveConnectedHosts();
    List<Host> retrieveAllHosts();
    List<Host> retrieveHostsFromService(String datacenterId);
}
