/*
 * Holds one Ethernet interface's properties read from a JSON resource document, using key
 * constants inherited from EthernetInterfacesKey and GeneralKey. The constructor hands the client
 * and resource id to BasicData. The parse override then copies scalar values straight from the
 * JSON, wraps the Status and VLAN sub-objects, and turns the four address arrays into list types
 * that also receive the client. Getters only return what parse stored, so each one yields null
 * until parse has assigned its field.
 */
package com.velvera.smcredfish4j.data.managers;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.managers.ethernetinterfaces.EthernetInterfacesKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.data.attr.managers.ethernetinterfaces.VLAN;
import com.velvera.smcredfish4j.data.list.managers.ethernetinterfaces.IPv4AddressList;
import com.velvera.smcredfish4j.data.list.managers.ethernetinterfaces.IPv6AddressList;
import com.velvera.smcredfish4j.data.list.managers.ethernetinterfaces.IPv6AddressPolicyTableList;
import com.velvera.smcredfish4j.data.list.managers.ethernetinterfaces.IPv6StaticAddressList;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.List;

public class EthernetInterfaces extends BasicData
        implements EthernetInterfacesKey, GeneralKey {

    private Status status;
    private Boolean interfaceEnabled;
    private String macAddress;
    private Long speedMbps;
    private Boolean autoNeg;
    private Boolean fullDuplex;
    private Long mtuSize;
    private String hostName;
    private VLAN vlan;
    private IPv4AddressList ipv4AddressList;
    private IPv6AddressPolicyTableList ipv6AddressPolicyTableList;
    private IPv6AddressList ipv6AddressList;
    private IPv6StaticAddressList ipv6StaticAddressList;
    private String ipv6DefaultGateway;
    private List<String> nameServers;

    /**
     * The client and id go to the BasicData constructor unchanged; NullClientException is declared
     * because that super constructor declares it.
     */
    public EthernetInterfaces(AuthClient client, String odataId) throws NullClientException {
        super(client, odataId);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {

        // Status and VLAN are built from nested JSON objects without the client, while the address
        // lists below are given the client as well as their array.
        this.status = new Status(jsonData.getObject(STATUS));
        this.interfaceEnabled = jsonData.getBoolean(INTERFACE_ENABLED);
        this.macAddress = jsonData.getString(MAC_ADDRESS);
        // Speed and MTU are stored as the boxed Long values getLong returns; no unit conversion is
        // done, so speedMbps keeps whatever figure the document holds.
        this.speedMbps = jsonData.getLong(SPEED_MBPS);
        this.autoNeg = jsonData.getBoolean(AUTO_NEG);
        this.fullDuplex = jsonData.getBoolean(FULL_DUPLEX);
        this.mtuSize = jsonData.getLong(MTU_SIZE);
        this.hostName = jsonData.getString(HOST_NAME);
        this.vlan = new VLAN(jsonData.getObject(VLAN));
        // Each of the four IP address arrays becomes its own list type, and passing the client
        // means those lists share this object's client.
        this.ipv4AddressList = new IPv4AddressList(client, jsonData.getArray(IPV4_ADDRESSES));
        this.ipv6AddressPolicyTableList = new IPv6AddressPolicyTableList(client, jsonData.getArray(IPV6_ADDRESS_POLICY_TABLE));
        this.ipv6AddressList = new IPv6AddressList(client, jsonData.getArray(IPV6_ADDRESSES));
        this.ipv6StaticAddressList = new IPv6StaticAddressList(client, jsonData.getArray(IPV6_STATIC_ADDRESSES));
        this.ipv6DefaultGateway = jsonData.getString(IPV6_DEFAULT_GATEWAY);
        // Name servers stay a plain list of strings, unlike the address arrays, which get
        // dedicated list types.
        this.nameServers = jsonData.getList(NAME_SERVERS);

    }

    public Status getStatus() {
        return status;
    }

    public Boolean getInterfaceEnabled() {
        return interfaceEnabled;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public Long getSpeedMbps() {
        return speedMbps;
    }

    public Boolean getAutoNeg() {
        return autoNeg;
    }

    public Boolean getFullDuplex() {
        return fullDuplex;
    }

    public Long getMtuSize() {
        return mtuSize;
    }

    public String getHostName() {
        return hostName;
    }

    public VLAN getVlan() {
        return vlan;
    }

    public IPv4AddressList getIpv4AddressList() {
        return ipv4AddressList;
    }

    public IPv6AddressPolicyTableList getIpv6AddressPolicyTableList() {
        return ipv6AddressPolicyTableList;
    }

    public IPv6AddressList getIpv6AddressList() {
        return ipv6AddressList;
    }

    public IPv6StaticAddressList getIpv6StaticAddressList() {
        return ipv6StaticAddressList;
    }

    public String getIpv6DefaultGateway() {
        return ipv6DefaultGateway;
    }

    public List<String> getNameServers() {
        return nameServers;
    }
}
