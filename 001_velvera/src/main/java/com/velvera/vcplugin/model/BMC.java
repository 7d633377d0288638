/*
 * A mutable record of one BMC's address, login, FRU string and resource map. Only relatedObjectId
 * is final; every other field can be set after construction.
 */
package com.velvera.vcplugin.model;

import java.util.HashMap;
import java.util.Map;

/**
 * One host's BMC login record, kept by BMCConfiguration under the related object id. The resource
 * map holds odata ids under entry names and is never null.
 */
public class BMC {

    private final String relatedObjectId;
    private String address;
    private String username;
    private String password;
    private String fru;
    /**
     * Starts as an empty HashMap, so callers can add entries without a null check.
     */
    private Map<String, String> resource = new HashMap<>();

    public BMC(String relatedObjectId) {
        this.relatedObjectId = relatedObjectId;
    }

    public String getRelatedObjectId() {
        return relatedObjectId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFru() {
        return fru;
    }

    public void setFru(String fru) {
        this.fru = fru;
    }

    /**
     * Returns the map itself, not a copy, so changes made through it change this record.
     */
    public Map<String, String> getResource() {
        return resource;
    }

    /**
     * Replaces the whole map, keeping the given map as passed rather than copying it.
     */
    public void setResource(Map<String, String> resource) {
        this.resource = resource;
    }
}
