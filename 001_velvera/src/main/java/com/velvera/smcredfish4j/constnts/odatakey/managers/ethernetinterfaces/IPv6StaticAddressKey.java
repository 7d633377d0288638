/*
 * Label and key pairs for a static IPv6 address: the address and its prefix length. Both names are
 * shared with IPv6AddressKey.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers.ethernetinterfaces;

import com.velvera.util.StringUtil;

public interface IPv6StaticAddressKey {
    static final String ADDRESS_NAME = "Address";
    static final String ADDRESS = StringUtil.removeBlank(ADDRESS_NAME);

    static final String PREFIX_LENGTH_NAME = "Prefix Length";
    static final String PREFIX_LENGTH = StringUtil.removeBlank(PREFIX_LENGTH_NAME);
}
