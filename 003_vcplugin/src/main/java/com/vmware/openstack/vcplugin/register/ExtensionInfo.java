/*
 * Holds the fixed fields that identify the plugin extension. Version, label and summary are read
 * from the register-plugin bundle once, when the class is first initialized.
 */
package com.vmware.openstack.vcplugin.register;

public class ExtensionInfo {
    public static String KEY = "com.vmware.openstack.ui";
    public static String COMPANY = "Example Corp.";
    public static String CLIENT_TYPE = "vsphere-client-serenity";
    public static String SERVER_TYPE = "HTTPS";
    /**
     * The bundle version is joined to the build number with a dot, so 2.0 and 15 give 2.0.15. A
     * missing key puts the loader's fallback text in its place.
     */
    public static String VERSION = ResourceLoader.loadString("register-plugin", "extension.info.version") + "." + ResourceLoader.loadString("register-plugin", "build.number");
    public static String LABEL = ResourceLoader.loadString("register-plugin", "extension.info.label");
    public static String SUMMARY = ResourceLoader.loadString("register-plugin", "extension.info.summary");
    public static String EMAIL = "noreply@vendor.example";
}
