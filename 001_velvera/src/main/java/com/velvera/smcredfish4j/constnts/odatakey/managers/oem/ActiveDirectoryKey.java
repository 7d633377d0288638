/*
 * Key strings for Active Directory settings, each a spaced label with a key derived from it
 * through StringUtil.removeBlank when the interface is initialized. The three numbered
 * controller-address pairs differ only in their trailing digit. A fourth address would need its
 * own label and derived line.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers.oem;

import com.velvera.util.StringUtil;

public interface ActiveDirectoryKey {
    static final String AUTHENTICATION_ENABLED_NAME = "Authentication Enabled";
    static final String AUTHENTICATION_ENABLED = StringUtil.removeBlank(AUTHENTICATION_ENABLED_NAME);

    static final String AUTHENTICATION_OVER_SSL_ENABLED_NAME = "Authentication Over SSL Enabled";
    static final String AUTHENTICATION_OVER_SSL_ENABLED = StringUtil.removeBlank(AUTHENTICATION_OVER_SSL_ENABLED_NAME);

    /**
     * PORT_NUMBER and TIMEOUT are keys only; nothing here fixes a range or unit for the values
     * stored under them.
     */
    static final String PORT_NUMBER_NAME = "Port Number";
    static final String PORT_NUMBER = StringUtil.removeBlank(PORT_NUMBER_NAME);

    /**
     * The label ends in "Name", which gives the label constant its doubled NAME suffix, while
     * USER_DOMAIN_NAME is the derived key.
     */
    static final String USER_DOMAIN_NAME_NAME = "User Domain Name";
    static final String USER_DOMAIN_NAME = StringUtil.removeBlank(USER_DOMAIN_NAME_NAME);

    static final String TIMEOUT_NAME = "Timeout";
    static final String TIMEOUT = StringUtil.removeBlank(TIMEOUT_NAME);

    static final String DCS_ADDRESS_1_NAME = "DCS Address 1";
    static final String DCS_ADDRESS_1 = StringUtil.removeBlank(DCS_ADDRESS_1_NAME);

    static final String DCS_ADDRESS_2_NAME = "DCS Address 2";
    static final String DCS_ADDRESS_2 = StringUtil.removeBlank(DCS_ADDRESS_2_NAME);

    static final String DCS_ADDRESS_3_NAME = "DCS Address 3";
    static final String DCS_ADDRESS_3 = StringUtil.removeBlank(DCS_ADDRESS_3_NAME);
}
