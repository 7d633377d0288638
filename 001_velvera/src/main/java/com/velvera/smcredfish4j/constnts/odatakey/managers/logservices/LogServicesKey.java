/*
 * Key strings for a log service: five label and derived-key pairs for its settings, plus literal
 * names for its entries collection and its clear action.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers.logservices;

import com.velvera.util.StringUtil;

public interface LogServicesKey {
    static final String MAX_NUMBER_OF_RECORDS_NAME = "Max Number Of Records";
    static final String MAX_NUMBER_OF_RECORDS = StringUtil.removeBlank(MAX_NUMBER_OF_RECORDS_NAME);

    static final String OVERWRITE_POLICY_NAME = "Over Write Policy";
    static final String OVERWRITE_POLICY = StringUtil.removeBlank(OVERWRITE_POLICY_NAME);

    /**
     * DATETIME and DATETIME_LOCAL_OFFSET repeat ManagersKey as separate fields. A class
     * implementing both interfaces must qualify them to avoid an ambiguous reference.
     */
    static final String DATETIME_NAME = "Date Time";
    static final String DATETIME = StringUtil.removeBlank(DATETIME_NAME);

    static final String DATETIME_LOCAL_OFFSET_NAME = "Date Time Local Offset";
    static final String DATETIME_LOCAL_OFFSET = StringUtil.removeBlank(DATETIME_LOCAL_OFFSET_NAME);

    static final String SERVICE_ENABLED_NAME = "Service Enabled";
    static final String SERVICE_ENABLED = StringUtil.removeBlank(SERVICE_ENABLED_NAME);

    static final String ENTRIES = "Entries";

    /**
     * The leading '#' follows the Redfish action-name form, as with the reset actions in
     * ManagersKey.
     */
    static final String CLEAR_LOG = "#LogService.ClearLog";
}
