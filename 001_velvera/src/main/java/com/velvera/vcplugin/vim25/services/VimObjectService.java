/*
 * Lists vCenter HostSystems through the vim25 API, using the session of the current request. Both
 * public methods feed retrieveHostsUnder. It builds a recursive container view over the root
 * folder or one datacenter and runs one property-collector query for each host's name and
 * runtime.connectionState. Each returned object becomes a Host. A missing session or any failure
 * gives a list rather than an exception: either empty, or holding the hosts built before the
 * failure.
 */
package com.velvera.vcplugin.vim25.services;

import com.velvera.vcplugin.configuration.VCSAConfiguration;
import com.velvera.vcplugin.gateway.SessionServiceImpl;
import com.velvera.vcplugin.gateway.VimSessionInfo;
import com.velvera.vcplugin.model.Host;
import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ObjectContent;
import com.vmware.vim25.ObjectSpec;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertySpec;
import com.vmware.vim25.RetrieveOptions;
import com.vmware.vim25.RetrieveResult;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.TraversalSpec;
import com.vmware.vim25.VimPortType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads vCenter inventory over the vim25 session of the request being served: the HostSystems
 * under a container (the root folder or a datacenter), each with its name and connection state.
 */
public class VimObjectService {
    private static final Log logger = LogFactory.getLog(VimObjectService.class);

    private static final String HOST_SYSTEM = "HostSystem";
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_CONNECTION_STATE = "runtime.connectionState";

    private final SessionServiceImpl sessionService;
    private final VCSAConfiguration configuration;

    public VimObjectService(SessionServiceImpl sessionService, VCSAConfiguration configuration) {
        this.sessionService = sessionService;
        this.configuration = configuration;
    }

    /**
     * Every HostSystem of the session's vCenter.
     */
    public List<Host> retrieveHosts() {
        // A null container makes retrieveHostsUnder start from the root folder, so hosts in every
        // datacenter are listed.
        return retrieveHostsUnder(null);
    }

    /**
     * The HostSystems under the datacenter with this managed object id.
     */
    public List<Host> retrieveHostsFromService(String datacenterId) {
        // Only the type and value are set; the id is not checked here. Any exception vCenter
        // raises for an unknown id is caught in retrieveHostsUnder and gives an empty list.
        ManagedObjectReference datacenter = new ManagedObjectReference();
        datacenter.setType("Datacenter");
        datacenter.setValue(datacenterId);
        return retrieveHostsUnder(datacenter);
    }

    private List<Host> retrieveHostsUnder(ManagedObjectReference container) {
        List<Host> hosts = new ArrayList<>();
        // With no vim25 session for this request, an empty list is returned and vCenter is never
        // called.
        VimSessionInfo sessionInfo = sessionService.getVimSessionInfo();
        if (sessionInfo == null) {
            logger.warn("No vCenter session for this request");
            return hosts;
        }
        try {
            VimPortType vimPort = sessionInfo.getVimPort();
            // The service content is fetched on every call, for the view manager, root folder and
            // property collector used below.
            ServiceContent serviceContent = vimPort.retrieveServiceContent(SessionServiceImpl.serviceInstance());
            // The last argument, true, makes the view recursive, so hosts inside nested folders
            // and clusters count, not only direct children of the container.
            ManagedObjectReference view = vimPort.createContainerView(serviceContent.getViewManager(),
                    container == null ? serviceContent.getRootFolder() : container, Collections.singletonList(HOST_SYSTEM), true);

            TraversalSpec traversalSpec = new TraversalSpec();
            // The traversal follows the view's "view" property, which lists the HostSystems. skip
            // false keeps the objects it reaches in the result.
            traversalSpec.setName("traverseView");
            traversalSpec.setType("ContainerView");
            traversalSpec.setPath("view");
            traversalSpec.setSkip(false);
            ObjectSpec objectSpec = new ObjectSpec();
            objectSpec.setObj(view);
            // skip true leaves the ContainerView itself out of the result, so every returned
            // object is a HostSystem.
            objectSpec.setSkip(true);
            objectSpec.getSelectSet().add(traversalSpec);
            PropertySpec propertySpec = new PropertySpec();
            propertySpec.setType(HOST_SYSTEM);
            propertySpec.getPathSet().addAll(Arrays.asList(PROPERTY_NAME, PROPERTY_CONNECTION_STATE));
            PropertyFilterSpec filterSpec = new PropertyFilterSpec();
            filterSpec.getPropSet().add(propertySpec);
            filterSpec.getObjectSet().add(objectSpec);

            // Empty RetrieveOptions leave paging to the server. Only the objects in this one
            // result are read.
            RetrieveResult result = vimPort.retrievePropertiesEx(serviceContent.getPropertyCollector(),
                    Collections.singletonList(filterSpec), new RetrieveOptions());
            if (result == null) {
                return hosts;
            }
            for (ObjectContent content : result.getObjects()) {
                // name or state stays null when its property is missing from the propSet, and the
                // Host is still added with that null.
                String name = null;
                String state = null;
                for (DynamicProperty property : content.getPropSet()) {
                    if (PROPERTY_NAME.equals(property.getName())) {
                        name = String.valueOf(property.getVal());
                    } else if (PROPERTY_CONNECTION_STATE.equals(property.getName())) {
                        state = String.valueOf(property.getVal());
                    }
                }
                // The host's id is the managed object id from the ObjectContent's reference.
                hosts.add(new Host(content.getObj().getValue(), name, state));
            }
        } catch (Exception e) {
            // An exception part way through the loop still returns the hosts gathered so far.
            logger.error("Failed to retrieve hosts", e);
        }
        return hosts;
    }
}
