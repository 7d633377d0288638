/*
 * Label and key pairs for the VLAN enable flag and the VLAN id; each key is derived from its label
 * by StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers.ethernetinterfaces;

import com.velvera.util.StringUtil;

public interface VLANKey {
    static final String VLAN_ENABLE_NAME = "VLAN Enable";
    static final String VLAN_ENABLE = StringUtil.removeBlank(VLAN_ENABLE_NAME);

    static final String VLAN_ID_NAME = "VLAN Id";
    static final String VLAN_ID = StringUtil.removeBlank(VLAN_ID_NAME);
}
