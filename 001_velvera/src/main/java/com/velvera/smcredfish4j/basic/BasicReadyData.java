/*
 * Resource whose JSON is already at hand: the odata id is read from that JSON, and link() parses
 * the stored JSON instead of sending a request.
 */
package com.velvera.smcredfish4j.basic;

import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.exception.AuthDataBlankException;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public abstract class BasicReadyData extends BasicData implements BasicKey {
	
	private JsonObjectWrapper jsonData;

	protected BasicReadyData(AuthClient client, JsonObjectWrapper jsonData) throws NullClientException {
		// jsonData must be non-null, since its id is read before the superclass constructor runs.
		super(client, jsonData.getString(ODATA_ID));
		this.jsonData = jsonData;
	}

	@Override
	public void link() throws AuthDataBlankException {
		link(jsonData);
	}
	
}
