/*
 * Reads a Sensors collection whose path can be set per instance. The constructor stores the given
 * @odata.id, getODataURL returns it, and parse turns the reply into a count and a SensorsList
 * bound to the same client.
 */
package com.velvera.smcredfish4j.entry;

import com.velvera.smcredfish4j.basic.BasicEntryData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.data.list.SensorsList;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class SensorsEntry extends BasicEntryData
                          implements MemberKey {

    /*********  Property  *********/
    private Integer      membersCount = 0;
    private SensorsList membersList;

    public SensorsEntry(AuthClient client, String odataId) throws NullClientException {
        super(client);
        // A null odataId leaves no id stored, and getODataURL then falls back to the fixed
        // Chassis/1 Sensors path.
        getODataBasic().setOdataId(odataId);
    }

    @Override
    public String getODataURL() {
        if (getODataBasic().getOdataId() == null)
            return "/redfish/v1/Chassis/1/Sensors/";
        // For example, new SensorsEntry(client, "/redfish/v1/Chassis/2/Sensors/") makes this
        // return that same string unchanged.
        return getODataBasic().getOdataId();
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        membersCount = jsonData.getInteger(MEMBERS_AT_ODATA_COUNT);
        membersList  = new SensorsList(client, jsonData.getArray(MEMBERS));
    }

    public Integer      getCount() { return membersCount; }
    public SensorsList getMembers(){ return membersList;  }
}
