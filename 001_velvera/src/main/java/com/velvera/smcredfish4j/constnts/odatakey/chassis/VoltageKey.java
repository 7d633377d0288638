/*
 * Label/key pairs for voltage readings: the volts reading, upper and lower thresholds at
 * non-critical, critical and fatal levels, the reading range and the physical context. Unlike
 * TemperatureKey, every key here, including the lower critical and fatal ones, is computed from
 * its label by StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey.chassis;

import com.velvera.util.StringUtil;

public interface VoltageKey {


    /**
     * 此電壓量測值的讀數
     */
    String READING_VOLTS_NAME = "Reading Volts";
    /**
     * The threshold labels below have the same text as their TemperatureKey counterparts.
     */
    String READING_VOLTS = StringUtil.removeBlank(READING_VOLTS_NAME);

    /**
     * 此電壓量測值的非重要上限臨界值
     */
    String UPPER_THRESHOLD_NON_CRITICAL_NAME = "Upper Threshold Non Critical";
    String UPPER_THRESHOLD_NON_CRITICAL = StringUtil.removeBlank(UPPER_THRESHOLD_NON_CRITICAL_NAME);

    /**
     * 此電壓量測值的重要上限臨界值.
     */
    String UPPER_THRESHOLD_CRITICAL_NAME = "Upper Threshold Critical";
    String UPPER_THRESHOLD_CRITICAL = StringUtil.removeBlank(UPPER_THRESHOLD_CRITICAL_NAME);

    /**
     * 此電壓量測值的致命上限臨界值.
     */
    String UPPER_THRESHOLD_FATAL_NAME = "Upper Threshold Fatal";
    String UPPER_THRESHOLD_FATAL = StringUtil.removeBlank(UPPER_THRESHOLD_FATAL_NAME);

    /**
     * 此電壓量測值的非重要下限臨界值.
     */
    String LOWER_THRESHOLD_NON_CRITICAL_NAME = "Lower Threshold Non Critical";
    String LOWER_THRESHOLD_NON_CRITICAL = StringUtil.removeBlank(LOWER_THRESHOLD_NON_CRITICAL_NAME);

    /**
     * 此電壓量測值的重要下限臨界值
     */
    String LOWER_THRESHOLD_CRITICAL_NAME = "Lower Threshold Critical";
    /**
     * Derived from its label, whereas the temperature equivalent is a fixed literal.
     */
    String LOWER_THRESHOLD_CRITICAL = StringUtil.removeBlank(LOWER_THRESHOLD_CRITICAL_NAME);

    /**
     * 此電壓量測值的致命下限臨界值.
     */
    String LOWER_THRESHOLD_FATAL_NAME = "Lower Threshold Fatal";
    String LOWER_THRESHOLD_FATAL = StringUtil.removeBlank(LOWER_THRESHOLD_FATAL_NAME);

    /**
     * 此感應器的最小讀數範圍
     */
    String MIN_READING_RANGE_NAME = "Min Reading Range";
    /**
     * The reading-range labels carry no Temp suffix, so these keys differ from
     * MIN_READING_RANGE_TEMP and MAX_READING_RANGE_TEMP in TemperatureKey.
     */
    String MIN_READING_RANGE = StringUtil.removeBlank(MIN_READING_RANGE_NAME);

    /**
     * 此感應器的最大讀數範圍
     */
    String MAX_READING_RANGE_NAME = "Max Reading Range";
    String MAX_READING_RANGE = StringUtil.removeBlank(MAX_READING_RANGE_NAME);

    /**
     * 此電壓感應器實際量測的位置
     */
    String PHYSICAL_CONTEXT_NAME = "Physical Context";
    String PHYSICAL_CONTEXT = StringUtil.removeBlank(PHYSICAL_CONTEXT_NAME);
}
