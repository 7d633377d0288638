/*
 * Holds a version and a build number with getters only; no setter or constructor assigns the
 * fields.
 */
package com.vmware.openstack.apitypes;

/**
 * The body of the management server's /status: its version and build number.
 */
public class HealthStatus {
    private String version;
    private String buildNumber;

    public String getVersion() {
        return version;
    }

    public String getBuildNumber() {
        return buildNumber;
    }
}
