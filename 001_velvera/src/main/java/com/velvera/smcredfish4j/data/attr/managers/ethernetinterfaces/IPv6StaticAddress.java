/*
 * Holds one static IPv6 address from JSON, keeping the Address text and its PrefixLength integer
 * separately; parse fills both and the getters return them. Its BasicReadyData base means
 * construction needs an AuthClient and may throw NullClientException.
 */
package com.velvera.smcredfish4j.data.attr.managers.ethernetinterfaces;

import com.velvera.smcredfish4j.basic.BasicReadyData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.ethernetinterfaces.IPv6StaticAddressKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class IPv6StaticAddress extends BasicReadyData implements IPv6StaticAddressKey {

    private String address;
    private Integer prefixLength;

    public IPv6StaticAddress(AuthClient client, JsonObjectWrapper jsonData) throws NullClientException {
        super(client, jsonData);
    }

    /**
     * For Address 2001:db8::5 and PrefixLength 64, the fields hold "2001:db8::5" and 64.
     */
    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        this.address = jsonData.getString("Address");
        this.prefixLength = jsonData.getInteger("PrefixLength");
    }

    public String getAddress() {
        return address;
    }

    public Integer getPrefixLength() {
        return prefixLength;
    }

}
