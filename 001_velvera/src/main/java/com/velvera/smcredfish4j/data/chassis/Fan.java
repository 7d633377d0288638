package com.velvera.smcredfish4j.data.chassis;

import com.velvera.smcredfish4j.basic.BasicReadyData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.constnts.odatakey.chassis.FanKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The {@code Fan} class
 */
public class Fan extends BasicReadyData implements FanKey, MemberKey, GeneralKey {

	/**
	 * One fan entry, built from the JSON object given at construction.
	 */
	private String memberId;

	private Integer sensorNumber;

	private String fanName;

	private Status status;

	private Long upperThresholdNonCritical;

	private Long upperThresholdCritical;

	private Long upperThresholdFatal;

	private Long lowerThresholdNonCritical;

	private Long lowerThresholdCritical;

	private Long lowerThresholdFatal;

	private String readingUnits;

	private Long reading;

	private Long minReadingRange;

	private Long maxReadingRange;

	private String physicalContext;

	/**
	 * Instantiates a new fan.
	 *
	 * @param client   the client
	 * @param jsonData the json data
	 * @throws NullClientException 
	 */
	public Fan(AuthClient client, JsonObjectWrapper jsonData) throws NullClientException {
		super(client, jsonData);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {

		// MemberId, FanName and the threshold and reading keys are literals here, not FanKey
		// constants, so renaming a constant leaves them unchanged.
		memberId = jsonData.getString("MemberId");
		sensorNumber = jsonData.getInteger(SENSOR_NUMBER);
		fanName = jsonData.getString("FanName");
		// A Status object is created on every parse, whatever the Status member holds.
		status = new Status(jsonData.getObject(STATUS));
		// Thresholds, reading and range are Long whole numbers; Temperature uses Integer and
		// Voltage uses Double for the same fields.
		upperThresholdNonCritical = jsonData.getLong("UpperThresholdNonCritical");
		upperThresholdCritical = jsonData.getLong("UpperThresholdCritical");
		upperThresholdFatal = jsonData.getLong("UpperThresholdFatal");
		lowerThresholdNonCritical = jsonData.getLong("LowerThresholdNonCritical");
		lowerThresholdCritical = jsonData.getLong("LowerThresholdCritical");
		lowerThresholdFatal = jsonData.getLong("LowerThresholdFatal");
		// The unit is kept as text beside the numbers; nothing here converts readings or
		// thresholds between units.
		readingUnits = jsonData.getString("ReadingUnits");
		reading = jsonData.getLong("Reading");
		// The range is stored as read; nothing checks that min is below max or that Reading lies
		// between them.
		minReadingRange = jsonData.getLong("MinReadingRange");
		maxReadingRange = jsonData.getLong("MaxReadingRange");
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
	 * @return the fanName
	 */
	public String getFanName() {
		return fanName;
	}

	/**
	 * @return the status
	 */
	public Status getStatus() {
		return status;
	}

	/**
	 * @return the upperThresholdNonCritical
	 */
	public Long getUpperThresholdNonCritical() {
		return upperThresholdNonCritical;
	}

	/**
	 * @return the upperThresholdCritical
	 */
	public Long getUpperThresholdCritical() {
		return upperThresholdCritical;
	}

	/**
	 * @return the upperThresholdFatal
	 */
	public Long getUpperThresholdFatal() {
		return upperThresholdFatal;
	}

	/**
	 * @return the lowerThresholdNonCritical
	 */
	public Long getLowerThresholdNonCritical() {
		return lowerThresholdNonCritical;
	}

	/**
	 * @return the lowerThresholdCritical
	 */
	public Long getLowerThresholdCritical() {
		return lowerThresholdCritical;
	}

	/**
	 * @return the lowerThresholdFatal
	 */
	public Long getLowerThresholdFatal() {
		return lowerThresholdFatal;
	}

	/**
	 * @return the readingUnits
	 */
	public String getReadingUnits() {
		return readingUnits;
	}

	/**
	 * @return the reading
	 */
	public Long getReading() {
		return reading;
	}

	/**
	 * @return the minReadingRange
	 */
	public Long getMinReadingRange() {
		return minReadingRange;
	}

	/**
	 * @return the maxReadingRange
	 */
	public Long getMaxReadingRange() {
		return maxReadingRange;
	}

	/**
	 * @return the physicalContext
	 */
	public String getPhysicalContext() {
		return physicalContext;
	}

}
