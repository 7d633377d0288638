/*
 * Turns a JSON array of policy table objects into IPv6AddressPolicyTable entries held by
 * BasicList, keeping the array's order. Each constructor gets the client and the raw element
 * object instead of a link.
 */
package com.velvera.smcredfish4j.data.list.managers.ethernetinterfaces;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.data.attr.managers.ethernetinterfaces.IPv6AddressPolicyTable;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IPv6AddressPolicyTableList extends BasicList<IPv6AddressPolicyTable>{
    private static final Log logger = LogFactory.getLog(IPv6AddressPolicyTableList.class);
    private static final long serialVersionUID = 3787653525488062878L;

    public IPv6AddressPolicyTableList(AuthClient client, JsonArrayWrapper jsonArr){
        super(client, jsonArr);
    }

    @Override
    protected Collection<IPv6AddressPolicyTable> parse(JsonArrayWrapper jsonArr){
        // Empty input returns null rather than an empty collection.
        if (jsonArr.isEmpty())
            return null;
        List<IPv6AddressPolicyTable> list = new ArrayList<>();
        for(int i = 0; i < jsonArr.size(); i++){
            JsonObjectWrapper pObj = jsonArr.getJsonObjectWrapper(i);
            try {
                IPv6AddressPolicyTable p = new IPv6AddressPolicyTable(client, pObj);
                list.add(p);
            } catch (NullClientException e) {
                logger.error(e);
                e.printStackTrace();
            }
        }
        return list;
    }
}
