/*
 * Fetches hosts from the VimObjectService and post-processes them before returning them. Each
 * state string gets its first letter capitalized. The all-host and per-datacenter lists also set
 * each host's BMC address from its RetrievalParams lookup. The Host objects from the service are
 * changed in place and collected into a new list.
 */
package com.velvera.vcplugin.services;

import com.velvera.vcplugin.model.Host;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.vim25.services.VimObjectService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HostServiceImpl implements HostService {

    private final VimObjectService vimObjectService;
    private static final Log logger = LogFactory.getLog(HostServiceImpl.class);

    public HostServiceImpl(VimObjectService vimObjectService) {
        logger.info("HostServiceImpl:HostServiceImpl");
        this.vimObjectService = vimObjectService;
    }

    @Override
    public List<Host> retrieveConnectedHosts() {
        logger.info("function retrieveConnectedHosts");
        List<Host> retrievedHosts = vimObjectService.retrieveHosts();
        return filterConnectedHosts(retrievedHosts);
    }

    @Override
    public List<Host> retrieveAllHosts() {
        logger.info("function retrieveAllHosts");
        List<Host> retrievedHosts = vimObjectService.retrieveHosts();
        return noFilterHosts(retrievedHosts);
    }

    @Override
    public List<Host> retrieveHostsFromService(String datacenterId) {
        logger.info("function retrieveHostsByDatacenterId");
        List<Host> retrievedHosts = vimObjectService.retrieveHostsFromService(datacenterId);
        return noFilterHosts(retrievedHosts);
    }

    /**
     * Keeps only hosts whose state is exactly lower-case connected, so the returned hosts read
     * Connected. A null state is skipped, because equals is called on the literal.
     */
    private List<Host> filterConnectedHosts(List<Host> hosts) {
        logger.info("function filterConnectedHosts");
        List<Host> result = new ArrayList<>();
        String connected = "connected";

        for (Host host : hosts) {
            if (connected.equals(host.getState())) {
                String state = Character.toUpperCase(host.getState().charAt(0)) + host.getState().substring(1);
                host.setState(state);
                result.add(host);
            }
        }
        return result;
    }

     private List<Host> noFilterHosts(List<Host> hosts) {
        logger.info("function filterConnectedHosts");
        List<Host> result = new ArrayList<>();

        // Every host is kept. Its state must be non-null and non-empty, otherwise
        // getState().charAt(0) throws and the whole call fails. A state of disconnected becomes
        // Disconnected.
        for (Host host : hosts) {
            String state = Character.toUpperCase(host.getState().charAt(0)) + host.getState().substring(1);
            host.setState(state);
            result.add(host);

            logger.info("host: "+host.getId());
            // The host id serves as the configuration key, and each getBmcAddress call repeats the
            // BMCConfiguration lookup.
            RetrievalParams params = new RetrievalParams(host.getId());
            logger.info("bmc address: "+params.getBmcAddress());
            host.setBmcAddress(params.getBmcAddress());
        }
        return result;
    }
}
