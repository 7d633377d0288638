/*
 * Builds the SerialInterfaces collection held by BasicList from a JSON array, one entry per
 * element, keeping the array's order. Each entry is created from the list's client and the
 * element's "@odata.id" link.
 */
package com.velvera.smcredfish4j.data.list.managers;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.data.managers.SerialInterfaces;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SerialInterfacesList extends BasicList<SerialInterfaces> implements BasicKey{
	private static final Log logger = LogFactory.getLog(SerialInterfacesList.class);
	private static final long serialVersionUID = -2896870245353655201L;

	public SerialInterfacesList(AuthClient client, JsonArrayWrapper jsonArr) {
		super(client, jsonArr);
	}

	@Override
	protected Collection<SerialInterfaces> parse(JsonArrayWrapper jsonArr) {
		// Returns null, not an empty list, when the array has no elements.
		if(jsonArr.isEmpty())
			return null;
		List<SerialInterfaces> slist= new ArrayList<>();
		for(int i=0;i<jsonArr.size();i++){
			JsonObjectWrapper sObj=jsonArr.getJsonObjectWrapper(i);
			try {
				SerialInterfaces s=new SerialInterfaces(client, sObj.getString("@odata.id"));
				slist.add(s);
			} catch (NullClientException e) {
				logger.error(e);
				e.printStackTrace();
			}
		}
		return slist;
	}

}
