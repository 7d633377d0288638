/*
 * Captures a manager's network protocol settings from one JSON document. The parse override stores
 * Status, host name and FQDN, and wraps each protocol's nested object in its own attribute type.
 * None of these takes the client, so this class builds no linked resources, and the getters return
 * the stored values.
 */
package com.velvera.smcredfish4j.data.managers;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.managers.NetworkProtocolKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.data.attr.managers.protocol.HTTP;
import com.velvera.smcredfish4j.data.attr.managers.protocol.HTTPS;
import com.velvera.smcredfish4j.data.attr.managers.protocol.IPMI;
import com.velvera.smcredfish4j.data.attr.managers.protocol.KVMIP;
import com.velvera.smcredfish4j.data.attr.managers.protocol.SNMP;
import com.velvera.smcredfish4j.data.attr.managers.protocol.SSH;
import com.velvera.smcredfish4j.data.attr.managers.protocol.VirtualMedia;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class NetworkProtocol extends BasicData
        implements NetworkProtocolKey, GeneralKey{

    private Status status;
    private String hostName;
    private String fqdn;
    private HTTP http;
    private HTTPS https;
    /**
     * This SNMP is the protocol attribute type, distinct from the vendor SNMP resource a manager
     * links to under Oem.
     */
    private SNMP snmp;
    private IPMI ipmi;
    private SSH ssh;
    private VirtualMedia virtualMedia;
    private KVMIP kvmIp;

    public NetworkProtocol(AuthClient client, String odataId) throws NullClientException {
        super(client, odataId);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        this.status = new Status(jsonData.getObject(STATUS));
        this.hostName = jsonData.getString(HOST_NAME);
        // FQDN is looked up with a literal key, unlike the other properties, which use constants
        // inherited from NetworkProtocolKey and GeneralKey.
        this.fqdn = jsonData.getString("FQDN");
        // Every protocol wrapper receives only its own JSON object, so each reads nothing from the
        // rest of the document or from the client.
        this.http = new HTTP(jsonData.getObject(HTTP));
        this.https = new HTTPS(jsonData.getObject(HTTPS));
        this.snmp = new SNMP(jsonData.getObject(SNMP));
        this.ipmi = new IPMI(jsonData.getObject(IPMI));
        this.ssh = new SSH(jsonData.getObject(SSH));
        this.virtualMedia = new VirtualMedia(jsonData.getObject(VIRTUAL_MEDIA));
        this.kvmIp = new KVMIP(jsonData.getObject(KVM_IP));
    }

    public Status getStatus() {
        return status;
    }

    public String getHostName() {
        return hostName;
    }

    public String getFqdn() {
        return fqdn;
    }

    public HTTP getHttp() {
        return http;
    }

    public HTTPS getHttps() {
        return https;
    }

    public SNMP getSnmp() {
        return snmp;
    }

    public IPMI getIpmi() {
        return ipmi;
    }

    public SSH getSsh() {
        return ssh;
    }

    public VirtualMedia getVirtualMedia() {
        return virtualMedia;
    }

    public KVMIP getKvmIp() {
        return kvmIp;
    }

}
