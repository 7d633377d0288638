/*
 * Key strings for fan mode: the mode key derived through StringUtil.removeBlank, and a literal key
 * that attaches a Redfish allowable-values annotation to "Mode".
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers.oem;

import com.velvera.util.StringUtil;

public interface FanModeKey {
    static final String MODE_NAME = "Mode";
    static final String MODE = StringUtil.removeBlank(MODE_NAME);

    static final String MODE_AT_REDFISH_ALLOWABLE_VALUES_NAME = "Allowable Values";
    static final String MODE_AT_REDFISH_ALLOWABLE_VALUES = "Mode@Redfish.AllowableValues";
}
