/*
 * Reads the Chassis collection at a fixed path. parse stores the member count the server reports
 * and wraps the Members array in a ChassisList bound to this entry's client, and the getters
 * return both.
 */
package com.velvera.smcredfish4j.entry;

import com.velvera.smcredfish4j.basic.BasicEntryData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.data.list.chassis.ChassisList;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class ChassisEntry extends BasicEntryData
                          implements MemberKey {

    public ChassisEntry(AuthClient client) throws NullClientException {
        super(client);
    }

    /*********  Property  *********/
    private Integer         chassisesCount = 0;
    private ChassisList chassisesList;


    @Override
    public String getODataURL() {
        return "/redfish/v1/Chassis/";
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        // The count comes from the MEMBERS_AT_ODATA_COUNT key, not from the array's length, so it
        // is never checked against the number of members in chassisesList.
        chassisesCount = jsonData.getInteger(MEMBERS_AT_ODATA_COUNT);
        chassisesList  = new ChassisList(client, jsonData.getArray(MEMBERS));
    }

    public Integer              getCount()        { return chassisesCount;   }
    public ChassisList getChassisesList() { return chassisesList;    }
}
