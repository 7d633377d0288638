/*
 * Key strings for serial interface line settings, written as seven pairs of a spaced label and the
 * key derived from it through StringUtil.removeBlank. The derived keys are computed when the
 * interface is first initialized, so they are not compile-time constants. As a result they cannot
 * serve as switch case labels.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers;

import com.velvera.util.StringUtil;

public interface SerialInterfacesKey {
    static final String INTERFACE_ENABLED_NAME = "Interface Enabled";
    static final String INTERFACE_ENABLED = StringUtil.removeBlank(INTERFACE_ENABLED_NAME);

    static final String SIGNAL_TYPE_NAME = "Signal Type";
    static final String SIGNAL_TYPE = StringUtil.removeBlank(SIGNAL_TYPE_NAME);

    static final String BIT_RATE_NAME = "Bit Rate";
    static final String BIT_RATE = StringUtil.removeBlank(BIT_RATE_NAME);

    static final String PARITY_NAME = "Parity";
    static final String PARITY = StringUtil.removeBlank(PARITY_NAME);

    static final String DATA_BITS_NAME = "Data Bits";
    static final String DATA_BITS = StringUtil.removeBlank(DATA_BITS_NAME);

    static final String STOP_BITS_NAME = "Stop Bits";
    static final String STOP_BITS = StringUtil.removeBlank(STOP_BITS_NAME);

    static final String FLOW_CONTROL_NAME = "Flow Control";
    static final String FLOW_CONTROL = StringUtil.removeBlank(FLOW_CONTROL_NAME);
}
