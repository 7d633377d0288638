/*
 * Represents a collection of Ethernet interfaces: parse stores the count the document reports and
 * wraps the Members array in an EthernetInterfacesList that shares this object's client.
 */
package com.velvera.smcredfish4j.data.managers;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.data.list.managers.ethernetinterfaces.EthernetInterfacesList;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class EthernetInterfacesRoot extends BasicData implements MemberKey {

    private Integer count;
    private EthernetInterfacesList ethernetInterfacesList;

    public EthernetInterfacesRoot(AuthClient client, String odataId) throws NullClientException {
        super(client, odataId);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {

        this.count = jsonData.getInteger("Members@odata.count");
        this.ethernetInterfacesList = new EthernetInterfacesList(client, jsonData.getArray("Members"));

    }

    public Integer getCount() {
        return count;
    }

    public EthernetInterfacesList getEthernetInterfacesList() {
        return ethernetInterfacesList;
    }
}
