/*
 * Label and key pairs for one row of the IPv6 address policy table: prefix, precedence and label.
 * Here LABEL is a column of the row, not one of the display labels the *_NAME constants hold.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers.ethernetinterfaces;

import com.velvera.util.StringUtil;

public interface IPv6AddressPolicyTableKey {
    static final String PREFIX_NAME = "Prefix";
    static final String PREFIX = StringUtil.removeBlank(PREFIX_NAME);

    static final String PRECEDENCE_NAME = "Precedence";
    static final String PRECEDENCE = StringUtil.removeBlank(PRECEDENCE_NAME);

    static final String LABEL_NAME = "Label";
    static final String LABEL = StringUtil.removeBlank(LABEL_NAME);
}
