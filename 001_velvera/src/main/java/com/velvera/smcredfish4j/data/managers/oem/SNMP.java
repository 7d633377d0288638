package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.SNMPKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The settings for SNMP.
 */
public class SNMP extends BasicData implements SNMPKey {
	
	/** The snmp enabled. */
	private boolean snmpEnabled;

	/**
	 * Instantiates a new snmp.
	 *
	 * @param client the client
	 * @param odataId the odata id
	 * @throws NullClientException the null client exception
	 */
	public SNMP(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	/**
	 * Only the enabled flag is read, and it is stored in a primitive boolean.
	 */
	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		this.snmpEnabled = jsonData.getBoolean(SNMP_ENABLED);
	}

	/**
	 * Checks if is snmp enabled.
	 *
	 * @return true, if is snmp enabled
	 */
	public boolean isSnmpEnabled() {
		return this.snmpEnabled;
	}

	

}
