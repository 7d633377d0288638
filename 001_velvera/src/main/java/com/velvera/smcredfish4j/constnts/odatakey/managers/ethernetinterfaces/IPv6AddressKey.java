/*
 * Label and key pairs for one IPv6 address entry: address, origin, prefix length and state. Each
 * key is its label run through StringUtil.removeBlank. A class implementing this interface
 * together with IPv4AddressKey or IPv6StaticAddressKey must qualify the shared names.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers.ethernetinterfaces;

import com.velvera.util.StringUtil;

public interface IPv6AddressKey {
    static final String ADDRESS_NAME = "Address";
    static final String ADDRESS = StringUtil.removeBlank(ADDRESS_NAME);

    static final String ADDRESS_ORIGIN_NAME = "Address Origin";
    static final String ADDRESS_ORIGIN = StringUtil.removeBlank(ADDRESS_ORIGIN_NAME);

    static final String PREFIX_LENGTH_NAME = "Prefix Length";
    static final String PREFIX_LENGTH = StringUtil.removeBlank(PREFIX_LENGTH_NAME);

    static final String ADDRESS_STATE_NAME = "Address State";
    static final String ADDRESS_STATE = StringUtil.removeBlank(ADDRESS_STATE_NAME);
}
