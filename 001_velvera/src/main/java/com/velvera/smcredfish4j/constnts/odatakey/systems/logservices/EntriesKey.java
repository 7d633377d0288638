/*
 * Names the fields of a log entry. Each label is already a single word, and the upper-case key
 * next to it is obtained from that label through StringUtil.removeBlank, which gives two constants
 * per field.
 */
package com.velvera.smcredfish4j.constnts.odatakey.systems.logservices;

import com.velvera.util.StringUtil;

public interface EntriesKey {

	/**
	 * The mixed-case ENTRY_ constants are compile-time literals, while the upper-case ones are
	 * computed when the interface is initialized.
	 */
	final String ENTRY_Id = "Id";
	final String ENTRY_ID = StringUtil.removeBlank(ENTRY_Id);

	final String ENTRY_Severity = "Severity";
	final String ENTRY_SEVERITY = StringUtil.removeBlank(ENTRY_Severity);

	final String ENTRY_SensorType = "SensorType";
	final String ENTRY_SENSORTYPE = StringUtil.removeBlank(ENTRY_SensorType);
	
	final String ENTRY_OemSensorType = "OemSensorType";
	final String ENTRY_OEMSENSORTYPE = StringUtil.removeBlank(ENTRY_OemSensorType);
	
	final String ENTRY_EntryCode = "EntryCode";
	final String ENTRY_ENTRYCODE = StringUtil.removeBlank(ENTRY_EntryCode);
	
	final String ENTRY_Message = "Message";
	final String ENTRY_MESSAGE = StringUtil.removeBlank(ENTRY_Message);
	
	final String ENTRY_Created = "Created";
	final String ENTRY_CREATED = StringUtil.removeBlank(ENTRY_Created);
	
}
