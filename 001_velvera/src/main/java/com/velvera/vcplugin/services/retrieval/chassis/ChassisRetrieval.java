/*
 * Builds the property map for the first chassis that a Redfish client can reach, reading it
 * through the smcredfish4j objects. getData links the chassis entry and takes its first chassis.
 * It then walks Thermal for temperatures and fans, and Power for voltages, power controls and
 * power supplies. For each list it writes the size, each item's name and each item's labelled
 * detail, under keys built from the constants below. Each entry, chassis, Thermal and Power object
 * is linked, and each list initialized, before its getters or size are read. The test reads the
 * result back as the answer to /rest/properties?entry=chassis.
 */
package com.velvera.vcplugin.services.retrieval.chassis;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.attr.PowerMetrics;
import com.velvera.smcredfish4j.data.chassis.Chassis;
import com.velvera.smcredfish4j.data.chassis.Fan;
import com.velvera.smcredfish4j.data.chassis.Temperature;
import com.velvera.smcredfish4j.data.chassis.Thermal;
import com.velvera.smcredfish4j.data.chassis.Voltage;
import com.velvera.smcredfish4j.data.list.chassis.ChassisList;
import com.velvera.smcredfish4j.data.list.chassis.FansList;
import com.velvera.smcredfish4j.data.list.chassis.PowerControlList;
import com.velvera.smcredfish4j.data.list.chassis.PowerSuppliesList;
import com.velvera.smcredfish4j.data.list.chassis.TemperaturesList;
import com.velvera.smcredfish4j.data.list.chassis.VoltagesList;
import com.velvera.smcredfish4j.data.power.Power;
import com.velvera.smcredfish4j.data.power.PowerControl;
import com.velvera.smcredfish4j.data.power.PowerSupplies;
import com.velvera.smcredfish4j.entry.ChassisEntry;
import com.velvera.util.PluginUtil;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Collects detail of the first chassis only, plus one detail entry per temperature, fan, voltage,
 * power control (with its metrics) and power supply, each list with its size.
 */
public class ChassisRetrieval extends SMCRedfishDeal {

	/**
	 * The params go to SMCRedfishDeal. This class adds no state of its own, so every getData call
	 * builds a new map.
	 */
	public ChassisRetrieval(RetrievalParams params) {
		super(params);
	}

	/**
	 * keyChassisSize is stored as an Integer (0 or 1), while every list size below is stored as a
	 * String. The test compares 1 with it and "3" with keyChassisFansSize, so changing either type
	 * changes what callers receive.
	 */
	private static final String keyChassisSize = "keyChassisSize";

	private static final String keyChassisDetail = "keyChassisDetail";

	private static final String keyChassisTemperatures = "keyChassisTemperatures";

	private static final String keyChassisFans = "keyChassisFans";

	private static final String keyChassisVoltages = "keyChassisVoltages";

	private static final String keyChassisPowerControl = "keyChassisPowerControl";

	private static final String keyChassisPowerSupplies = "keyChassisPowerSupplies";

	// Each list goes under its key plus "Size", and its entries under the key plus "Names" or
	// "Detail" plus the index, e.g. keyChassisFansSize "2", keyChassisFansNames0, keyChassisFansDetail1.
	private static final String SIZE = "Size";

	private static final String NAMES = "Names";

	private static final String DETAIL = "Detail";

	private static final Log logger = LogFactory.getLog(ChassisRetrieval.class);

	/**
	 * Only the first chassis is read. Any exception from a link or a getter leaves this method, so
	 * a partly filled map is never returned.
	 */
	@Override
	protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
		logger.info("ChassisRetrieval getData start");
		Map<String, Object> propsMap = new HashMap<>();
		// The entry is linked before its chassis list is asked for.
		ChassisEntry chassisEntry = new ChassisEntry(client);
		chassisEntry.link();

		ChassisList chassisList = chassisEntry.getChassisesList();
		// With no chassis, only keyChassisSize 0 is returned.
		if (PluginUtil.isCollectionEmpty(chassisList)) {
			propsMap.put(keyChassisSize, 0);
			return propsMap;
		}

		// Only index 0 is used. With three chassis, keyChassisSize still reads 1 and the other two
		// are never linked.
		Chassis chassis = chassisList.get(0);
		chassis.link();

		propsMap.put(keyChassisSize, 1);
		// LinkedHashMap keeps the labels in insertion order, so the order of these puts is the
		// order handed to PluginUtil.stringDetail. The test finds "Serial Number^C2200A0123" in
		// the result, with label and value joined by ^.
		LinkedHashMap<String, String> details = new LinkedHashMap<>();
		details.put("State", chassis.getStatus().getState());
		details.put("Health", chassis.getStatus().getHealth());
		details.put("Name", chassis.getODataBasic().getName());
		details.put("Chassis Type", chassis.getChassisType());
		details.put("Manufacturer", chassis.getManufacturer());
		details.put("Model", chassis.getModel());
		details.put("SKU", chassis.getSku());
		details.put("Serial Number", chassis.getSerialNumber());
		details.put("Part Number", chassis.getPartNumber());
		details.put("Asset Tag", chassis.getAssetTag());
		details.put("Indicator LED", chassis.getIndicatorLed());
		// The test expects this line to read "Intrusion Sensor^Normal" after a chassis reset, and
		// the LED line to follow each /rest/bmc/uid change.
		details.put("Intrusion Sensor", chassis.getInstrusionSensor());
		details.put("Board Serial Number", chassis.getOemBoardSerialNumber());
		details.put("GUID", chassis.getOemGUID());
		details.put("Board ID", chassis.getOemBoardID());
		propsMap.put(keyChassisDetail, PluginUtil.stringDetail(details));

		// Thermal is linked once, before both the temperature list and the fan list are taken from
		// it.
		Thermal thermal = chassis.getThermal();
		thermal.link();

		TemperaturesList temperaturesList = thermal.getTemperaturesList();
		// initialize runs before size and get. The size string is written even when it is "0"; in
		// that case the loop adds no Names or Detail keys.
		temperaturesList.initialize();
		// Indices run from 0 to size-1 with no gaps, so a reader can loop from 0 up to the stored
		// size to find every Names and Detail key.
		propsMap.put(keyChassisTemperatures + SIZE, String.valueOf(temperaturesList.size()));
		for (int i = 0; i < temperaturesList.size(); i++) {
			Temperature temperature = temperaturesList.get(i);
			// The same value goes under the Names key and into the "Name" line of the detail, so
			// the two always agree.
			String name = temperature.getODataBasic().getName();
			propsMap.put(keyChassisTemperatures + NAMES + i, name);

			LinkedHashMap<String, String> temperatureDetails = new LinkedHashMap<>();
			temperatureDetails.put("State", temperature.getStatus().getState());
			temperatureDetails.put("Health", temperature.getStatus().getHealth());
			temperatureDetails.put("Name", name);
			// String.valueOf turns each numeric reading into text, because the detail map holds
			// only Strings.
			temperatureDetails.put("Sensor Number", String.valueOf(temperature.getSensorNumber()));
			temperatureDetails.put("Reading Celsius", String.valueOf(temperature.getReadingCelsius()));
			temperatureDetails.put("Upper Threshold Non Critical", String.valueOf(temperature.getUpperThresholdNonCritical()));
			temperatureDetails.put("Upper Threshold Critical", String.valueOf(temperature.getUpperThresholdCritical()));
			temperatureDetails.put("Upper Threshold Fatal", String.valueOf(temperature.getUpperThresholdFatal()));
			temperatureDetails.put("Lower Threshold Non Critical", String.valueOf(temperature.getLowerThresholdNonCritical()));
			temperatureDetails.put("Lower Threshold Critical", String.valueOf(temperature.getLowerThresholdCritical()));
			temperatureDetails.put("Lower Threshold Fatal", String.valueOf(temperature.getLowerThresholdFatal()));
			temperatureDetails.put("Min Reading Range", String.valueOf(temperature.getMinReadingRangeTemp()));
			temperatureDetails.put("Max Reading Range", String.valueOf(temperature.getMaxReadingRangeTemp()));
			temperatureDetails.put("Physical Context", temperature.getPhysicalContext());
			propsMap.put(keyChassisTemperatures + DETAIL + i, PluginUtil.stringDetail(temperatureDetails));
		}

		FansList fansList = thermal.getFansList();
		fansList.initialize();
		propsMap.put(keyChassisFans + SIZE, String.valueOf(fansList.size()));
		for (int i = 0; i < fansList.size(); i++) {
			Fan fan = fansList.get(i);
			// Fans take their name from getFanName, while the other lists use the OData name.
			String name = fan.getFanName();
			propsMap.put(keyChassisFans + NAMES + i, name);

			LinkedHashMap<String, String> fanDetails = new LinkedHashMap<>();
			fanDetails.put("State", fan.getStatus().getState());
			fanDetails.put("Health", fan.getStatus().getHealth());
			fanDetails.put("Name", name);
			fanDetails.put("Sensor Number", String.valueOf(fan.getSensorNumber()));
			fanDetails.put("Reading", String.valueOf(fan.getReading()));
			fanDetails.put("Reading Units", fan.getReadingUnits());
			fanDetails.put("Upper Threshold Non Critical", String.valueOf(fan.getUpperThresholdNonCritical()));
			fanDetails.put("Upper Threshold Critical", String.valueOf(fan.getUpperThresholdCritical()));
			fanDetails.put("Upper Threshold Fatal", String.valueOf(fan.getUpperThresholdFatal()));
			fanDetails.put("Lower Threshold Non Critical", String.valueOf(fan.getLowerThresholdNonCritical()));
			fanDetails.put("Lower Threshold Critical", String.valueOf(fan.getLowerThresholdCritical()));
			fanDetails.put("Lower Threshold Fatal", String.valueOf(fan.getLowerThresholdFatal()));
			fanDetails.put("Min Reading Range", String.valueOf(fan.getMinReadingRange()));
			fanDetails.put("Max Reading Range", String.valueOf(fan.getMaxReadingRange()));
			fanDetails.put("Physical Context", fan.getPhysicalContext());
			propsMap.put(keyChassisFans + DETAIL + i, PluginUtil.stringDetail(fanDetails));
		}

		// Power is linked once and then supplies the voltage, power control and power supply
		// lists, in that order.
		Power power = chassis.getPower();
		power.link();

		VoltagesList voltagesList = power.getVoltagesList();
		voltagesList.initialize();
		propsMap.put(keyChassisVoltages + SIZE, String.valueOf(voltagesList.size()));
		for (int i = 0; i < voltagesList.size(); i++) {
			Voltage voltage = voltagesList.get(i);
			String name = voltage.getODataBasic().getName();
			propsMap.put(keyChassisVoltages + NAMES + i, name);

			LinkedHashMap<String, String> voltageDetails = new LinkedHashMap<>();
			voltageDetails.put("State", voltage.getStatus().getState());
			voltageDetails.put("Health", voltage.getStatus().getHealth());
			voltageDetails.put("Name", name);
			voltageDetails.put("Sensor Number", String.valueOf(voltage.getSensorNumber()));
			voltageDetails.put("Reading Volts", String.valueOf(voltage.getReadingVolts()));
			voltageDetails.put("Upper Threshold Non Critical", String.valueOf(voltage.getUpperThresholdNonCritical()));
			voltageDetails.put("Upper Threshold Critical", String.valueOf(voltage.getUpperThresholdCritical()));
			voltageDetails.put("Upper Threshold Fatal", String.valueOf(voltage.getUpperThresholdFatal()));
			voltageDetails.put("Lower Threshold Non Critical", String.valueOf(voltage.getLowerThresholdNonCritical()));
			voltageDetails.put("Lower Threshold Critical", String.valueOf(voltage.getLowerThresholdCritical()));
			voltageDetails.put("Lower Threshold Fatal", String.valueOf(voltage.getLowerThresholdFatal()));
			voltageDetails.put("Min Reading Range", String.valueOf(voltage.getMinReadingRange()));
			voltageDetails.put("Max Reading Range", String.valueOf(voltage.getMaxReadingRange()));
			voltageDetails.put("Physical Context", voltage.getPhysicalContext());
			propsMap.put(keyChassisVoltages + DETAIL + i, PluginUtil.stringDetail(voltageDetails));
		}

		// Power controls carry only consumption figures, not sensor thresholds, e.g.
		// keyChassisPowerControlDetail0 holds "Average Consumed Watts^209" in the test.
		PowerControlList powerControlList = power.getPowerControlList();
		powerControlList.initialize();
		propsMap.put(keyChassisPowerControl + SIZE, String.valueOf(powerControlList.size()));
		for (int i = 0; i < powerControlList.size(); i++) {
			PowerControl powerControl = powerControlList.get(i);
			// The PowerMetrics object is taken once per power control and read for the four
			// figures that follow the consumed watts.
			PowerMetrics metrics = powerControl.getPowerMetrics();
			String name = powerControl.getODataBasic().getName();
			propsMap.put(keyChassisPowerControl + NAMES + i, name);

			LinkedHashMap<String, String> powerControlDetails = new LinkedHashMap<>();
			powerControlDetails.put("State", powerControl.getStatus().getState());
			powerControlDetails.put("Health", powerControl.getStatus().getHealth());
			powerControlDetails.put("Name", name);
			powerControlDetails.put("Power Consumed Watts", String.valueOf(powerControl.getPowerConsumedWatts()));
			powerControlDetails.put("Interval In Min", String.valueOf(metrics.getIntervalInMin()));
			powerControlDetails.put("Min Consumed Watts", String.valueOf(metrics.getMinConsumedWatts()));
			powerControlDetails.put("Max Consumed Watts", String.valueOf(metrics.getMaxConsumedWatts()));
			powerControlDetails.put("Average Consumed Watts", String.valueOf(metrics.getAverageConsumedWatts()));
			propsMap.put(keyChassisPowerControl + DETAIL + i, PluginUtil.stringDetail(powerControlDetails));
		}

		// Power supplies carry no thresholds. Their detail holds model, type, serial number, input
		// voltage, output and capacity watts, and firmware version instead.
		PowerSuppliesList powerSuppliesList = power.getPowerSuppliesList();
		powerSuppliesList.initialize();
		propsMap.put(keyChassisPowerSupplies + SIZE, String.valueOf(powerSuppliesList.size()));
		for (int i = 0; i < powerSuppliesList.size(); i++) {
			PowerSupplies powerSupply = powerSuppliesList.get(i);
			String name = powerSupply.getODataBasic().getName();
			propsMap.put(keyChassisPowerSupplies + NAMES + i, name);

			LinkedHashMap<String, String> powerSupplyDetails = new LinkedHashMap<>();
			powerSupplyDetails.put("State", powerSupply.getStatus().getState());
			powerSupplyDetails.put("Health", powerSupply.getStatus().getHealth());
			powerSupplyDetails.put("Name", name);
			powerSupplyDetails.put("Model", powerSupply.getModel());
			powerSupplyDetails.put("Power Supply Type", powerSupply.getPowerSupplyType());
			powerSupplyDetails.put("Serial Number", powerSupply.getSerialNumber());
			powerSupplyDetails.put("Line Input Voltage", String.valueOf(powerSupply.getLineInputVoltage()));
			powerSupplyDetails.put("Last Power Output Watts", String.valueOf(powerSupply.getLastPowerOutputWatts()));
			powerSupplyDetails.put("Power Capacity Watts", String.valueOf(powerSupply.getPowerCapacityWatts()));
			powerSupplyDetails.put("Firmware Version", powerSupply.getFirmwareVersion());
			propsMap.put(keyChassisPowerSupplies + DETAIL + i, PluginUtil.stringDetail(powerSupplyDetails));
		}

		// For one chassis with 3 fans and no other items, the map holds 13 entries:
		// keyChassisSize, keyChassisDetail, five Size keys and six fan keys.
		return propsMap;
	}

}
