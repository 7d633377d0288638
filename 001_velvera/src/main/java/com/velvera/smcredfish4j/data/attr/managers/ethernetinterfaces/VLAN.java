/*
 * Holds a VLAN setting read from JSON: parse stores the VLANEnable flag and VLANId number, and the
 * getters return them. It builds on RequiredAttr, so, unlike the address classes, no AuthClient is
 * needed.
 */
package com.velvera.smcredfish4j.data.attr.managers.ethernetinterfaces;

import com.velvera.smcredfish4j.constnts.odatakey.managers.ethernetinterfaces.VLANKey;
import com.velvera.smcredfish4j.data.attr.required.RequiredAttr;
import com.velvera.util.json.JsonObjectWrapper;

public class VLAN extends RequiredAttr implements VLANKey {

    private static final long serialVersionUID = 7369214260503829376L;

    /**
     * Boxed types, so both stay null until parse sets them.
     */
    private Boolean vlanEnable;
    private Integer vlanId;

    public VLAN(JsonObjectWrapper jsonData) {
        super(jsonData);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        this.vlanEnable = jsonData.getBoolean("VLANEnable");
        this.vlanId = jsonData.getInteger("VLANId");
    }

    public Boolean getVlanEnable() {
        return vlanEnable;
    }

    public Integer getVlanId() {
        return vlanId;
    }

}
