/*
 * Key strings for IP access control: labels for service enablement and for filter rules, each
 * paired with a key derived from it through StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers;

import com.velvera.util.StringUtil;

public interface IPAccessControlKey {
    static final String SERVICE_ENABLED_NAME = "Service Enabled";
    static final String SERVICE_ENABLED = StringUtil.removeBlank(SERVICE_ENABLED_NAME);

    /**
     * The label is plural while the constant names are singular; the key is derived from the
     * plural label.
     */
    static final String FILTER_RULE_NAME = "Filter Rules";
    static final String FILTER_RULE = StringUtil.removeBlank(FILTER_RULE_NAME);
}
