/*
 * Key strings for LDAP settings, mostly label pairs whose key is derived through
 * StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers.oem;

import com.velvera.util.StringUtil;

public interface LDAPKey {
    static final String LDAP_ENABLED_NAME = "LDAP Enabled";
    static final String LDAP_ENABLED = StringUtil.removeBlank(LDAP_ENABLED_NAME);

    /**
     * LDAP_AUTH_OVER_SSL is a literal, not derived from its label, so editing
     * LDAP_AUTH_OVER_SSL_NAME does not change the key. It is also the only key here that is a
     * compile-time constant.
     */
    static final String LDAP_AUTH_OVER_SSL_NAME = "LDAP Authentication Over SSL";
    static final String LDAP_AUTH_OVER_SSL = "LDAPAuthOverSSL";

    static final String LDAP_PORT_NUMBER_NAME = "LDAP Port Number";
    static final String LDAP_PORT_NUMBER = StringUtil.removeBlank(LDAP_PORT_NUMBER_NAME);

    static final String LDAP_SERVER_IP_NAME = "LDAP Server";
    static final String LDAP_SERVER_IP = StringUtil.removeBlank(LDAP_SERVER_IP_NAME);

    static final String LDAP_PASSWORD_NAME = "LDAP Password";
    static final String LDAP_PASSWORD = StringUtil.removeBlank(LDAP_PASSWORD_NAME);

    static final String LDAP_DN_NAME = "LDAP DN";
    static final String LDAP_DN = StringUtil.removeBlank(LDAP_DN_NAME);

    static final String LDAP_SEARCHBASE_NAME = "LDAP Search base";
    static final String LDAP_SEARCHBASE = StringUtil.removeBlank(LDAP_SEARCHBASE_NAME);
}
