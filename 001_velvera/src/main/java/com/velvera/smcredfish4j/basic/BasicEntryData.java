/*
 * A BasicData whose target path comes from the subclass: link writes getODataURL into the
 * ODataBasic and then runs the inherited link.
 */
package com.velvera.smcredfish4j.basic;

import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.exception.NullClientException;

/**
 * A resource read from a fixed path, the one getODataURL gives.
 */
public abstract class BasicEntryData extends BasicData {

	protected BasicEntryData(AuthClient client) throws NullClientException {
		super(client, null);
	}

	public abstract String getODataURL();

	@Override
	public void link() throws Exception {
		// The path is written before super.link runs, so anything that call reads from
		// getODataBasic already holds it.
		getODataBasic().setOdataId(getODataURL());
		super.link();
	}
}
