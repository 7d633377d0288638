/*
 * Builds one Memory object per element of a member array, such as the "Members" array that
 * MemoryRoot passes in. Each object is built from the element's "@odata.id" and the list's client.
 */
package com.velvera.smcredfish4j.data.list.systems;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.data.systems.Memory;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MemoryList extends BasicList<Memory> implements BasicKey {

	private static final long serialVersionUID = 8079058308655964979L;

	public MemoryList(AuthClient client, JsonArrayWrapper jsonArr) {
		super(client, jsonArr);
	}

	@Override
	protected Collection<Memory> parse(JsonArrayWrapper jsonArr) {
		// An empty array gives null, not an empty list.
		if (jsonArr.isEmpty())
			return null;
		List<Memory> mlist = new ArrayList<Memory>();
		for (int i = 0; i < jsonArr.size(); i++) {
			JsonObjectWrapper mObj = jsonArr.getJsonObjectWrapper(i);

			try {
				Memory m = new Memory(this.client, mObj.getString("@odata.id"));
				mlist.add(m);
			} catch (NullClientException e) {
				e.printStackTrace();
			}
		}
		return mlist;
	}

}
