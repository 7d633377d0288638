package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.oem.RadiusKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The Class Radius.
 */
public class Radius extends BasicData implements RadiusKey {
	
	/** The radius enabled. */
	private boolean radiusEnabled;
	
	/** The radius server IP. */
	private String radiusServerIp;
	
	/** The port number. */
	private Integer portNumber;
	
	/** The radius secret. */
	private String radiusSecret;

	/**
	 * Instantiates a new radius.
	 *
	 * @param client the client
	 * @param odataId the odata id
	 * @throws NullClientException the null client exception
	 */
	public Radius(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	/**
	 * Copies the RADIUS settings. The enabled flag does not gate the others; they are read whether
	 * or not it is set.
	 */
	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		this.radiusEnabled = jsonData.getBoolean(RADIUS_ENABLED);
		
		this.radiusServerIp = jsonData.getString(RADIUS_SERVER_IP);
		
		this.portNumber = jsonData.getInteger(RADIUS_PORT_NUMBER);
		
		// The secret is held as received, as a String, and its getter returns it unchanged.
		this.radiusSecret = jsonData.getString(RADIUS_SECRET);
	}

	/**
	 * Checks if is radius enabled.
	 *
	 * @return true, if is radius enabled
	 */
	public boolean isRadiusEnabled() {
		return this.radiusEnabled;
	}

	/**
	 * Gets the radius server ip.
	 *
	 * @return the radius server ip
	 */
	public String getRadiusServerIp() {
		return this.radiusServerIp;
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
	 * Gets the radius secret.
	 *
	 * @return the radius secret
	 */
	public String getRadiusSecret() {
		return this.radiusSecret;
	}

	
}
