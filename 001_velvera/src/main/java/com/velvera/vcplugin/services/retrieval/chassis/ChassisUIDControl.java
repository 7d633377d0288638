/*
 * Turns the chassis identify LED on or off by sending a PATCH to the fixed chassis resource: uidOn
 * asks for Blinking and uidOff for Off. Both return patch's map, with result Y on HTTP 200 and N
 * otherwise. getData adds nothing, so retrieve on this class gives an empty map unless it fails.
 */
package com.velvera.vcplugin.services.retrieval.chassis;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;

import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ChassisUIDControl extends SMCRedfishDeal {
	private static final Log logger = LogFactory.getLog(ChassisUIDControl.class);
	
	/**
	 * Only chassis "1" is addressed; the path is joined to the BMC address from the params.
	 */
	private final static String CHASSIS = "/redfish/v1/Chassis/1";
	
	private final static String PAYLOAD_BLINKING = "{\"IndicatorLED\": \"Blinking\"}";
	private final static String PAYLOAD_OFF = "{\"IndicatorLED\": \"Off\"}";
	
	@SuppressWarnings("unused")
	private String uidState;

	public ChassisUIDControl(RetrievalParams retrievalParams) {
		super(retrievalParams);
	}

	@Override
	protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
		logger.info("ChassisUIDControl getData start");
		Map<String, Object> propsMap = new TreeMap<> ();	
		return propsMap;
	}
	
	public Map<String, Object> uidOn() throws Exception {
		return patch(CHASSIS, PAYLOAD_BLINKING);
	}

	public Map<String, Object> uidOff() throws Exception {
		return patch(CHASSIS, PAYLOAD_OFF);
	}
}
