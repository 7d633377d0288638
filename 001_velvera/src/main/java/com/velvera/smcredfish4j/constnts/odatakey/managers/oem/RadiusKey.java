/*
 * Key strings for RADIUS settings, each a spaced label and the key derived from it through
 * StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers.oem;

import com.velvera.util.StringUtil;

public interface RadiusKey {

    static final String RADIUS_ENABLED_NAME = "Radius Enabled";
    static final String RADIUS_ENABLED = StringUtil.removeBlank(RADIUS_ENABLED_NAME);

    static final String RADIUS_SERVER_IP_NAME = "Radius Server";
    static final String RADIUS_SERVER_IP = StringUtil.removeBlank(RADIUS_SERVER_IP_NAME);

    static final String RADIUS_PORT_NUMBER_NAME = "Radius Port Number";
    static final String RADIUS_PORT_NUMBER = StringUtil.removeBlank(RADIUS_PORT_NUMBER_NAME);

    /**
     * RADIUS_SECRET is only a key name; no secret value is held here.
     */
    static final String RADIUS_SECRET_NAME = "Radius Secret";
    static final String RADIUS_SECRET = StringUtil.removeBlank(RADIUS_SECRET_NAME);
}
