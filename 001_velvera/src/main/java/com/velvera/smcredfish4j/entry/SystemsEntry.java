/*
 * Reads the Systems collection at a fixed path. parse keeps the count reported under
 * MEMBERS_AT_ODATA_COUNT and wraps the Members array in a SystemsList tied to this entry's client,
 * and the two getters return them.
 */
package com.velvera.smcredfish4j.entry;

import com.velvera.smcredfish4j.basic.BasicEntryData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.data.list.systems.SystemsList;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class SystemsEntry extends BasicEntryData
                          implements MemberKey {

    /*********  Property  *********/
    private Integer        systemsCount = 0;
    private SystemsList systemsList;


    public SystemsEntry(AuthClient client) throws NullClientException {
        super(client);
    }

    @Override
    public String getODataURL() {
        return "/redfish/v1/Systems/";
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        systemsCount = jsonData.getInteger(MEMBERS_AT_ODATA_COUNT);
        // A new SystemsList is built on each parse, so a list a caller got earlier stays bound to
        // the previous reply.
        systemsList  = new SystemsList(client, jsonData.getArray(MEMBERS));
    }

    public Integer        getSystemsCount() { return systemsCount; }
    public SystemsList getSystemsList()  { return systemsList;  }
}
