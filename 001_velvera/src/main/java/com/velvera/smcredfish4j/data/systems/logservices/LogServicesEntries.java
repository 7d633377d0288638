/*
 * Turns a log entries collection's JSON into its member count and a LogEntriesList, which is built
 * from the Members array with the same client.
 */
package com.velvera.smcredfish4j.data.systems.logservices;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.data.list.systems.logservices.LogEntriesList;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class LogServicesEntries extends BasicData implements MemberKey {

    private Integer count;

    private LogEntriesList entriesList;

    public LogServicesEntries(AuthClient client, String odataId) throws NullClientException {
        super(client, odataId);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        // The count is read from its own key, not taken from the length of Members, so the two
        // values come from separate fields of the payload.
        count = jsonData.getInteger("Members@odata.count");
        entriesList = new LogEntriesList(client, jsonData.getArray("Members"));
    }

    public Integer getCount() {
        return count;
    }

    public LogEntriesList getEntriesList() {
        return entriesList;
    }
}
