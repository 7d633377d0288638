/*
 * Lists the keys read from a processor's identification data: vendor, identification registers,
 * effective family and model, and step. Each key is derived from its spaced _NAME label through
 * StringUtil.removeBlank, so editing a label also changes the key that gets looked up.
 */
package com.velvera.smcredfish4j.constnts.odatakey.systems;

import com.velvera.util.StringUtil;

public interface ProcessorIdKey {
	
	final String VENDOR_ID_NAME = "Vendor Id";
	final String VENDOR_ID =  StringUtil.removeBlank(VENDOR_ID_NAME);
	
	final String IDENTIFICATION_REGISTERS_NAME = "Identification Registers";
	final String IDENTIFICATION_REGISTERS =  StringUtil.removeBlank(IDENTIFICATION_REGISTERS_NAME);
	
	final String EFFECTIVE_FAMILY_NAME = "Effective Family";
	final String EFFECTIVE_FAMILY = StringUtil.removeBlank(EFFECTIVE_FAMILY_NAME);
	
	final String EFFECTIVE_MODEL_NAME  = "Effective Model";
	final String EFFECTIVE_MODEL = StringUtil.removeBlank(EFFECTIVE_MODEL_NAME);
	
	final String STEP_NAME = "Step";
	final String STEP = StringUtil.removeBlank(STEP_NAME);
}
