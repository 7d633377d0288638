/*
 * Holds one policy-table row read from JSON: parse stores Prefix as text and Precedence and Label
 * as Integers, and the getters return them. Each instance is a single row. Built on
 * BasicReadyData, so it needs an AuthClient and may throw NullClientException.
 */
package com.velvera.smcredfish4j.data.attr.managers.ethernetinterfaces;

import com.velvera.smcredfish4j.basic.BasicReadyData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.ethernetinterfaces.IPv6AddressPolicyTableKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class IPv6AddressPolicyTable extends BasicReadyData implements IPv6AddressPolicyTableKey {

    private String prefix;
    private Integer precedence;
    private Integer label;

    public IPv6AddressPolicyTable(AuthClient client, JsonObjectWrapper jsonData) throws NullClientException {
        super(client, jsonData);
    }

    /**
     * Precedence and Label are boxed Integers, so they stay null until parse assigns them.
     */
    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        this.prefix = jsonData.getString("Prefix");
        this.precedence = jsonData.getInteger("Precedence");
        this.label = jsonData.getInteger("Label");
    }

    public String getPrefix() {
        return prefix;
    }

    public Integer getPrecedence() {
        return precedence;
    }

    public Integer getLabel() {
        return label;
    }

}
