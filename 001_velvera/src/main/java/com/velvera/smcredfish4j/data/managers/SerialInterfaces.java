/*
 * Holds one serial interface's line settings read from a JSON document: parse wraps Status and
 * copies the enabled flag and the signal, rate, parity, data bit, stop bit and flow control
 * values, and the getters return them unchanged.
 */
package com.velvera.smcredfish4j.data.managers;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.managers.SerialInterfacesKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class SerialInterfaces extends BasicData
        implements SerialInterfacesKey, GeneralKey {

    private Status status;
    private Boolean interfaceEnabled;
    private String signalType;
    private String bitRate;
    private String parity;
    private String dataBits;
    private String stopBits;
    private String flowControl;

    public SerialInterfaces(AuthClient client, String odataId) throws NullClientException {
        super(client, odataId);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        this.status = new Status(jsonData.getObject(STATUS));
        // Only interfaceEnabled is read as a Boolean; every other setting below is a string.
        this.interfaceEnabled = jsonData.getBoolean(INTERFACE_ENABLED);
        this.signalType = jsonData.getString(SIGNAL_TYPE);
        // Bit rate, data bits and stop bits are kept as the strings getString returns, not parsed
        // into numbers, so callers comparing them numerically must convert them first.
        this.bitRate = jsonData.getString(BIT_RATE);
        this.parity = jsonData.getString(PARITY);
        this.dataBits = jsonData.getString(DATA_BITS);
        this.stopBits = jsonData.getString(STOP_BITS);
        this.flowControl = jsonData.getString(FLOW_CONTROL);
    }

    public Status getStatus() {
        return status;
    }

    public Boolean getInterfaceEnabled() {
        return interfaceEnabled;
    }

    public String getSignalType() {
        return signalType;
    }

    public String getBitRate() {
        return bitRate;
    }

    public String getParity() {
        return parity;
    }

    public String getDataBits() {
        return dataBits;
    }

    public String getStopBits() {
        return stopBits;
    }

    public String getFlowControl() {
        return flowControl;
    }
}
