/*
 * Label/key pairs for power-metric readings: the aggregation interval plus minimum, maximum and
 * average consumed watts. Each key is computed from its label by StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey.chassis;

import com.velvera.util.StringUtil;

/**
 * 此接口描述用電量參數.(電功率量測器)
 */
public interface PowerMetricsKey {


    /**
     * 採用最小、最大和平均的集計時間段的時間間隔，以分鐘為單位。
     */
    String INTERVAL_IN_MIN_NAME = "Interval In Min";
    /**
     * Because these keys come from a method call, none is a compile-time constant, so they cannot
     * serve as switch case labels.
     */
    String INTERVAL_IN_MIN = StringUtil.removeBlank(INTERVAL_IN_MIN_NAME);

    /**
     * 在某個滾動間隔 (例如過去一小時, 一天, 一個月)的期間，底盤耗用的最小功率，(以瓦為單位)
     */
    String MIN_CONSUMED_WATTS_NAME = "Min Consumed Watts";
    String MIN_CONSUMED_WATTS = StringUtil.removeBlank(MIN_CONSUMED_WATTS_NAME);

    /**
     * 在某個滾動間隔 (例如過去一小時, 一天, 一個月)的期間，底盤耗用的最大功率，(以瓦為單位)
     */
    String MAX_CONSUMED_WATTS_NAME = "Max Consumed Watts";
    String MAX_CONSUMED_WATTS = StringUtil.removeBlank(MAX_CONSUMED_WATTS_NAME);

    /**
     * 在某個滾動間隔 (例如過去一小時, 一天, 一個月)的期間，底盤耗用的平均功率，(以瓦為單位)
     */
    String AVERAGE_CONSUMED_WATTS_NAME = "Average Consumed Watts";
    String AVERAGE_CONSUMED_WATTS = StringUtil.removeBlank(AVERAGE_CONSUMED_WATTS_NAME);
}
