/*
 * Reads the Managers collection at a fixed path. parse records the count under
 * MEMBERS_AT_ODATA_COUNT and builds a ManagersList from the Members array with the same client,
 * and the getters return them.
 */
package com.velvera.smcredfish4j.entry;

import com.velvera.smcredfish4j.basic.BasicEntryData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.data.list.managers.ManagersList;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class ManagersEntry extends BasicEntryData
                           implements MemberKey {

    /*********  Property  *********/
    private Integer       managerCount = 0;
    private ManagersList managersList;

    public ManagersEntry(AuthClient client) throws NullClientException {
        super(client);
    }

    @Override
    public String getODataURL() {
        return "/redfish/v1/Managers/";
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        // managerCount stays 0 only until parse runs. After that it holds the server-reported
        // value, which is not compared with the array that feeds managersList.
        managerCount = jsonData.getInteger(MEMBERS_AT_ODATA_COUNT);
        managersList  = new ManagersList(client, jsonData.getArray(MEMBERS));
    }

    public Integer       getManagerCount() { return managerCount; }
    public ManagersList getManagersList() { return managersList;  }
}
