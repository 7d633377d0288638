package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.SMCRAKPKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The Class SMCRAKP.
 */
public class SMCRAKP extends BasicData implements SMCRAKPKey {
	
	/** The mode. */
	private String mode;

	/**
	 * Instantiates a new smcrakp.
	 *
	 * @param client the client
	 * @param odataId the odata id
	 * @throws NullClientException the null client exception
	 */
	public SMCRAKP(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	/**
	 * Only the mode is read, and any other keys in the resource are ignored.
	 */
	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		this.mode = jsonData.getString(MODE);

	}

	/**
	 * Gets the mode.
	 *
	 * @return the mode
	 */
	public String getMode() {
		return this.mode;
	}

	

}
