/*
 * Reads a role collection resource. The member count is taken from the response's count key rather
 * than computed from the array, and the Members array is passed with the client to RolesList.
 */
package com.velvera.smcredfish4j.data.roles;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.data.list.RolesList;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * Class to represent RoleCollection
 *
 */
public class RolesRoot extends BasicData implements MemberKey {

    private Integer count;
    private RolesList rolesList;


    public RolesRoot(AuthClient client, String rolesUri) throws NullClientException {
        super(client, rolesUri);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonObjectWrapper) {

        this.count = jsonObjectWrapper.getInteger("Members@odata.count");
        this.rolesList = new RolesList(this.client, jsonObjectWrapper.getArray("Members"));
    }

    public Integer getCount() {
        return this.count;
    }

    public RolesList getRolesList() {
        return this.rolesList;
    }


}
