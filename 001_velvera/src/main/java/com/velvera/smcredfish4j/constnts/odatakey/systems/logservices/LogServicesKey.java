/*
 * Holds the keys of a log service: record limit, overwrite policy, date-time and its local offset,
 * and the enabled flag, each derived from a spaced label through StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey.systems.logservices;

import com.velvera.util.StringUtil;

public interface LogServicesKey {
	
	final String MAX_NUMBER_OF_RECORDS_NAME = "Max Number Of Records";
	final String MAX_NUMBER_OF_RECORDS = StringUtil.removeBlank(MAX_NUMBER_OF_RECORDS_NAME);
	
	final String OVERWRITE_POLICY_NAME = "Over Write Policy";
	final String OVERWRITE_POLICY = StringUtil.removeBlank(OVERWRITE_POLICY_NAME);
	
	final String DATETIME_NAME = "Date Time";
	final String DATETIME = StringUtil.removeBlank(DATETIME_NAME);
	
	final String DATETIME_LOCAL_OFFSET_NAME = "Date Time Local Offset";
	final String DATETIME_LOCAL_OFFSET = StringUtil.removeBlank(DATETIME_LOCAL_OFFSET_NAME);
	
	
	final String SERVICE_ENABLED_NAME = "Service Enabled";
	final String SERVICE_ENABLED = StringUtil.removeBlank(SERVICE_ENABLED_NAME);
	

	/**
	 * ENTRIES and CLEAR_LOG are taken as written; CLEAR_LOG is an action name that begins with a
	 * hash sign.
	 */
	final String ENTRIES = "Entries";
	
	final String CLEAR_LOG = "#LogService.ClearLog";
	
}
