/*
 * Labels and keys for one fan entry: its name, its reading and units, six thresholds, the reading
 * range and the physical context. Every key comes from StringUtil.removeBlank on its label, so a
 * label and its key change together.
 */
package com.velvera.smcredfish4j.constnts.odatakey.chassis;

import com.velvera.util.StringUtil;

/**
 * One entry of a Thermal resource's Fans.
 */
public interface FanKey {
    /**
     * These keys come from a method call, so they are not compile-time constants. They can't label
     * a switch case, and they are set when the interface is first initialized.
     */
    String FAN_NAME_NAME = "Fan Name";
    String FAN_NAME = StringUtil.removeBlank(FAN_NAME_NAME);

    String READING_NAME = "Reading";
    String READING = StringUtil.removeBlank(READING_NAME);

    String READING_UNITS_NAME = "Reading Units";
    String READING_UNITS = StringUtil.removeBlank(READING_UNITS_NAME);

    /**
     * The thresholds form two mirrored sets of three, upper and lower, each with non-critical,
     * critical and fatal levels. When adding a pair, keep the six in step.
     */
    String UPPER_THRESHOLD_NON_CRITICAL_NAME = "Upper Threshold Non Critical";
    String UPPER_THRESHOLD_NON_CRITICAL = StringUtil.removeBlank(UPPER_THRESHOLD_NON_CRITICAL_NAME);

    String UPPER_THRESHOLD_CRITICAL_NAME = "Upper Threshold Critical";
    String UPPER_THRESHOLD_CRITICAL = StringUtil.removeBlank(UPPER_THRESHOLD_CRITICAL_NAME);

    String UPPER_THRESHOLD_FATAL_NAME = "Upper Threshold Fatal";
    String UPPER_THRESHOLD_FATAL = StringUtil.removeBlank(UPPER_THRESHOLD_FATAL_NAME);

    String LOWER_THRESHOLD_NON_CRITICAL_NAME = "Lower Threshold Non Critical";
    String LOWER_THRESHOLD_NON_CRITICAL = StringUtil.removeBlank(LOWER_THRESHOLD_NON_CRITICAL_NAME);

    String LOWER_THRESHOLD_CRITICAL_NAME = "Lower Threshold Critical";
    String LOWER_THRESHOLD_CRITICAL = StringUtil.removeBlank(LOWER_THRESHOLD_CRITICAL_NAME);

    String LOWER_THRESHOLD_FATAL_NAME = "Lower Threshold Fatal";
    String LOWER_THRESHOLD_FATAL = StringUtil.removeBlank(LOWER_THRESHOLD_FATAL_NAME);

    String MIN_READING_RANGE_NAME = "Min Reading Range";
    String MIN_READING_RANGE = StringUtil.removeBlank(MIN_READING_RANGE_NAME);

    String MAX_READING_RANGE_NAME = "Max Reading Range";
    String MAX_READING_RANGE = StringUtil.removeBlank(MAX_READING_RANGE_NAME);

    String PHYSICAL_CONTEXT_NAME = "Physical Context";
    String PHYSICAL_CONTEXT = StringUtil.removeBlank(PHYSICAL_CONTEXT_NAME);
}
