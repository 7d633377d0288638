/*
 * Reads the sensor collection through a SensorsEntry and returns the count, then one name key and
 * one detail string per sensor. The entry is linked before its members are taken. The list is
 * initialized only after it is known not to be empty; an empty collection returns just
 * keySensorsSize 0.
 */
package com.velvera.vcplugin.services.retrieval.chassis;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.list.SensorsList;
import com.velvera.smcredfish4j.data.sensors.Sensor;
import com.velvera.smcredfish4j.entry.SensorsEntry;
import com.velvera.util.PluginUtil;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads the sensors of the chassis, one detail entry per sensor: its name, its reading (the Oem
 * sensor value), state and health, and the Oem sensor number.
 */
public class SensorRetrieval extends SMCRedfishDeal {

	public SensorRetrieval(RetrievalParams params) {
		super(params);
	}

	private static final String keySensorsSize = "keySensorsSize";

	private static final String keySensorsNames = "keySensorsNames";

	private static final String keySensorsDetail = "keySensorsDetail";

	private static final Log logger = LogFactory.getLog(SensorRetrieval.class);

	@Override
	protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
		logger.info("SensorRetrieval getData start");
		Map<String, Object> propsMap = new HashMap<>();
		// A null odata id reads the sensors of the first chassis.
		SensorsEntry sensorsEntry = new SensorsEntry(client, null);
		sensorsEntry.link();

		SensorsList sensorsList = sensorsEntry.getMembers();
		// keySensorsSize is an Integer 0 here but a String count below, so readers of this map
		// meet both types.
		if (PluginUtil.isCollectionEmpty(sensorsList)) {
			propsMap.put(keySensorsSize, 0);
			return propsMap;
		}
		sensorsList.initialize();

		// Keys are keySensorsNames and keySensorsDetail followed by an index from 0 to size-1. For
		// example, keySensorsDetail1 is the second sensor, which the test expects to contain
		// "Reading^8400 RPM".
		propsMap.put(keySensorsSize, String.valueOf(sensorsList.size()));
		for (int i = 0; i < sensorsList.size(); i++) {
			Sensor sensor = sensorsList.get(i);
			String name = sensor.getODataBasic().getName();
			propsMap.put(keySensorsNames + i, name);

			LinkedHashMap<String, String> sensorDetails = new LinkedHashMap<>();
			sensorDetails.put("Name", name);
			// Reading and Sensor Number come from the Oem getters and are put as they are, without
			// String.valueOf.
			sensorDetails.put("Reading", sensor.getOemSensorValue());
			sensorDetails.put("State", sensor.getStatus().getState());
			sensorDetails.put("Health", sensor.getStatus().getHealth());
			sensorDetails.put("Sensor Number", sensor.getOemSensorNumber());
			propsMap.put(keySensorsDetail + i, PluginUtil.stringDetail(sensorDetails));
		}

		return propsMap;
	}

}
