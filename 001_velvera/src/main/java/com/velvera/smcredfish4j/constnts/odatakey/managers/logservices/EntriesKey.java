/*
 * Key strings for log entries, each a label paired with a key derived through
 * StringUtil.removeBlank. Here the labels are mixed-case constants without the _NAME suffix,
 * except for CREATED_NAME.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers.logservices;

import com.velvera.util.StringUtil;

public interface EntriesKey {
    static final String ENTRY_Id = "Id";
    static final String ENTRY_ID = StringUtil.removeBlank(ENTRY_Id);

    static final String ENTRY_Severity = "Severity";
    static final String ENTRY_SEVERITY = StringUtil.removeBlank(ENTRY_Severity);

    static final String ENTRY_Interface = "Interface";
    static final String ENTRY_INTERFACE = StringUtil.removeBlank(ENTRY_Interface);

    static final String SENSOR_User = "User";
    static final String SENSOR_USER = StringUtil.removeBlank(SENSOR_User);

    static final String MESSAGE_Source = "Source";
    static final String MESSAGE_SOURCE = StringUtil.removeBlank(MESSAGE_Source);

    /**
     * SENSOR_DESC is built from the label "Message", not from a description label.
     */
    static final String SENSOR_Description = "Message";
    static final String SENSOR_DESC = StringUtil.removeBlank(SENSOR_Description);

    static final String CREATED_NAME = "Created";
    static final String CREATED = StringUtil.removeBlank(CREATED_NAME);

}
