package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.oem.ActiveDirectoryKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The Class ActiveDirectory.
 */
public class ActiveDirectory extends BasicData implements ActiveDirectoryKey {
	
	/** The authentication enabled. */
	private boolean authenticationEnabled;
	
	/** The authentication over SSL enabled. */
	private boolean authenticationOverSSLEnabled;
	
	/** The port number. */
	private Integer portNumber;
	
	/** The user domain name. */
	private String userDomainName;
	
	/** The timeout. */
	private Long timeout;
	
	/** The dcs address 1. */
	private String dcsAddress1;
	
	/** The dcs address 2. */
	private String dcsAddress2;
	
	/** The dcs address 3. */
	private String dcsAddress3;

	/**
	 * Instantiates a new active directory.
	 *
	 * @param client the client
	 * @param odataId the odata id
	 * @throws NullClientException the null client exception
	 */
	public ActiveDirectory(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	/**
	 * Copies the directory settings from JSON into fields; nothing is validated or defaulted here.
	 */
	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		this.authenticationEnabled = jsonData.getBoolean(AUTHENTICATION_ENABLED);
		
		this.authenticationOverSSLEnabled = jsonData.getBoolean(AUTHENTICATION_OVER_SSL_ENABLED);
		
		// Port is read as an Integer and timeout as a Long, and neither is range-checked.
		this.portNumber = jsonData.getInteger(PORT_NUMBER);
		
		this.userDomainName = jsonData.getString(USER_DOMAIN_NAME);
		
		this.timeout = jsonData.getLong(TIMEOUT);
		
		// The three address slots are read from their own keys, so an empty or missing slot does
		// not shift the others.
		this.dcsAddress1 = jsonData.getString(DCS_ADDRESS_1);
		
		this.dcsAddress2 = jsonData.getString(DCS_ADDRESS_2);
		
		this.dcsAddress3 = jsonData.getString(DCS_ADDRESS_3);
	}

	/**
	 * Checks if is authentication enabled.
	 *
	 * @return true, if is authentication enabled
	 */
	public boolean isAuthenticationEnabled() {
		return this.authenticationEnabled;
	}

	/**
	 * Checks if is authentication over SSL enabled.
	 *
	 * @return true, if is authentication over SSL enabled
	 */
	public boolean isAuthenticationOverSSLEnabled() {
		return this.authenticationOverSSLEnabled;
	}

	/**
	 * Gets the port number.
	 *
	 * @return the port number
	 */
	public Integer getPortNumber() {
		return this.portNumber;
	}

	/**
	 * Gets the user domain name.
	 *
	 * @return the user domain name
	 */
	public String getUserDomainName() {
		return this.userDomainName;
	}

	/**
	 * Gets the timeout.
	 *
	 * @return the timeout
	 */
	public Long getTimeout() {
		return this.timeout;
	}

	/**
	 * Gets the dcs address 1.
	 *
	 * @return the dcs address 1
	 */
	public String getDcsAddress1() {
		return this.dcsAddress1;
	}

	/**
	 * Gets the dcs address 2.
	 *
	 * @return the dcs address 2
	 */
	public String getDcsAddress2() {
		return this.dcsAddress2;
	}

	/**
	 * Gets the dcs address 3.
	 *
	 * @return the dcs address 3
	 */
	public String getDcsAddress3() {
		return this.dcsAddress3;
	}

	

}
