/*
 * Maps the log services collection's JSON into a member count and a LogServicesList over the
 * Members array; System builds one of these from its LogServices link.
 */
package com.velvera.smcredfish4j.data.systems.logservices;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.data.list.systems.logservices.LogServicesList;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * This carry information about the log services root.
 * Convert Json into log services root information.
 */
public class LogServicesRoot extends BasicData implements MemberKey {

    private Integer count;
    private LogServicesList logServicesList;

    public LogServicesRoot(AuthClient client, String odataId) throws NullClientException {
        super(client, odataId);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        count = jsonData.getInteger("Members@odata.count");
        logServicesList = new LogServicesList(client, jsonData.getArray("Members"));
    }

    public Integer getCount() {
        return count;
    }

    public LogServicesList getLogServicesList() {
        return logServicesList;
    }
}
