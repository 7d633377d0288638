/*
 * Shared base for the console subtypes here: parse reads the ServiceEnabled flag, the
 * MaxConcurrentSessions limit and the ConnectTypesSupported string list from the JSON wrapper, and
 * the getters return them. Subclasses only pass their JSON to this constructor, so all console
 * parsing lives in this class.
 */
package com.velvera.smcredfish4j.data.attr.managers.console;

import com.velvera.smcredfish4j.constnts.odatakey.ConsoleKey;
import com.velvera.smcredfish4j.data.attr.required.RequiredAttr;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class Console extends RequiredAttr implements ConsoleKey {

    private static final long serialVersionUID = -5645490677937587709L;

    /**
     * Boxed types, so these stay null until parse assigns them and callers should check before
     * unboxing.
     */
    private Boolean serviceEnabled;
    private Integer maxConcurrentSessions;
    private List<String> connectTypesSupported;

    protected Console(JsonObjectWrapper jsonData) {
        super(jsonData);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        this.serviceEnabled = jsonData.getBoolean("ServiceEnabled");
        this.maxConcurrentSessions = jsonData.getInteger("MaxConcurrentSessions");
        // A new ArrayList is filled from the wrapper's list, so the field holds its own list,
        // which the getter returns directly; if getList yields null, addAll throws
        // NullPointerException.
        this.connectTypesSupported = new ArrayList<>();
        this.connectTypesSupported.addAll(jsonData.getList("ConnectTypesSupported"));
    }

    public Boolean getServiceEnabled() {
        return serviceEnabled;
    }

    public Integer getMaxConcurrentSessions() {
        return maxConcurrentSessions;
    }

    public List<String> getConnectTypesSupported() {
        return connectTypesSupported;
    }

}
