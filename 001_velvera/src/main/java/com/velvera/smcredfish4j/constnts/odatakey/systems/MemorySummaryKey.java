/*
 * Adds the total-system-memory key, derived from its spaced label through StringUtil.removeBlank,
 * to the constants inherited from GeneralKey.
 */
package com.velvera.smcredfish4j.constnts.odatakey.systems;

import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.util.StringUtil;

public interface MemorySummaryKey extends GeneralKey{
	
	final String TOTAL_SYSTEM_MEMORY_GIB_NAME = "Total System Memory GiB";
	final String TOTAL_SYSTEM_MEMORY_GIB = StringUtil.removeBlank(TOTAL_SYSTEM_MEMORY_GIB_NAME);
	
	
}
