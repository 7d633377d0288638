package com.velvera.smcredfish4j.data.managers.logservices;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.logservices.EntriesKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The Class LogEntries.
 */
public class LogEntries extends BasicData implements EntriesKey {
	
	/** The entry id. */
	private String entryId;
	
	/** The entry severity. */
	private String entrySeverity;
	
	/** The entry interface. */
	private String entryInterface;
	
	/** The sensor user. */
	private String sensorUser;
	
	/** The source. */
	private String source;
	
	/** The description. */
	private String description;
	
	/** The created. */
	private String created;
	
	/** The oem. */
	private JsonObjectWrapper oem;
	
	/** The velvera. */
	private JsonObjectWrapper velvera;
	
	/**
	 * Instantiates a new log entries.
	 *
	 * @param client the client
	 * @param odataId the odata id
	 * @throws NullClientException the null client exception
	 */
	public LogEntries(final AuthClient client, final String odataId) throws NullClientException {
		super(client, odataId);
	}

	/**
	 * Fills the entry from one log entry's JSON. Each field is copied as the wrapper returns it,
	 * and no defaults are applied.
	 */
	@Override
	protected void parse(final JsonObjectWrapper jsonData) {
		
		this.entryId = jsonData.getString(ENTRY_ID);
		
		this.entrySeverity = jsonData.getString(ENTRY_SEVERITY);
		
		this.oem = jsonData.getObject("Oem");

		
		// Interface, sensor user and source come from Oem.Velvera when Oem is present.
		// Otherwise they come from the top level of the entry.
		if (oem != null) {
			this.velvera = oem.getObject("Velvera");
			// If Oem exists but has no Velvera object, these three fields stay unset, because
			// the top-level keys are not tried as a fallback.
			if (velvera != null) {
				this.entryInterface = velvera.getString(ENTRY_INTERFACE);
				
				this.sensorUser = velvera.getString(SENSOR_USER);
				
				this.source = velvera.getString(MESSAGE_SOURCE);
			}
		} else {

			this.entryInterface = jsonData.getString(ENTRY_INTERFACE);
			
			this.sensorUser = jsonData.getString(SENSOR_USER);
			
			this.source = jsonData.getString(MESSAGE_SOURCE);
			
		}
		
		// Description and creation time are always read from the top level, whichever branch ran
		// above.
		this.description = jsonData.getString(SENSOR_DESC);
		
		this.created = jsonData.getString(CREATED);
		

		
	}

	
	/**
	 * Gets the entry id.
	 *
	 * @return the entry id
	 */
	public String getEntryId() {
		return this.entryId;
	}

	
	/**
	 * Gets the entry severity.
	 *
	 * @return the entry severity
	 */
	public String getEntrySeverity() {
		return this.entrySeverity;
	}

	
	/**
	 * Gets the entry interface.
	 *
	 * @return the entry interface
	 */
	public String getEntryInterface() {
		return this.entryInterface;
	}

	
	/**
	 * Gets the sensor user.
	 *
	 * @return the sensor user
	 */
	public String getSensorUser() {
		return this.sensorUser;
	}

	
	/**
	 * Gets the source.
	 *
	 * @return the source
	 */
	public String getSource() {
		return this.source;
	}

	
	/**
	 * Gets the description.
	 *
	 * @return the description
	 */
	public String getDescription() {
		return this.description;
	}

	
	
	/**
	 * Gets the created.
	 *
	 * @return the created
	 */
	public String getCreated() {
		return created;
	}

	
	
}
