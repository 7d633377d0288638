/*
 * Shared base for the network protocol types here: parse reads a ProtocolEnabled flag and a Port
 * number from JSON and the getters return them. HTTP, HTTPS, IPMI, KVMIP, SNMP, SSH and
 * VirtualMedia add nothing, so each has this same two-field shape.
 */
package com.velvera.smcredfish4j.data.attr.managers.protocol;

import com.velvera.smcredfish4j.constnts.odatakey.managers.ProtocolKey;
import com.velvera.smcredfish4j.data.attr.required.RequiredAttr;
import com.velvera.util.json.JsonObjectWrapper;

public abstract class Protocol extends RequiredAttr implements ProtocolKey {

    private static final long serialVersionUID = -5458494694695938304L;

    /**
     * Boxed, so null until parse assigns them; check before unboxing.
     */
    private Boolean protocolEnabled;
    private Integer port;

    protected Protocol(JsonObjectWrapper jsonData) {
        super(jsonData);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        this.protocolEnabled = jsonData.getBoolean("ProtocolEnabled");
        this.port = jsonData.getInteger("Port");
    }

    public Boolean getProtocolEnabled() {
        return protocolEnabled;
    }

    public Integer getPort() {
        return port;
    }

}
