/*
 * Wraps one object id and resolves every BMC connection detail from BMCConfiguration on demand.
 * Each accessor calls BMCConfiguration.get with that id afresh, so no lookup result is held
 * between calls. setOdataId is the only writer: it changes the resource map of the looked-up
 * entry, then hands the entry back to BMCConfiguration.put.
 */
package com.velvera.vcplugin.model;

import com.velvera.vcplugin.configuration.BMCConfiguration;

public class RetrievalParams {

    private String objectId;

    public RetrievalParams(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectId() {
        BMC loginInfo = BMCConfiguration.get(this.objectId);
        return loginInfo.getRelatedObjectId();
    }

    public String getBmcAddress() {
        BMC loginInfo = BMCConfiguration.get(this.objectId);
        return loginInfo.getAddress();
    }

    public String getBmcUsername() {
        BMC loginInfo = BMCConfiguration.get(this.objectId);
        return loginInfo.getUsername();
    }

    public String getBmcPassword() {
        BMC loginInfo = BMCConfiguration.get(this.objectId);
        return loginInfo.getPassword();
    }

    public String getOdataId(String key) {
        BMC loginInfo = BMCConfiguration.get(this.objectId);
        return loginInfo.getResource().get(key);
    }

    public void setOdataId(String key, String odataId) {
        BMC loginInfo = BMCConfiguration.get(this.objectId);
        loginInfo.getResource().put(key, odataId);
        BMCConfiguration.put(loginInfo);
    }

}
