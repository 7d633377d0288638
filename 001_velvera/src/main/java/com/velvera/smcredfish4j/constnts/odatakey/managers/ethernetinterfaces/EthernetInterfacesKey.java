/*
 * Key strings for an ethernet interface: fourteen pairs, each a spaced label and the key derived
 * from it through StringUtil.removeBlank. All fields are implicitly public static final, and any
 * class implementing the interface inherits them. The derived keys are evaluated once, when the
 * interface is initialized.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers.ethernetinterfaces;

import com.velvera.util.StringUtil;

/**
 * For ethernet interface key
 */
public interface EthernetInterfacesKey {
    /**
     * This label repeats the one in SerialInterfacesKey, but the two are separate fields, so
     * editing only one lets them differ.
     */
    static final String INTERFACE_ENABLED_NAME = "Interface Enabled";
    static final String INTERFACE_ENABLED = StringUtil.removeBlank(INTERFACE_ENABLED_NAME);

    static final String MAC_ADDRESS_NAME = "MAC Address";
    static final String MAC_ADDRESS = StringUtil.removeBlank(MAC_ADDRESS_NAME);

    static final String SPEED_MBPS_NAME = "Speed Mbps";
    static final String SPEED_MBPS = StringUtil.removeBlank(SPEED_MBPS_NAME);

    static final String AUTO_NEG_NAME = "Auto Neg";
    static final String AUTO_NEG = StringUtil.removeBlank(AUTO_NEG_NAME);

    static final String FULL_DUPLEX_NAME = "Full Duplex";
    static final String FULL_DUPLEX = StringUtil.removeBlank(FULL_DUPLEX_NAME);

    static final String MTU_SIZE_NAME = "MTU Size";
    static final String MTU_SIZE = StringUtil.removeBlank(MTU_SIZE_NAME);

    /**
     * HOST_NAME also exists in NetworkProtocolKey. A class implementing both interfaces that
     * refers to HOST_NAME without qualifying it would not compile, because the reference is
     * ambiguous.
     */
    static final String HOST_NAME_NAME = "Host Name";
    static final String HOST_NAME = StringUtil.removeBlank(HOST_NAME_NAME);

    static final String VLAN_NAME = "VLAN";
    static final String VLAN = StringUtil.removeBlank(VLAN_NAME);

    static final String IPV4_ADDRESSES_NAME = "IPv4 Addresses";
    static final String IPV4_ADDRESSES = StringUtil.removeBlank(IPV4_ADDRESSES_NAME);

    static final String IPV6_ADDRESS_POLICY_TABLE_NAME = "IPv6 Address Policy Table";
    static final String IPV6_ADDRESS_POLICY_TABLE = StringUtil.removeBlank(IPV6_ADDRESS_POLICY_TABLE_NAME);

    static final String IPV6_ADDRESSES_NAME = "IPv6 Addresses";
    static final String IPV6_ADDRESSES = StringUtil.removeBlank(IPV6_ADDRESSES_NAME);

    static final String IPV6_STATIC_ADDRESSES_NAME = "IPv6 Static Addresses";
    static final String IPV6_STATIC_ADDRESSES = StringUtil.removeBlank(IPV6_STATIC_ADDRESSES_NAME);

    static final String IPV6_DEFAULT_GATEWAY_NAME = "IPv6 Default Gateway";
    static final String IPV6_DEFAULT_GATEWAY = StringUtil.removeBlank(IPV6_DEFAULT_GATEWAY_NAME);

    static final String NAME_SERVERS_NAME = "Name Servers";
    static final String NAME_SERVERS = StringUtil.removeBlank(NAME_SERVERS_NAME);
}
