/*
 * Reads a processor collection resource: parse stores the reported member count and wraps the
 * "Members" array in a ProcessorsList bound to the same client. Both getters return null before
 * parse has run.
 */
package com.velvera.smcredfish4j.data.list.systems;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class ProcessorsRoot extends BasicData implements MemberKey {

	private Integer count;
	private ProcessorsList processorsList;

	public ProcessorsRoot(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		// This count comes from the response field, not from the processor list's size.
		this.count = jsonData.getInteger("Members@odata.count");
		this.processorsList = new ProcessorsList(this.client, jsonData.getArray("Members"));
	}

	public Integer getCount() {
		return count;
	}

	public ProcessorsList getProcessorsList() {
		return processorsList;
	}

}
