// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

public class ServiceContent {
    private ManagedObjectReference sessionManager;
    private ManagedObjectReference extensionManager;
    private ManagedObjectReference viewManager;
    private ManagedObjectReference propertyCollector;
    private ManagedObjectReference rootFolder;

    public ManagedObjectReference getSessionManager() { return sessionManager; }
    public ManagedObjectReference getExtensionManager() { return extensionManager; }
    public ManagedObjectReference getViewManager() { return viewManager; }
    public ManagedObjectReference getPropertyCollector() { return propertyCollector; }
    public ManagedObjectReference getRootFolder() { return rootFolder; }
}
