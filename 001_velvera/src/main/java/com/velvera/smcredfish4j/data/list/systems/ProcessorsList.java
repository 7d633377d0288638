/*
 * Builds one Processor object per element of a member array, such as the "Members" array that
 * ProcessorsRoot passes in. Each object is built from the element's "@odata.id" and the list's
 * client.
 */
package com.velvera.smcredfish4j.data.list.systems;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.data.systems.Processor;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProcessorsList extends BasicList<Processor> implements BasicKey {

	private static final long serialVersionUID = 8079058308655964979L;

	public ProcessorsList(AuthClient client, JsonArrayWrapper jsonArr) {
		super(client, jsonArr);
	}

	@Override
	protected Collection<Processor> parse(JsonArrayWrapper jsonArr) {
		// An empty array gives null, not an empty list.
		if (jsonArr.isEmpty())
			return null;
		List<Processor> plist = new ArrayList<Processor>();
		for (int i = 0; i < jsonArr.size(); i++) {
			JsonObjectWrapper pObj = jsonArr.getJsonObjectWrapper(i);

			try {
				Processor p = new Processor(this.client, pObj.getString("@odata.id"));
				plist.add(p);
			} catch (NullClientException e) {
				e.printStackTrace();
			}
		}
		return plist;
	}

}
