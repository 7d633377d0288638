/*
 * Two label/key pairs for chassis power control, consumed watts and the nested power-metrics
 * entry. Each key is computed from its label by StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey.chassis;

import com.velvera.util.StringUtil;

/**
 * 此接口描述電源參數，例如電源需求、額定值和量測值。
 */
public interface PowerControlKey {

    /**
     * 此底盤目前的總電源供應瓦數
     */
    String POWER_CONSUMED_WATTS_NAME = "Power Consumed Watts";
    String POWER_CONSUMED_WATTS = StringUtil.removeBlank(POWER_CONSUMED_WATTS_NAME);

    /**
     * 用電量參數.(電功率量測器)
     */
    String POWER_METRICS_NAME = "Power Metrics";
    String POWER_METRICS = StringUtil.removeBlank(POWER_METRICS_NAME);
}
