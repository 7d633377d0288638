package com.velvera.smcredfish4j.data.managers.logservices;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.data.list.managers.logservices.LogEntriesList;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The Class LogServicesEntries.
 */
public class LogServicesEntries extends BasicData implements MemberKey {

	/** The count. */
	private Integer count;

	/** The entries list. */
	private LogEntriesList entriesList;

	/**
	 * Instantiates a new log services entries.
	 *
	 * @param client the client
	 * @param odataId the odata id
	 * @throws NullClientException the null client exception
	 */
	public LogServicesEntries(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {

		this.count = jsonData.getInteger("Members@odata.count");

		// The entries list is built from the Members array with this object's client.
		this.entriesList = new LogEntriesList(this.client, jsonData.getArray("Members"));
	}

	/**
	 * Gets the count.
	 *
	 * @return the count
	 */
	public Integer getCount() {
		return this.count;
	}

	/**
	 * Gets the entries list.
	 *
	 * @return the entries list
	 */
	public LogEntriesList getEntriesList() {
		return this.entriesList;
	}

}
