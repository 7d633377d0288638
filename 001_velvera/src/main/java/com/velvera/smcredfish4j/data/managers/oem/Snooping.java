package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.SnoopingKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The settings for snooping.
 */
public class Snooping extends BasicData implements SnoopingKey {

	/** The post code. */
	private String postCode;

	/**
	 * Instantiates a new snooping.
	 *
	 * @param client  the client
	 * @param odataId the odata id
	 * @throws NullClientException the null client exception
	 */
	public Snooping(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	/**
	 * Only the post code is read, and it is kept as the String the wrapper returns.
	 */
	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		this.postCode = jsonData.getString(POST_CODE);

	}

	/**
	 * Gets the post code.
	 *
	 * @return the post code
	 */
	public String getPostCode() {
		return this.postCode;
	}

}
