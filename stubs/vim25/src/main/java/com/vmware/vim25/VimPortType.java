// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

import java.util.List;

public interface VimPortType {
    ServiceContent retrieveServiceContent(ManagedObjectReference _this) throws RuntimeFaultFaultMsg;

    /**
     * Declares only RuntimeFaultFaultMsg, unlike vim25's login, which also throws
     * InvalidLoginFaultMsg and InvalidLocaleFaultMsg, so a rejected login cannot be caught apart
     * here.
     */
    UserSession login(ManagedObjectReference _this, String userName, String password, String locale)
            throws RuntimeFaultFaultMsg;

    void logout(ManagedObjectReference _this) throws RuntimeFaultFaultMsg;

    UserSession cloneSession(ManagedObjectReference _this, String cloneTicket) throws RuntimeFaultFaultMsg;

    /** The extension with this key, or null when there is none. */
    Extension findExtension(ManagedObjectReference _this, String extensionKey) throws RuntimeFaultFaultMsg;

    void registerExtension(ManagedObjectReference _this, Extension extension) throws RuntimeFaultFaultMsg;

    void unregisterExtension(ManagedObjectReference _this, String extensionKey) throws RuntimeFaultFaultMsg;

    ManagedObjectReference createContainerView(ManagedObjectReference _this, ManagedObjectReference container,
            List<String> type, boolean recursive) throws RuntimeFaultFaultMsg;

    RetrieveResult retrievePropertiesEx(ManagedObjectReference _this, List<PropertyFilterSpec> specSet,
            RetrieveOptions options) throws RuntimeFaultFaultMsg;
}
