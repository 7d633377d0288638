/*
 * Loads a chassis resource by its OData id through BasicData and fills its fields from the
 * returned JSON. Parse first copies plain string fields, then follows links to build Power, the
 * chassis sensors, Thermal and the OEM fan, and reads board data from Oem.Velvera. Among the
 * sensors it links each one in order until it finds the one named VBAT. A NullClientException
 * anywhere in the linked part stops that part, so fields set after the failing step stay null.
 */
package com.velvera.smcredfish4j.data.chassis;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.chassis.ChassisKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.data.chassis.oem.OemFan;
import com.velvera.smcredfish4j.data.list.SensorsList;
import com.velvera.smcredfish4j.data.power.Power;
import com.velvera.smcredfish4j.data.sensors.Sensor;
import com.velvera.smcredfish4j.entry.SensorsEntry;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The {@code Chassis} class
 */
public class Chassis extends BasicData implements ChassisKey, GeneralKey, BasicKey {

	private static final Log logger = LogFactory.getLog(Chassis.class);

	private String chassisType;

	private String manufacturer;

	private String model;

	private String sku;

	private String serialNumber;

	private String partNumber;

	private String assetTag;

	private String indicatorLed;

	private String instrusionSensor;

	private Status status;

	private String powerODataId;

	private Power power;

	/**
	 * Stays null when the sensors id is missing, no sensor is named VBAT, or the sensor walk
	 * fails.
	 */
	private Sensor sensorVBAT;

	private String thermalODataId;

	private Thermal thermal;

	private OemFan oemFan;

	private String oemBoardSerialNumber;
	private String oemGUID;
	private String oemBoardID;

	/**
	 * Instantiates a new chassis.
	 *
	 * @param client   the client
	 * @param odataId the o data ID
	 * @throws NullClientException 
	 */
	public Chassis(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {

		chassisType = jsonData.getString(CHASSIS_TYPE);

		manufacturer = jsonData.getString(MANUFACTURER);

		model = jsonData.getString(MODEL);

		sku = jsonData.getString(SKU);

		serialNumber = jsonData.getString(SERIAL_NUMBER);

		partNumber = jsonData.getString(PART_NUMBER);

		assetTag = jsonData.getString(ASSET_TAG);

		indicatorLed = jsonData.getString(INDICATOR_LED);

		// Intrusion state sits one level down, inside the PhysicalSecurity object.
		instrusionSensor = jsonData.getObject("PhysicalSecurity")
				.getString(INTRUSION_SENSOR);

		status = new Status(jsonData.getObject(STATUS));

		// Only NullClientException is caught here; if Power's constructor throws it, the sensors,
		// Thermal and OEM fields are all left unset.
		try {
			powerODataId = jsonData.getObject(POWER).getString("@odata.id");
			power = new Power(client, powerODataId);

			String sensorsODataId = "";
			SensorsEntry sensorsEntry = null;

			sensorsODataId = jsonData.getObject(SENSORS).getString("@odata.id");

			// A null or empty sensors id skips the VBAT lookup and only logs a warning; parsing
			// goes on to Thermal.
			if (sensorsODataId == null || sensorsODataId.isEmpty()) {

				logger.warn("Sensors ODataId is null or empty.");
			} else {
				// Any exception in the sensor walk is logged and swallowed here, so a sensor
				// failure does not stop Thermal or the OEM fields from being read.
				try {
					sensorsEntry = new SensorsEntry(client, sensorsODataId);
					sensorsEntry.link();

					SensorsList sensorsList = sensorsEntry.getMembers();

					// look up the VBAT sensor among the chassis sensors
					int listSize = sensorsList == null ? 0 : sensorsList.size();
					for (int i = 0; i < listSize; i++) {
						Sensor sensor = sensorsList.get(i);
						// Each sensor is linked before its name is read; sensors after the VBAT
						// match are never linked.
						sensor.link();

						// The match is exact and case-sensitive, and break keeps the first sensor
						// named VBAT.
						if (sensor.getODataBasic().getName().equals("VBAT")) {
							sensorVBAT = sensor;
							break;
						}

					}
				} catch (Exception e) {
					logger.error(e);
					e.printStackTrace();
				}
			}

			thermalODataId = jsonData.getObject(THERMAL).getString("@odata.id");
			thermal = new Thermal(client, thermalODataId);

			// The OEM object is looked up once for the fan, while the three Velvera fields below
			// read it again from jsonData.
			JsonObjectWrapper oem = jsonData.getObject(OEM);
			oemFan = new OemFan(client, oem.getObject(OEM_FAN));

			// Board serial number, GUID and board ID are all read from Oem.Velvera.
			oemBoardSerialNumber = jsonData.getObject(OEM).getObject("Velvera").getString("BoardSerialNumber");

			oemGUID = jsonData.getObject(OEM).getObject("Velvera").getString("GUID");

			oemBoardID = jsonData.getObject(OEM).getObject("Velvera").getString("BoardID");
			
		} catch (NullClientException e) {
			logger.error(e);
			e.printStackTrace();
		}

	}

	/**
	 * @return the chassisType
	 */
	public String getChassisType() {
		return chassisType;
	}

	/**
	 * @return the manufacturer
	 */
	public String getManufacturer() {
		return manufacturer;
	}

	/**
	 * @return the model
	 */
	public String getModel() {
		return model;
	}

	/**
	 * @return the sku
	 */
	public String getSku() {
		return sku;
	}

	/**
	 * @return the serialNumber
	 */
	public String getSerialNumber() {
		return serialNumber;
	}

	/**
	 * @return the partNumber
	 */
	public String getPartNumber() {
		return partNumber;
	}

	/**
	 * @return the assetTag
	 */
	public String getAssetTag() {
		return assetTag;
	}

	/**
	 * @return the indicatorLed
	 */
	public String getIndicatorLed() {
		return indicatorLed;
	}

	/**
	 * @return the instrusionSensor
	 */
	public String getInstrusionSensor() {
		// A null or empty value is reported as "N/A", so this getter never returns null.
		if(instrusionSensor == null || instrusionSensor.isEmpty())
			return "N/A";
		else
			return instrusionSensor;
	}

	/**
	 * @return the status
	 */
	public Status getStatus() {
		return status;
	}

	/**
	 * @return the power
	 */
	public Power getPower() {
		return power;
	}

	/**
	 * @return the sensorVBAT
	 */
	public Sensor getVBATsensor() {
		return sensorVBAT;
	}

	/**
	 * @return the thermal
	 */
	public Thermal getThermal() {
		return thermal;
	}

	/**
	 * @return the oemFan
	 */
	public OemFan getOemFan() {
		return oemFan;
	}

	/**
	 * @return the powerODataId
	 */
	public String getPowerODataId() {
		return powerODataId;
	}

	/**
	 * @return the thermalODataId
	 */
	public String getThermalODataId() {
		return thermalODataId;
	}

	/**
	 * @return the oemBoardSerialNumber
	 */
	public String getOemBoardSerialNumber() {
		return oemBoardSerialNumber;
	}

	/**
	 * @return the oemGUID
	 */
	public String getOemGUID() {
		return oemGUID;
	}

	/**
	 * @return the oemBoardID
	 */
	public String getOemBoardID() {
		return oemBoardID;
	}

}
