package com.velvera.smcredfish4j.data.managers.logservices;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.data.list.managers.logservices.LogServicesList;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The Class LogServicesRoot.
 */
public class LogServicesRoot extends BasicData implements MemberKey {

	/** The count. */
	private Integer count;

	/** The log services list. */
	private LogServicesList logServicesList;

	/**
	 * Instantiates a new log services root.
	 *
	 * @param client the client
	 * @param odataId the odata id
	 * @throws NullClientException the null client exception
	 */
	public LogServicesRoot(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {

		this.count = jsonData.getInteger("Members@odata.count");

		// The services list is built from the Members array with this object's client.
		this.logServicesList = new LogServicesList(this.client, jsonData.getArray("Members"));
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
	 * Gets the log services list.
	 *
	 * @return the log services list
	 */
	public LogServicesList getLogServicesList() {
		return this.logServicesList;
	}

}
