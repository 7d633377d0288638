package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.oem.LDAPKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The settings for LDAP.
 */
public class LDAP extends BasicData implements LDAPKey {
	
	/** The LDAP enabled. */
	private boolean ldapEnabled;
	
	/** The LDAP auth over SSL. */
	private boolean ldapAuthOverSSL;
	
	/** The LDAP port number. */
	private Integer ldapPortNumber;
	
	/** The LDAP server IP. */
	private String ldapServerIp;
	
	/** The LDAP password. */
	private String ldapPassword;
	
	/** The LDAP dn. */
	private String ldapDn;
	
	/** The LDAP searchbase. */
	private String ldapSearchbase;

	/**
	 * Instantiates a new LDAP.
	 *
	 * @param client the client
	 * @param odataId the odata id
	 * @throws NullClientException the null client exception
	 */
	public LDAP(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	/**
	 * Copies the LDAP settings from JSON into fields; nothing is validated or defaulted here.
	 */
	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		this.ldapEnabled = jsonData.getBoolean(LDAP_ENABLED);
		
		// This flag is read with a literal key, while the other fields use LDAPKey constants.
		this.ldapAuthOverSSL = jsonData.getBoolean("LDAPAuthOverSSL");

		this.ldapPortNumber = jsonData.getInteger(LDAP_PORT_NUMBER);
		
		this.ldapServerIp = jsonData.getString(LDAP_SERVER_IP);
		
		// The password is kept as received, as a String, and its getter returns it unchanged.
		this.ldapPassword = jsonData.getString(LDAP_PASSWORD);
		
		this.ldapDn = jsonData.getString(LDAP_DN);
		
		this.ldapSearchbase = jsonData.getString(LDAP_SEARCHBASE);
	}

	/**
	 * Checks if is LDAP enabled.
	 *
	 * @return true, if is LDAP enabled
	 */
	public boolean isLDAPEnabled() {
		return this.ldapEnabled;
	}

	/**
	 * Checks if is LDAP auth over SSL.
	 *
	 * @return true, if is LDAP auth over SSL
	 */
	public boolean isLDAPAuthOverSSL() {
		return this.ldapAuthOverSSL;
	}

	/**
	 * Gets the LDAP port number.
	 *
	 * @return the LDAP port number
	 */
	public Integer getLDAPPortNumber() {
		return this.ldapPortNumber;
	}

	/**
	 * Gets the LDAP server IP.
	 *
	 * @return the LDAP server IP
	 */
	public String getLDAPServerIp() {
		return this.ldapServerIp;
	}

	/**
	 * Gets the LDAP password.
	 *
	 * @return the LDAP password
	 */
	public String getLDAPPassword() {
		return this.ldapPassword;
	}

	/**
	 * Gets the LDAP dn.
	 *
	 * @return the LDAP dn
	 */
	public String getLDAPDn() {
		return this.ldapDn;
	}

	/**
	 * Gets the LDAP searchbase.
	 *
	 * @return the LDAP searchbase
	 */
	public String getLDAPSearchbase() {
		return this.ldapSearchbase;
	}

	

}
