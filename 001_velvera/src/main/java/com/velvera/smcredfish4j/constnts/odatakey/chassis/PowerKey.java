/*
 * Labels and keys for the three lists of a power resource: voltages, power control entries and
 * power supplies. Each key is derived from its label by StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey.chassis;

import com.velvera.util.StringUtil;

/**
 * The lists of a chassis' Power resource.
 */
public interface PowerKey {
    String VOLTAGES_NAME = "Voltages";
    String VOLTAGES = StringUtil.removeBlank(VOLTAGES_NAME);

    String POWER_CONTROL_NAME = "Power Control";
    String POWER_CONTROL = StringUtil.removeBlank(POWER_CONTROL_NAME);

    String POWER_SUPPLIES_NAME = "Power Supplies";
    String POWER_SUPPLIES = StringUtil.removeBlank(POWER_SUPPLIES_NAME);
}
