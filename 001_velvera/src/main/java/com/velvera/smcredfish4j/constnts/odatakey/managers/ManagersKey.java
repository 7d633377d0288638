/*
 * Key strings for a manager resource, grouped as spaced labels, keys derived from them,
 * sub-resource names, vendor-extension section names and two action names. Each *_NAME constant
 * holds a label, and its partner holds the result of passing that label through
 * StringUtil.removeBlank, computed when the interface is first initialized. The other constants
 * are plain literals, so the compiler inlines them into classes that use them. The derived ones
 * are read at run time and cannot serve as switch case labels.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers;

import com.velvera.util.StringUtil;

public interface ManagersKey {

    /**
     * A derived key is never written out on its own line, so changing a label here also changes
     * the key computed from it.
     */
    static final String MANAGER_TYPE_NAME = "Manager Type";
    static final String MANAGER_TYPE = StringUtil.removeBlank(MANAGER_TYPE_NAME);

    static final String UUID_NAME = "UUID";
    static final String UUID = StringUtil.removeBlank(UUID_NAME);

    static final String MODEL_NAME = "Model";
    static final String MODEL = StringUtil.removeBlank(MODEL_NAME);

    static final String FIRMWARE_VERSION_NAME = "Firmware Version";
    static final String FIRMWARE_VERSION = StringUtil.removeBlank(FIRMWARE_VERSION_NAME);

    static final String DATETIME_NAME = "Date Time";
    static final String DATETIME = StringUtil.removeBlank(DATETIME_NAME);

    static final String DATETIME_LOCAL_OFFSET_NAME = "Date Time Local Offset";
    static final String DATETIME_LOCAL_OFFSET = StringUtil.removeBlank(DATETIME_LOCAL_OFFSET_NAME);

    static final String GRAPHICAL_CONSOLE_NAME = "Graphical Console";
    static final String GRAPHICAL_CONSOLE = StringUtil.removeBlank(GRAPHICAL_CONSOLE_NAME);

    static final String SERIAL_CONSOLE_NAME = "Serial Console";
    static final String SERIAL_CONSOLE = StringUtil.removeBlank(SERIAL_CONSOLE_NAME);

    static final String COMMAND_SHELL_NAME = "Command Shell";
    static final String COMMAND_SHELL = StringUtil.removeBlank(COMMAND_SHELL_NAME);


    /**
     * Sub-resource names are literals rather than derived values, so they stay compile-time
     * constants. A class that uses them picks up a change only after it is recompiled.
     */
    static final String ETHERNET_INTERFACES = "EthernetInterfaces";
    static final String SERIAL_INTERFACES = "SerialInterfaces";
    static final String NETWORK_PROTOCOL = "NetworkProtocol";
    static final String LOG_SERVICES = "LogServices";



    /*
    * Oem
    * */

    static final String ACTIVE_DIRECTORY = "ActiveDirectory";
    /**
     * These section names are literals with no derived partner. Some share their text with
     * constants in NetworkProtocolKey, such as SNMP, but the two fields are not linked.
     */
    static final String SMTP = "SMTP";
    static final String RADIUS = "RADIUS";
    static final String MOUSE_MODE = "MouseMode";
    static final String NTP = "NTP";
    static final String LDAP = "LDAP";
    static final String IP_ACCESS_CONTROL = "IPAccessControl";
    static final String SMCRAKP = "SMCRAKP";
    static final String SNMP = "SNMP";
    static final String SYSLOG = "Syslog";
    static final String SNOOPING = "Snooping";
    static final String FAN_MODE = "FanMode";


    /**
     * Action names keep the leading '#' of the Redfish action-name form. Like the section names
     * above, they are literals.
     */
    static final String MANAGER_CONFIG_RESET = "#ManagerConfig.Reset";
    static final String MANAGER_RESET = "#Manager.Reset";
}
