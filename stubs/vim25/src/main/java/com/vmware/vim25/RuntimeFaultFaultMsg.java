// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

/** Thrown by every call when the server reports a fault (its kind and message). */
public class RuntimeFaultFaultMsg extends Exception {
    /**
     * Takes only a message, unlike the vim25 fault class, which also holds a RuntimeFault object
     * that getFaultInfo returns, so no fault details reach the caller here.
     */
    public RuntimeFaultFaultMsg(String message) { super(message); }
}
