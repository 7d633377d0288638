/*
 * Holds a host's fixed id and name, together with its state and BMC address, both of which can be
 * set later.
 */
package com.velvera.vcplugin.model;

/**
 * A vCenter host as GET /rest/hosts returns it. The id is the HostSystem's managed object id, which
 * the plugin UI sends back as objectId; the state is vCenter's connection state.
 */
public class Host {

    private final String id;
    private final String name;
    private String state;
    /**
     * Null until setBmcAddress is called, because the constructor does not take it.
     */
    private String bmcAddress;

    public Host(String id, String name, String state) {
        this.id = id;
        this.name = name;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBmcAddress() {
        return bmcAddress;
    }

    public void setBmcAddress(String bmcAddress) {
        this.bmcAddress = bmcAddress;
    }
}
