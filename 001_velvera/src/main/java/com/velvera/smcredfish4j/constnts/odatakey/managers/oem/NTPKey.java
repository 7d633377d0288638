/*
 * Key strings for NTP settings, each a spaced label and the key derived from it through
 * StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers.oem;

import com.velvera.util.StringUtil;

public interface NTPKey {
    /**
     * The label reads "NTP Enable" while the constant is named NTP_ENABLED; the key is derived
     * from the label text, not the constant name.
     */
    static final String NTP_ENABLED_NAME = "NTP Enable";
    static final String NTP_ENABLED = StringUtil.removeBlank(NTP_ENABLED_NAME);

    static final String PRIMARY_NTP_SERVER_NAME = "Primary NTP Server";
    static final String PRIMARY_NTP_SERVER = StringUtil.removeBlank(PRIMARY_NTP_SERVER_NAME);

    static final String SECONDARY_NTP_SERVER_NAME = "Secondary NTP Server";
    static final String SECONDARY_NTP_SERVER = StringUtil.removeBlank(SECONDARY_NTP_SERVER_NAME);

    static final String DAYLIGHT_SAVING_TIME_NAME = "Daylight Saving Time";
    static final String DAYLIGHT_SAVING_TIME = StringUtil.removeBlank(DAYLIGHT_SAVING_TIME_NAME);


}
