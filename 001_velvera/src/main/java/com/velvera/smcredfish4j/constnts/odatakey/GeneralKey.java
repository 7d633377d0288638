/*
 * Common label/key pairs for sensor, status, link, Oem and action entries. Each unsuffixed key is
 * computed from its *_NAME label by StringUtil.removeBlank when the interface initializes.
 */
package com.velvera.smcredfish4j.constnts.odatakey;

import com.velvera.util.StringUtil;

public interface GeneralKey {
    String SENSOR_NUMBER_NAME = "Sensor Number";
    String SENSOR_NUMBER = StringUtil.removeBlank(SENSOR_NUMBER_NAME);
    String SENSOR_VALUE_NAME = "Sensor Value";
    String SENSOR_VALUE = StringUtil.removeBlank(SENSOR_VALUE_NAME);
    String STATUS_NAME = "Status";
    String STATUS = StringUtil.removeBlank(STATUS_NAME);  
    String LINKS_NAME = "Links";
    String LINKS = StringUtil.removeBlank(LINKS_NAME);
    String OEM_NAME = "Oem";
    String OEM = StringUtil.removeBlank(OEM_NAME);
    String VELVERA_NAME = "Velvera";
    String VELVERA = StringUtil.removeBlank(VELVERA_NAME);

    String ACTIONS_NAME = "Actions";
    String ACTIONS = StringUtil.removeBlank(ACTIONS_NAME);
    /**
     * This is the only label here that starts in lowercase; it goes through removeBlank like the
     * others.
     */
    String TARGET_NAME = "target";
    String TARGET = StringUtil.removeBlank(TARGET_NAME);
}
