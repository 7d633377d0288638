/*
 * Key names for temperature readings and thresholds. The Celsius reading and the thresholds from
 * upper fatal down to lower non-critical come as label/key pairs derived by
 * StringUtil.removeBlank. The lower critical and fatal thresholds, the reading range and the
 * physical context are fixed literals with no label.
 */
package com.velvera.smcredfish4j.constnts.odatakey.chassis;

import com.velvera.util.StringUtil;

/**
 * 此接口描述溫度參數
 */
public interface TemperatureKey {

    /**
     * 轉換讀取此溫度量測值,單位為攝氏
     */
    String READING_CELSIUS_NAME = "Reading Celsius";
    String READING_CELSIUS = StringUtil.removeBlank(READING_CELSIUS_NAME);

    /**
     * 此溫度量測值的非重要上限臨界值
     */
    String UPPER_THRESHOLD_NON_CRITICAL_NAME = "Upper Threshold Non Critical";
    String UPPER_THRESHOLD_NON_CRITICAL = StringUtil.removeBlank(UPPER_THRESHOLD_NON_CRITICAL_NAME);

    /**
     * 此溫度量測值的重要上限臨界值
     */
    String UPPER_THRESHOLD_CRITICAL_NAME = "Upper Threshold Critical";
    String UPPER_THRESHOLD_CRITICAL = StringUtil.removeBlank(UPPER_THRESHOLD_CRITICAL_NAME);

    /**
     * 此溫度量測值的致命上限臨界值
     */
    String UPPER_THRESHOLD_FATAL_NAME = "Upper Threshold Fatal";
    String UPPER_THRESHOLD_FATAL = StringUtil.removeBlank(UPPER_THRESHOLD_FATAL_NAME);


    /**
     * 此溫度量測值的非重要下限臨界值
     */
    String LOWER_THRESHOLD_NON_CRITICAL_NAME = "Lower Threshold Non Critical";
    /**
     * This is the last derived pair. The constants after it have no *_NAME partner, so no display
     * label for them can be read from this interface.
     */
    String LOWER_THRESHOLD_NON_CRITICAL = StringUtil.removeBlank(LOWER_THRESHOLD_NON_CRITICAL_NAME);

    /**
     * 此溫度量測值的重要下限臨界值
     */
    String LOWER_THRESHOLD_CRITICAL = "LowerThresholdCritical";

    /**
     * 此溫度量測值的致命下限臨界值
     */
    String LOWER_THRESHOLD_FATAL = "LowerThresholdFatal";

    /**
     * 此感應器的最小讀數範圍
     */
    String MIN_READING_RANGE_TEMP = "MinReadingRangeTemp";

    /**
     * 此感應器的最大讀數範圍
     */
    String MAX_READING_RANGE_TEMP = "MaxReadingRangeTemp";

    /**
     * 此溫感器實際量測的區域
     */
    String PHYSICAL_CONTEXT = "PhysicalContext";
}
