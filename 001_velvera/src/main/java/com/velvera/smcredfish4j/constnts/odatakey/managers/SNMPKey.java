/*
 * Holds the SNMP enablement label and the key derived from it through StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers;

import com.velvera.util.StringUtil;

public interface SNMPKey {
    static final String SNMP_ENABLED_NAME = "Snmp Enabled";
    static final String SNMP_ENABLED = StringUtil.removeBlank(SNMP_ENABLED_NAME);

}
