/*
 * Label/key pairs for one power supply: model, supply type, serial number, input voltage, last
 * output watts, capacity and firmware version. Each key is computed by StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey.chassis;

import com.velvera.util.StringUtil;

public interface PowerSupplyKey {

    /**
     * 此電源供應的型號
     */
    String MODEL_NAME = "Model";
    /**
     * Passes the literal "Model" rather than MODEL_NAME; both hold the same text, but editing
     * MODEL_NAME would not change MODEL.
     */
    String MODEL = StringUtil.removeBlank("Model");

    /**
     * 此電源供應類型。 範例值為[AC, DC, ACorDC, Unknown]
     */
    String POWER_SUPPLY_TYPE_NAME = "Power Supply Type";
    String POWER_SUPPLY_TYPE = StringUtil.removeBlank(POWER_SUPPLY_TYPE_NAME);

    /**
     * 電源供應的製造商分給此電源序號
     */
    String SERIAL_NUMBER_NAME = "Serial Number";
    String SERIAL_NUMBER = StringUtil.removeBlank(SERIAL_NUMBER_NAME);

    /**
     * 此電源供應的目前線路電壓。 範例值為[AC120V, AC230V, DC240V, DC380V, AC277V, AC347V]
     */
    String LINE_INPUT_VOLTAGE_NAME = "Line Input Voltage";
    String LINE_INPUT_VOLTAGE = StringUtil.removeBlank(LINE_INPUT_VOLTAGE_NAME);

    /**
     * 目前的電源供應的輸出電源(以瓦特為單位)
     */
    String LAST_POWER_OUTPUT_WATTS_NAME = "Last Power Output Watts";
    String LAST_POWER_OUTPUT_WATTS = StringUtil.removeBlank(LAST_POWER_OUTPUT_WATTS_NAME);

    /**
     * 電源供應的功率輸出容量(以瓦為單位)
     */
    String POWER_CAPACITY_WATTS_NAME = "Power Capacity Watts";
    String POWER_CAPACITY_WATTS = StringUtil.removeBlank(POWER_CAPACITY_WATTS_NAME);

    /**
     * 目前的電源供應的韌體版本
     */
    String FIRMWARE_VERSION_NAME = "Firmware Version";
    String FIRMWARE_VERSION = StringUtil.removeBlank(FIRMWARE_VERSION_NAME);
}
