package com.velvera.smcredfish4j.data.chassis;

import com.velvera.smcredfish4j.basic.BasicReadyData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.constnts.odatakey.chassis.VoltageKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The {@code Voltage} class
 */
public class Voltage extends BasicReadyData implements VoltageKey, MemberKey, GeneralKey {

	private static final Log logger = LogFactory.getLog(Voltage.class);

	/**
	 * One voltage entry, built from the JSON object given at construction.
	 */
	private String memberId;

	private Integer sensorNumber;

	private Status status;

	private Double readingVolts;

	private Double upperThresholdNonCritical;

	private Double upperThresholdCritical;

	private Double upperThresholdFatal;

	private Double lowerThresholdNonCritical;

	private Double lowerThresholdCritical;

	private Double lowerThresholdFatal;

	private Double minReadingRange;

	private Double maxReadingRange;

	private String physicalContext;

	/**
	 * Instantiates a new voltage.
	 *
	 * @param client   the client
	 * @param jsonData the json data
	 * @throws NullClientException 
	 */
	public Voltage(AuthClient client, JsonObjectWrapper jsonData) throws NullClientException {
		super(client, jsonData);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		// MemberId is the one literal key here; every other key comes from the interface
		// constants.
		memberId = jsonData.getString("MemberId");
		sensorNumber = jsonData.getInteger(SENSOR_NUMBER);
		// A Status object is created on every parse, whatever the Status member holds.
		status = new Status(jsonData.getObject(STATUS));
		// Double keeps fractional volts, for example 3.3 or 12.05, which an Integer field would
		// lose.
		readingVolts = jsonData.getDouble(READING_VOLTS);
		// Nothing checks that the thresholds are ordered or that the reading lies between them.
		upperThresholdNonCritical = jsonData.getDouble(UPPER_THRESHOLD_NON_CRITICAL);
		upperThresholdCritical = jsonData.getDouble(UPPER_THRESHOLD_CRITICAL);
		upperThresholdFatal = jsonData.getDouble(UPPER_THRESHOLD_FATAL);
		lowerThresholdNonCritical = jsonData.getDouble(LOWER_THRESHOLD_NON_CRITICAL);
		lowerThresholdCritical = jsonData.getDouble(LOWER_THRESHOLD_CRITICAL);
		lowerThresholdFatal = jsonData.getDouble(LOWER_THRESHOLD_FATAL);
		minReadingRange = jsonData.getDouble(MIN_READING_RANGE);
		maxReadingRange = jsonData.getDouble(MAX_READING_RANGE);
		physicalContext = jsonData.getString(PHYSICAL_CONTEXT);
	}

	/**
	 * @return the memberId
	 */
	public String getMemberId() {
		return memberId;
	}

	/**
	 * @return the sensorNumber
	 */
	public Integer getSensorNumber() {
		return sensorNumber;
	}

	/**
	 * @return the status
	 */
	public Status getStatus() {
		return status;
	}

	/**
	 * @return the readingVolts
	 */
	public Double getReadingVolts() {
		// Boxed, so callers must handle null before unboxing to double.
		return readingVolts;
	}

	/**
	 * @return the upperThresholdNonCritical
	 */
	public Double getUpperThresholdNonCritical() {
		return upperThresholdNonCritical;
	}

	/**
	 * @return the upperThresholdCritical
	 */
	public Double getUpperThresholdCritical() {
		return upperThresholdCritical;
	}

	/**
	 * @return the upperThresholdFatal
	 */
	public Double getUpperThresholdFatal() {
		return upperThresholdFatal;
	}

	/**
	 * @return the lowerThresholdNonCritical
	 */
	public Double getLowerThresholdNonCritical() {
		return lowerThresholdNonCritical;
	}

	/**
	 * @return the lowerThresholdCritical
	 */
	public Double getLowerThresholdCritical() {
		return lowerThresholdCritical;
	}

	/**
	 * @return the lowerThresholdFatal
	 */
	public Double getLowerThresholdFatal() {
		return lowerThresholdFatal;
	}

	/**
	 * @return the minReadingRange
	 */
	public Double getMinReadingRange() {
		return minReadingRange;
	}

	/**
	 * @return the maxReadingRange
	 */
	public Double getMaxReadingRange() {
		return maxReadingRange;
	}

	/**
	 * @return the physicalContext
	 */
	public String getPhysicalContext() {
		return physicalContext;
	}
}
