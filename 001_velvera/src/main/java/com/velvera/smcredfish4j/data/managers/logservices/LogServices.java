package com.velvera.smcredfish4j.data.managers.logservices;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.managers.logservices.LogServicesKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A log service with its entries and the clear log action target.
 */
public class LogServices extends BasicData implements LogServicesKey, GeneralKey, BasicKey {

	/** The logger. */
	private static final Log logger = LogFactory.getLog(LogServices.class);

	/** The max number of records. */
	private Integer maxNumberOfRecords;

	/** The over write policy. */
	private String overWritePolicy;

	/** The date time. */
	private String datetime;

	/** The date time local offset. */
	private String datetimeLocalOffset;

	/** The service enabled. */
	private Boolean serviceEnabled;

	/** The status. */
	private Status status;

	/** The log services entries odata id. */
	private String logEntriesODataId;

	/** The log services entries. */
	private LogServicesEntries logServicesEntries;

	/** The clear log odata id. */
	private String clearLogODataId;

	/**
	 * Instantiates a new log services.
	 *
	 * @param client the client
	 * @param odataId the odata id
	 * @throws NullClientException the null client exception
	 */
	public LogServices(final AuthClient client, final String odataId) throws NullClientException {
		super(client, odataId);
	}

	/**
	 * Reads the log service settings, links its entries collection and records the clear-log
	 * action target.
	 */
	@Override
	protected void parse(final JsonObjectWrapper jsonData) {

		this.maxNumberOfRecords = jsonData.getInteger(MAX_NUMBER_OF_RECORDS);

		this.overWritePolicy = jsonData.getString(OVERWRITE_POLICY);

		this.datetime = jsonData.getString(DATETIME);

		this.datetimeLocalOffset = jsonData.getString(DATETIME_LOCAL_OFFSET);

		this.serviceEnabled = jsonData.getBoolean(SERVICE_ENABLED);

		// A Status object is created on every parse, wrapping whatever the wrapper returns for the
		// status key.
		this.status = new Status(jsonData.getObject(STATUS));

		// The entries resource is built with this service's own client.
		try {
			// The id is assigned before the entries object is built. If construction throws
			// NullClientException, the id is kept but logServicesEntries stays null, the error is
			// logged and printed, and parsing goes on.
			this.logEntriesODataId = jsonData.getObject("Entries").getString("@odata.id");
			this.logServicesEntries = new LogServicesEntries(this.client, this.logEntriesODataId);
		} catch (NullClientException e) {
			logger.error(e);
			e.printStackTrace();
		}

		// Only the target of the ClearLog action is stored here; the action itself is not invoked.
		JsonObjectWrapper actions = jsonData.getObject(ACTIONS);
		JsonObjectWrapper clearLogs = actions.getObject("#LogService.ClearLog");
		this.clearLogODataId = clearLogs.getString(TARGET);
	}

	/**
	 * Gets the max number of records.
	 *
	 * @return the max number of records
	 */
	public Integer getMaxNumberOfRecords() {
		return this.maxNumberOfRecords;
	}

	/**
	 * Gets the over write policy.
	 *
	 * @return the over write policy
	 */
	public String getOverWritePolicy() {
		return this.overWritePolicy;
	}

	/**
	 * Gets the datetime.
	 *
	 * @return the datetime
	 */
	public String getDatetime() {
		return this.datetime;
	}

	/**
	 * Gets the datetime local offset.
	 *
	 * @return the datetime local offset
	 */
	public String getDatetimeLocalOffset() {
		return this.datetimeLocalOffset;
	}

	/**
	 * Gets the service enabled.
	 *
	 * @return the service enabled
	 */
	public Boolean getServiceEnabled() {
		return this.serviceEnabled;
	}

	/**
	 * Gets the status.
	 *
	 * @return the status
	 */
	public Status getStatus() {
		return this.status;
	}

	/**
	 * Gets the log services odata id.
	 *
	 * @return the log services odata id
	 */
	public String getLogEntriesODataId() {
		return logEntriesODataId;
	}

	/**
	 * Gets the log services entries.
	 *
	 * @return the log services entries
	 */
	public LogServicesEntries getLogServicesEntries() {
		return this.logServicesEntries;
	}

	/**
	 * Gets the clear log odata id.
	 *
	 * @return the clear log odata id
	 */
	public String getClearLogODataId() {
		return clearLogODataId;
	}
}
