/*
 * Holds one IPv4 address entry read from a JSON object: parse copies the Address, SubnetMask,
 * AddressOrigin and Gateway string members into fields, and the getters return them unchanged.
 * Unlike the RequiredAttr-based classes here, it extends BasicReadyData, so its constructor also
 * takes an AuthClient and can throw NullClientException.
 */
package com.velvera.smcredfish4j.data.attr.managers.ethernetinterfaces;

import com.velvera.smcredfish4j.basic.BasicReadyData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.ethernetinterfaces.IPv4AddressKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class IPv4Address extends BasicReadyData implements IPv4AddressKey {

    private String address;
    private String subnetMask;
    private String addressOrigin;
    private String gateway;

    public IPv4Address(AuthClient client, JsonObjectWrapper jsonData) throws NullClientException {
        super(client, jsonData);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        this.address = jsonData.getString("Address");
        this.subnetMask = jsonData.getString("SubnetMask");
        this.addressOrigin = jsonData.getString("AddressOrigin");
        this.gateway = jsonData.getString("Gateway");
    }

    public String getAddress() {
        return address;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public String getAddressOrigin() {
        return addressOrigin;
    }

    public String getGateway() {
        return gateway;
    }

}
