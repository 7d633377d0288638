package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.oem.SMTPKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The settings for SMTP.
 */
public class SMTP extends BasicData implements SMTPKey {

	/** The smtp ssl enabled. */
	private boolean smtpSSLEnabled;

	/** The smtp server. */
	private String smtpServer;

	/** The smtp port number. */
	private Integer smtpPortNumber;

	/** The smtp user name. */
	private String smtpUserName;

	/** The smtp password. */
	private String smtpPassword;

	/** The smtp sender address. */
	private String smtpSenderAddress;

	/**
	 * Instantiates a new smtp.
	 *
	 * @param client  the client
	 * @param odataId the odata id
	 * @throws NullClientException the null client exception
	 */
	public SMTP(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	/**
	 * Copies the SMTP settings. The SSL flag, server, port and credentials are read independently,
	 * and none is validated.
	 */
	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		this.smtpSSLEnabled = jsonData.getBoolean(SMTP_SSL_ENABLED);

		this.smtpServer = jsonData.getString(SMTP_SERVER);

		this.smtpPortNumber = jsonData.getInteger(SMTP_PORT_NUMBER);

		this.smtpUserName = jsonData.getString(SMTP_USER_NAME);

		// The password is kept as received and returned unchanged by its getter.
		this.smtpPassword = jsonData.getString(SMTP_PASSWORD);

		this.smtpSenderAddress = jsonData.getString(SMTP_SENDER_ADDRESS);
	}

	/**
	 * Checks if is smtp SSL enabled.
	 *
	 * @return true, if is smtp SSL enabled
	 */
	public boolean isSmtpSSLEnabled() {
		return this.smtpSSLEnabled;
	}

	/**
	 * Gets the smtp server.
	 *
	 * @return the smtp server
	 */
	public String getSmtpServer() {
		return this.smtpServer;
	}

	/**
	 * Gets the smtp port number.
	 *
	 * @return the smtp port number
	 */
	public Integer getSmtpPortNumber() {
		return this.smtpPortNumber;
	}

	/**
	 * Gets the smtp user name.
	 *
	 * @return the smtp user name
	 */
	public String getSmtpUserName() {
		return this.smtpUserName;
	}

	/**
	 * Gets the smtp password.
	 *
	 * @return the smtp password
	 */
	public String getSmtpPassword() {
		return this.smtpPassword;
	}

	/**
	 * Gets the smtp sender address.
	 *
	 * @return the smtp sender address
	 */
	public String getSmtpSenderAddress() {
		return this.smtpSenderAddress;
	}

	
}
