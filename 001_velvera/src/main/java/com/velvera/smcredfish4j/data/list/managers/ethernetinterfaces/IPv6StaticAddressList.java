/*
 * Fills BasicList with IPv6StaticAddress entries made from a JSON array of objects, one per
 * element in order. Each entry is given the list's client and the element object itself.
 */
package com.velvera.smcredfish4j.data.list.managers.ethernetinterfaces;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.data.attr.managers.ethernetinterfaces.IPv6StaticAddress;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IPv6StaticAddressList extends BasicList<IPv6StaticAddress>{
    private static final Log logger = LogFactory.getLog(IPv6StaticAddressList.class);
    private static final long serialVersionUID = 8692627386107257216L;

    public IPv6StaticAddressList(AuthClient client, JsonArrayWrapper jsonArr){
        super(client, jsonArr);
    }

    @Override
    protected Collection<IPv6StaticAddress> parse(JsonArrayWrapper jsonArr){
        // Zero elements make parse return null. A non-empty array whose elements all fail returns
        // an empty list instead.
        if (jsonArr.isEmpty())
            return null;
        List<IPv6StaticAddress> list = new ArrayList<>();
        for(int i = 0; i < jsonArr.size(); i++){
            JsonObjectWrapper pObj = jsonArr.getJsonObjectWrapper(i);
            try {
                IPv6StaticAddress p = new IPv6StaticAddress(client, pObj);
                list.add(p);
            } catch (NullClientException e) {
                logger.error(e);
                e.printStackTrace();
            }
        }
        return list;
    }
}
