/*
 * Adds the processor summary's model and count keys to the GeneralKey constants, each derived from
 * its spaced label through StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey.systems;

import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.util.StringUtil;

public interface ProcessorSummaryKey extends GeneralKey{
	
	
	final String MODEL_NAME = "Model";
	final String MODEL = StringUtil.removeBlank(MODEL_NAME);
	
	final String COUNT_NAME = "Count";
	final String COUNT = StringUtil.removeBlank(COUNT_NAME);
	
	
}
