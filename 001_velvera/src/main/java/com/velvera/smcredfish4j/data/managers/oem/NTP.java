package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.oem.NTPKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The settings for NTP.
 */
public class NTP extends BasicData implements NTPKey {
	
	/** The ntp enabled. */
	private boolean ntpEnabled;
	
	/** The primary ntp server. */
	private String primaryNtpServer;
	
	/** The secondary ntp server. */
	private String secondaryNtpServer;
	
	/** The daylight saving time. */
	private boolean daylightSavingTime;

	/**
	 * Instantiates a new ntp.
	 *
	 * @param client the client
	 * @param odataId the odata id
	 * @throws NullClientException the null client exception
	 */
	public NTP(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	/**
	 * Copies the NTP settings. Primary and secondary servers are separate fields, and neither is
	 * required when the other is set.
	 */
	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		this.ntpEnabled = jsonData.getBoolean(NTP_ENABLED);

		this.primaryNtpServer = jsonData.getString(PRIMARY_NTP_SERVER);

		this.secondaryNtpServer = jsonData.getString(SECONDARY_NTP_SERVER);

		// The daylight saving flag is stored regardless of whether NTP is enabled.
		this.daylightSavingTime = jsonData.getBoolean(DAYLIGHT_SAVING_TIME);
	}

	/**
	 * Checks if is NTP enabled.
	 *
	 * @return true, if is NTP enabled
	 */
	public boolean isNTPEnabled() {
		return this.ntpEnabled;
	}

	/**
	 * Gets the primary NTP server.
	 *
	 * @return the primary NTP server
	 */
	public String getPrimaryNTPServer() {
		return this.primaryNtpServer;
	}

	/**
	 * Gets the secondary NTP server.
	 *
	 * @return the secondary NTP server
	 */
	public String getSecondaryNTPServer() {
		return this.secondaryNtpServer;
	}

	/**
	 * Checks if is daylight saving time.
	 *
	 * @return true, if is daylight saving time
	 */
	public boolean isDaylightSavingTime() {
		return this.daylightSavingTime;
	}

	
}
