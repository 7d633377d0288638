package com.velvera.smcredfish4j.data.chassis;

import com.velvera.smcredfish4j.basic.BasicReadyData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.constnts.odatakey.chassis.TemperatureKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The {@code Temperature} class
 */
public class Temperature extends BasicReadyData implements TemperatureKey, GeneralKey, MemberKey {

	/**
	 * One temperature entry, built from the JSON object given at construction.
	 */
	private String memberId;

	private Integer sensorNumber;

	private Status status;

	private Integer readingCelsius;

	private Integer upperThresholdNonCritical;

	private Integer upperThresholdCritical;

	private Integer upperThresholdFatal;

	private Integer lowerThresholdNonCritical;

	private Integer lowerThresholdCritical;

	private Integer lowerThresholdFatal;

	private Integer minReadingRangeTemp;

	private Integer maxReadingRangeTemp;

	private String physicalContext;

	/**
	 * Instantiates a new temperature.
	 *
	 * @param client   the client
	 * @param jsonData the json data
	 * @throws NullClientException 
	 */
	public Temperature(AuthClient client, JsonObjectWrapper jsonData) throws NullClientException {
		super(client, jsonData);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {

		// MemberId is a literal key here, as are the lower critical, lower fatal and range keys
		// below.
		memberId = jsonData.getString("MemberId");
		sensorNumber = jsonData.getInteger(SENSOR_NUMBER);
		// A Status object is created on every parse, whatever the Status member holds.
		status = new Status(jsonData.getObject(STATUS));
		// Held as Integer degrees Celsius, so the thresholds and range share that whole-number
		// type.
		readingCelsius = jsonData.getInteger(READING_CELSIUS);
		// Nothing checks that the thresholds are ordered or that the reading lies inside them.
		upperThresholdNonCritical = jsonData.getInteger(UPPER_THRESHOLD_NON_CRITICAL);
		upperThresholdCritical = jsonData.getInteger(UPPER_THRESHOLD_CRITICAL);
		upperThresholdFatal = jsonData.getInteger(UPPER_THRESHOLD_FATAL);
		lowerThresholdNonCritical = jsonData.getInteger(LOWER_THRESHOLD_NON_CRITICAL);
		lowerThresholdCritical = jsonData.getInteger("LowerThresholdCritical");
		lowerThresholdFatal = jsonData.getInteger("LowerThresholdFatal");
		// The range keys end in Temp here, unlike MinReadingRange and MaxReadingRange in Fan and
		// Voltage.
		minReadingRangeTemp = jsonData.getInteger("MinReadingRangeTemp");
		maxReadingRangeTemp = jsonData.getInteger("MaxReadingRangeTemp");
		physicalContext = jsonData.getString("PhysicalContext");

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
	 * @return the readingCelsius
	 */
	public Integer getReadingCelsius() {
		// Boxed, so callers must handle null before unboxing to int.
		return readingCelsius;
	}

	/**
	 * @return the upperThresholdNonCritical
	 */
	public Integer getUpperThresholdNonCritical() {
		return upperThresholdNonCritical;
	}

	/**
	 * @return the upperThresholdCritical
	 */
	public Integer getUpperThresholdCritical() {
		return upperThresholdCritical;
	}

	/**
	 * @return the upperThresholdFatal
	 */
	public Integer getUpperThresholdFatal() {
		return upperThresholdFatal;
	}

	/**
	 * @return the lowerThresholdNonCritical
	 */
	public Integer getLowerThresholdNonCritical() {
		return lowerThresholdNonCritical;
	}

	/**
	 * @return the lowerThresholdCritical
	 */
	public Integer getLowerThresholdCritical() {
		return lowerThresholdCritical;
	}

	/**
	 * @return the lowerThresholdFatal
	 */
	public Integer getLowerThresholdFatal() {
		return lowerThresholdFatal;
	}

	/**
	 * @return the minReadingRangeTemp
	 */
	public Integer getMinReadingRangeTemp() {
		return minReadingRangeTemp;
	}

	/**
	 * @return the maxReadingRangeTemp
	 */
	public Integer getMaxReadingRangeTemp() {
		return maxReadingRangeTemp;
	}

	/**
	 * @return the physicalContext
	 */
	public String getPhysicalContext() {
		return physicalContext;
	}
}
