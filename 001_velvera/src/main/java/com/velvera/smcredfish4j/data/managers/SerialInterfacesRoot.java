/*
 * Represents the serial interface collection: parse records the reported member count and wraps
 * the Members array in a SerialInterfacesList given this object's client.
 */
package com.velvera.smcredfish4j.data.managers;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.data.list.managers.SerialInterfacesList;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class SerialInterfacesRoot extends BasicData
        implements MemberKey {

    private Integer count;
    private SerialInterfacesList serialInterfacesList;

    public SerialInterfacesRoot(AuthClient client, String odataId) throws NullClientException {
        super(client, odataId);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        this.count = jsonData.getInteger("Members@odata.count");
        this.serialInterfacesList = new SerialInterfacesList(client, jsonData.getArray("Members"));
    }

    public Integer getCount() {
        return count;
    }

    public SerialInterfacesList getSerialInterfacesList() {
        return serialInterfacesList;
    }
}
