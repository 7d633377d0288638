/*
 * Holds what one request needs: a target path, a ConnectType, header-style request properties and
 * body fields. Callers fill both maps with the add methods, may merge another instance in with
 * addMore, and then read the body as JSON text from getDataString. The getters hand out the live
 * maps, so edits made through them change this object.
 */
package com.velvera.smcredfish4j.connect.data;

import com.velvera.smcredfish4j.connect.enume.ConnectType;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.HashMap;
import java.util.Map;

public class ConnectData {

    private String path;
    private ConnectType connectType;
    private Map<String, Object> jsondata = new HashMap<>();
    private Map<String, String> requestProperties = new HashMap<>();

    public ConnectData(String path, ConnectType connectType) {
        this.path = path;
        this.connectType = connectType;
    }

    public String getPath() {
        return path;
    }

    /**
     * Empties only the body fields; path, connectType and request properties are kept.
     */
    public void clearData() {
        jsondata.clear();
    }

    public void clearRequestProperties() {
        requestProperties.clear();
    }

    public void addData(String key, Object value) {
        jsondata.put(key, value);
    }

    public void addRequestProperty(String key, String value) {
        requestProperties.put(key, value);
    }

    /**
     * When there are no fields, no JsonObjectWrapper is built and an empty string is returned;
     * otherwise the whole map is serialized.
     */
    public String getDataString() {
        if (jsondata.isEmpty()) {
            return "";
        }
        JsonObjectWrapper json = new JsonObjectWrapper(jsondata);
        return json.toString();
    }

    public Map<String, String> getReqestProperties() {
        return requestProperties;
    }

    public Map<String, Object> getJsondata() {
        return jsondata;
    }

    public ConnectType getConnectType() {
        return connectType;
    }

    /**
     * On a duplicate key, the value from data replaces the one already here. The data object
     * itself is only read.
     */
    public void addMore(ConnectData data) {
        Map<String, String> properties = data.getReqestProperties();
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            addRequestProperty(entry.getKey(), entry.getValue());
        }
        Map<String, Object> fields = data.getJsondata();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            addData(entry.getKey(), entry.getValue());
        }
    }

}
