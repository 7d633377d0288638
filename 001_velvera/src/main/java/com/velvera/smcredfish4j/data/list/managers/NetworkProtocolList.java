/*
 * Converts a JSON array of objects into NetworkProtocol instances for BasicList, in array order,
 * creating each from the shared client and the element's "@odata.id" value.
 */
package com.velvera.smcredfish4j.data.list.managers;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.data.managers.NetworkProtocol;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NetworkProtocolList extends BasicList<NetworkProtocol> implements BasicKey{
	private static final Log logger = LogFactory.getLog(NetworkProtocolList.class);
	private static final long serialVersionUID = 1488887048164311621L;

	public NetworkProtocolList(AuthClient client, JsonArrayWrapper jsonArr) {
		super(client, jsonArr);
	}

	@Override
	protected Collection<NetworkProtocol> parse(JsonArrayWrapper jsonArr) {
		// An empty array returns null instead of an empty collection, so anything consuming
		// parse's result has to check for null.
		if(jsonArr.isEmpty())
			return null;
		List<NetworkProtocol> nlist= new ArrayList<>();
		for(int i=0;i<jsonArr.size();i++){
			JsonObjectWrapper nObj=jsonArr.getJsonObjectWrapper(i);
			try {
				NetworkProtocol n=new NetworkProtocol(client, nObj.getString("@odata.id"));
				nlist.add(n);
			} catch (NullClientException e) {
				logger.error(e);
				e.printStackTrace();
			}
		}
		return nlist;
	}

}
