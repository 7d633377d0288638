/*
 * Label and key pairs for one IPv4 address entry: address, subnet mask, origin and gateway.
 * ADDRESS and ADDRESS_ORIGIN also exist in the IPv6 key interfaces, so a class implementing
 * several of them must qualify these names.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers.ethernetinterfaces;

import com.velvera.util.StringUtil;

public interface IPv4AddressKey {
    static final String ADDRESS_NAME = "Address";
    static final String ADDRESS = StringUtil.removeBlank(ADDRESS_NAME);

    static final String SUBNET_MASK_NAME = "Subnet Mask";
    static final String SUBNET_MASK = StringUtil.removeBlank(SUBNET_MASK_NAME);

    static final String ADDRESS_ORIGIN_NAME = "Address Origin";
    static final String ADDRESS_ORIGIN = StringUtil.removeBlank(ADDRESS_ORIGIN_NAME);

    static final String GATEWAY_NAME = "Gateway";
    static final String GATEWAY = StringUtil.removeBlank(GATEWAY_NAME);
}
