/*
 * Turns one log entry's JSON into text fields: id, severity, creation time, sensor type, entry
 * code and message. parse copies each value by key, and the getters return those strings
 * unchanged.
 */
package com.velvera.smcredfish4j.data.systems.logservices;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.systems.logservices.EntriesKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * Get this systems's Logservices Entries information returned
 * Convert Json into systems's Logservices Entries information.
 */
public class LogEntries extends BasicData implements EntriesKey {

    private String entryId;
    private String severity;

    private String sensorType;
    private String entrycode;
    private String message;
    private String created;

    public LogEntries(AuthClient client, String odataId) throws NullClientException {
        super(client, odataId);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        entryId = jsonData.getString(ENTRY_ID);
        severity = jsonData.getString(ENTRY_SEVERITY);
        // The creation time is kept as the raw string from the payload; nothing here parses it as
        // a date.
        created = jsonData.getString(ENTRY_CREATED);

        // When the standard sensor-type key yields null, the OEM key is tried next; if both yield
        // null, the field stays null.
        sensorType = jsonData.getString(ENTRY_SENSORTYPE);
        if (sensorType == null) {
            sensorType = jsonData.getString(ENTRY_OEMSENSORTYPE);
        }

        entrycode = jsonData.getString(ENTRY_ENTRYCODE);
        message = jsonData.getString(ENTRY_MESSAGE);
    }

    public String getEntryId() {
        return entryId;
    }

    public String getSeverity() {
        return severity;
    }

    public String getCreated() {
        return created;
    }

    public String getSensorType() {
        return sensorType;
    }

    public String getEntryCode() {
        return entrycode;
    }

    public String getMessage() {
        return message;
    }
}
