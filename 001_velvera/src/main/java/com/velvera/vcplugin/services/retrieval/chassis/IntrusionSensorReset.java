/*
 * Sets the chassis intrusion sensor back to Normal by sending a PATCH with a nested
 * PhysicalSecurity body to the fixed chassis resource. reset returns patch's map, with result Y on
 * HTTP 200 and N otherwise. getData returns an empty map, so retrieve reports nothing for this
 * class except on failure.
 */
package com.velvera.vcplugin.services.retrieval.chassis;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;

import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IntrusionSensorReset extends SMCRedfishDeal {
	private final static Log logger = LogFactory.getLog(IntrusionSensorReset.class);
	
	private final static String CHASSIS = "/redfish/v1/Chassis/1";
	private final static String PAYLOAD_RESET = "{\"PhysicalSecurity\": {\"IntrusionSensor\": \"Normal\"}}";
	
	public IntrusionSensorReset (RetrievalParams params) {
		super(params);
	}

	public Map<String, Object> reset() throws Exception {
		return patch(CHASSIS, PAYLOAD_RESET);
	}

	@Override
	protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
		logger.info("IntrusionSensorReset getData start");
		Map<String, Object> propsMap = new TreeMap<> ();	
		return propsMap;
	}
}
