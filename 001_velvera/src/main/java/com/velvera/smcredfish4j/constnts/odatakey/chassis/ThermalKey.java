/*
 * Labels and keys for a thermal resource's temperature and fan lists; each key is
 * StringUtil.removeBlank of its label.
 */
package com.velvera.smcredfish4j.constnts.odatakey.chassis;

import com.velvera.util.StringUtil;

/**
 * The lists of a chassis' Thermal resource.
 */
public interface ThermalKey {
    String TEMPERATURES_NAME = "Temperatures";
    String TEMPERATURES = StringUtil.removeBlank(TEMPERATURES_NAME);

    String FANS_NAME = "Fans";
    String FANS = StringUtil.removeBlank(FANS_NAME);
}
