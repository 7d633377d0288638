/*
 * Same layout as FanModeKey: a derived mode key and a literal annotation key for the allowed
 * modes, kept as separate fields in each interface.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers.oem;

import com.velvera.util.StringUtil;

public interface MouseModeKey {

    static final String MODE_NAME = "Mode";
    static final String MODE = StringUtil.removeBlank(MODE_NAME);

    static final String MODE_REDFISH_ALLOWABLE_VALUES_NAME = "Allowable Values";
    static final String MODE_REDFISH_ALLOWABLE_VALUES = "Mode@Redfish.AllowableValues";
}
