/*
 * Label and key for the fan mode, plus the literal annotation key that lists the fan modes the
 * service allows.
 */
package com.velvera.smcredfish4j.constnts.odatakey.chassis.oem;

import com.velvera.util.StringUtil;

/**
 * The Oem fan settings of a chassis.
 */
public interface OemFanKey {
    String FAN_MODE_NAME = "Fan Mode";
    String FAN_MODE = StringUtil.removeBlank(FAN_MODE_NAME);

    String FAN_MODE_AT_REDFISH_ALLOWABLE_VALUES = "FanMode@Redfish.AllowableValues";
}
