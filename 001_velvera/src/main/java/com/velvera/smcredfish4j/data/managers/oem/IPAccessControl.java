package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.constnts.odatakey.managers.IPAccessControlKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The Class IPAccessControl.
 */
public class IPAccessControl extends BasicData implements IPAccessControlKey, BasicKey {
	
	/** The Constant logger. */
	private static final Log logger = LogFactory.getLog(IPAccessControl.class);

	/** The service enabled. */
	private boolean serviceEnabled;

	/** The filter rule. */
	private FilterRule filterRule;

	/**
	 * Instantiates a new IP access control.
	 *
	 * @param client the client
	 * @param odataId the odata id
	 * @throws NullClientException the null client exception
	 */
	public IPAccessControl(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		this.serviceEnabled = jsonData.getBoolean(SERVICE_ENABLED);

		// The filter rule shares this object's client. On NullClientException only a log entry is
		// written, and filterRule stays null.
		try {
			this.filterRule = new FilterRule(this.client, jsonData.getObject(FILTER_RULE).getString("@odata.id"));
		} catch (NullClientException e) {
			logger.error(e);
		}
	}

	/**
	 * Checks if is service enabled.
	 *
	 * @return true, if is service enabled
	 */
	public boolean isServiceEnabled() {
		return this.serviceEnabled;
	}

	/**
	 * Gets the filter rule.
	 *
	 * @return the filter rule
	 */
	public FilterRule getFilterRule() {
		return this.filterRule;
	}
}
