/*
 * A single mode key for SMCRAKP settings, derived from its label through StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers;

import com.velvera.util.StringUtil;

public interface SMCRAKPKey {
    static final String MODE_NAME = "Mode";
    static final String MODE = StringUtil.removeBlank(MODE_NAME);
}
