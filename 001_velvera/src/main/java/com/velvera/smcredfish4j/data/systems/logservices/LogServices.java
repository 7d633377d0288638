/*
 * Turns one log service's JSON into its settings, its status, a link to its entries and the target
 * for clearing the log. parse reads the scalar settings and wraps STATUS, then builds a
 * LogServicesEntries from the Entries link with the same client, and finally reads the ClearLog
 * action's target. The getters only return these stored values.
 */
package com.velvera.smcredfish4j.data.systems.logservices;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.systems.logservices.LogServicesKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogServices extends BasicData implements LogServicesKey, GeneralKey, BasicKey {

    private static final Log logger = LogFactory.getLog(LogServices.class);

    private Integer maxNumberOfRecords;
    private String overWritePolicy;
    private String datetime;
    private String datetimeLocalOffset;
    /**
     * This is a boxed Boolean, so the flag can be null as well as true or false; a caller that
     * unboxes it to boolean has to allow for null.
     */
    private Boolean serviceEnabled;
    private Status status;

    private String logEntriesODataId;
    private LogServicesEntries logServicesEntries;

    private String clearLogODataId;

    public LogServices(AuthClient client, String odataId) throws NullClientException {
        super(client, odataId);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        maxNumberOfRecords = jsonData.getInteger(MAX_NUMBER_OF_RECORDS);
        overWritePolicy = jsonData.getString(OVERWRITE_POLICY);
        datetime = jsonData.getString(DATETIME);
        datetimeLocalOffset = jsonData.getString(DATETIME_LOCAL_OFFSET);
        serviceEnabled = jsonData.getBoolean(SERVICE_ENABLED);
        status = new Status(jsonData.getObject(STATUS));

        // A NullClientException is logged and printed, and parsing then goes on to the actions.
        // Because the entries link is assigned before the object is built, the link can be present
        // while getLogServicesEntries returns null.
        try {
            logEntriesODataId = jsonData.getObject("Entries").getString("@odata.id");
            logServicesEntries = new LogServicesEntries(client, logEntriesODataId);
        } catch (NullClientException e) {
            logger.error(e);
            e.printStackTrace();
        }

        // The target is read under Actions and then #LogService.ClearLog, and getClearLogODataId
        // returns it under that name.
        JsonObjectWrapper actions = jsonData.getObject(ACTIONS);
        JsonObjectWrapper clearLogs = actions.getObject("#LogService.ClearLog");
        clearLogODataId = clearLogs.getString(TARGET);

    }

    public Integer getMaxNumberOfRecords() {
        return maxNumberOfRecords;
    }

    public String getOverWritePolicy() {
        return overWritePolicy;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDatetimeLocalOffset() {
        return datetimeLocalOffset;
    }

    public Boolean getServiceEnabled() {
        return serviceEnabled;
    }

    public Status getStatus() {
        return status;
    }

    public String getLogEntriesODataId() {
        return logEntriesODataId;
    }

    public LogServicesEntries getLogServicesEntries() {
        return logServicesEntries;
    }

    public String getClearLogODataId() {
        return clearLogODataId;
    }

}
