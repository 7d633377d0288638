package com.velvera.smcredfish4j.constnts.odatakey.chassis;

import com.velvera.util.StringUtil;

/**
 * The Chassis schema describes a physical asset that encloses or houses other systems, components,
 * or other chassis. It also captures the different types (BMC, power, cooling, etc.)
 * of sensors present in the chassis.
 */
public interface ChassisKey {

    /**
     * 此底盤類型。 範例值為[Component, Enclosure, Module, RackMount, StandAlone]
     */
    String CHASSIS_TYPE_NAME = "Chassis Type";
    /**
     * Every key in this interface comes from its _NAME label through StringUtil.removeBlank, so a
     * label edit changes the key as well.
     */
    String CHASSIS_TYPE = StringUtil.removeBlank(CHASSIS_TYPE_NAME);

    /**
     * 此底盤的製造商
     */
    String MANUFACTURER_NAME = "Manufacturer";
    String MANUFACTURER = StringUtil.removeBlank(MANUFACTURER_NAME);

    /**
     * 此底盤的型號
     */
    String MODEL_NAME = "Model";
    String MODEL = StringUtil.removeBlank(MODEL_NAME);

    /**
     * 底盤型號序號
     */
    String SKU_NAME = "SKU";
    String SKU = StringUtil.removeBlank(SKU_NAME);

    /**
     * 底盤序號
     */
    String SERIAL_NUMBER_NAME = "Serial Number";
    String SERIAL_NUMBER = StringUtil.removeBlank(SERIAL_NUMBER_NAME);

    /**
     * 由供應商指配給此底盤的號碼
     */
    String PART_NUMBER_NAME = "Part Number";
    String PART_NUMBER = StringUtil.removeBlank(PART_NUMBER_NAME);

    /**
     * 使用者定義標籤,用於追蹤
     */
    String ASSET_TAG_NAME = "Asset Tag";
    String ASSET_TAG = StringUtil.removeBlank(ASSET_TAG_NAME);

    /**
     * 物件狀態指示燈。
     */
    String INDICATOR_LED_NAME = "Indicator LED";
    /**
     * None of these keys is inlined into other classes. The first read of any of them initializes
     * the interface and runs StringUtil.removeBlank for every key here.
     */
    String INDICATOR_LED = StringUtil.removeBlank(INDICATOR_LED_NAME);

    /**
     * 底盤的入侵感應器資訊 [Normal, HardwareIntrusion]
     */
    String INTRUSION_SENSOR_NAME = "Intrusion Sensor";
    String INTRUSION_SENSOR = StringUtil.removeBlank(INTRUSION_SENSOR_NAME);

    /**
     * 電量資訊
     */
    String POWER_NAME = "Power";
    String POWER = StringUtil.removeBlank(POWER_NAME);

    /**
     * 其他感應器。例如: 溫度
     */
    String SENSORS_NAME = "Sensors";
    String SENSORS = StringUtil.removeBlank(SENSORS_NAME);

    /**
     * 熱量資訊.
     */
    String THERMAL_NAME = "Thermal";
    String THERMAL = StringUtil.removeBlank(THERMAL_NAME);

    /**
     * OEM 風扇效能參數
     */
    String OEM_FAN_NAME = "Oem Fan";
    String OEM_FAN = StringUtil.removeBlank(OEM_FAN_NAME);
}
