/*
 * Converts a JSON array of IPv4 address objects into IPv4Address entries for BasicList. Unlike the
 * link-based lists, each entry gets the whole element object along with the client rather than an
 * "@odata.id" string.
 */
package com.velvera.smcredfish4j.data.list.managers.ethernetinterfaces;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.data.attr.managers.ethernetinterfaces.IPv4Address;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IPv4AddressList extends BasicList<IPv4Address>{
    private static final Log logger = LogFactory.getLog(IPv4AddressList.class);
    private static final long serialVersionUID = 8534657844957852387L;

    public IPv4AddressList(AuthClient client, JsonArrayWrapper jsonArr){
        super(client, jsonArr);
    }

    @Override
    protected Collection<IPv4Address> parse(JsonArrayWrapper jsonArr){
        // An empty array gives null in place of an empty list.
        if (jsonArr.isEmpty())
            return null;
        List<IPv4Address> list = new ArrayList<>();
        for(int i = 0; i < jsonArr.size(); i++){
            JsonObjectWrapper pObj = jsonArr.getJsonObjectWrapper(i);
            try {
                IPv4Address p = new IPv4Address(client, pObj);
                list.add(p);
            } catch (NullClientException e) {
                logger.error(e);
                e.printStackTrace();
            }
        }
        return list;
    }
}
