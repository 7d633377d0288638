/*
 * Reads a memory collection resource: parse stores the reported member count and wraps the
 * "Members" array in a MemoryList that shares this object's client. Both getters return null until
 * parse has run.
 */
package com.velvera.smcredfish4j.data.list.systems;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class MemoryRoot extends BasicData implements MemberKey {

	private Integer count;
	private MemoryList memoryList;

	public MemoryRoot(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		// The count is taken from the response field, not from the array's length, so the two
		// values can differ.
		this.count = jsonData.getInteger("Members@odata.count");
		this.memoryList = new MemoryList(this.client, jsonData.getArray("Members"));
	}

	public Integer getCount() {
		return count;
	}

	public MemoryList getMemoryList() {
		return memoryList;
	}

}
