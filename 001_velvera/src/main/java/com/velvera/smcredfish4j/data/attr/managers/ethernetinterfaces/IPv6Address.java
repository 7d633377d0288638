/*
 * Holds one IPv6 address entry from a JSON object: parse reads Address, AddressOrigin and
 * AddressState as strings and PrefixLength as an Integer, and the getters return them as stored.
 * It extends BasicReadyData, so construction needs an AuthClient and may throw
 * NullClientException.
 */
package com.velvera.smcredfish4j.data.attr.managers.ethernetinterfaces;

import com.velvera.smcredfish4j.basic.BasicReadyData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.ethernetinterfaces.IPv6AddressKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class IPv6Address extends BasicReadyData implements IPv6AddressKey {

    private String address;
    private String addressOrigin;
    private Integer prefixLength;
    private String addressState;

    public IPv6Address(AuthClient client, JsonObjectWrapper jsonData) throws NullClientException {
        super(client, jsonData);
    }

    /**
     * Only PrefixLength is numeric; an entry of fe80::1 with prefix 64 gives address "fe80::1" and
     * prefixLength 64, kept apart rather than joined as one CIDR string.
     */
    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        this.address = jsonData.getString("Address");
        this.addressOrigin = jsonData.getString("AddressOrigin");
        this.prefixLength = jsonData.getInteger("PrefixLength");
        this.addressState = jsonData.getString("AddressState");
    }

    public String getAddress() {
        return address;
    }

    public String getAddressOrigin() {
        return addressOrigin;
    }

    public Integer getPrefixLength() {
        return prefixLength;
    }

    public String getAddressState() {
        return addressState;
    }

}
