/*
 * Sends power actions for system 1 to a Redfish service and, for an AC cycle, waits for the
 * service to come back. Each public action posts a fixed ResetType JSON body to the standard
 * ComputerSystem reset action, except accycle, which posts to an OEM reset action and then polls
 * isConnected. getData returns an empty map, so a plain retrieval through this class yields no
 * data. ResetType maps short command strings to constants.
 */
package com.velvera.vcplugin.services.retrieval.systems;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SystemPowerControl extends SMCRedfishDeal {

	public SystemPowerControl(RetrievalParams retrievalParams) {
		super(retrievalParams);
	}

	private static final Log logger = LogFactory.getLog(SystemPowerControl.class);

	@Override
	protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
		logger.info("SystemPowerControl getData start");
		Map<String, Object> propsMap = new TreeMap<>();
		return propsMap;
	}

	/**
	 * Each constant carries a lowercase command string; toString and value return it, and
	 * fromValue maps it back to the constant.
	 */
	public enum ResetType {
		RESET("reset"),

		OFF_IMMEDIATE("off_immediate"),

		OFF_ORDERLY("off_orderly"),

		ON("on"),
		
		CYCLE("cycle"),
		
		ACCYCLE("accycle");
		
		private final String value;

		ResetType(String v) {
			value = v;
		}

		@Override
		public String toString() {
			return value;
		}

		public String value() {
			return value;
		}

		/**
		 * The lookup is exact and case-sensitive, so an unknown string such as "Reset" throws
		 * IllegalArgumentException with that string as its message.
		 */
		public static ResetType fromValue(String v) {
			ResetType constant = CONSTANTS.get(v);
			if (constant == null) {
				throw new IllegalArgumentException(v);
			} else {
				return constant;
			}
		}

		/**
		 * The static block below fills this map from values(); it is declared before that block,
		 * so it already exists when the block runs.
		 */
		private static final java.util.Map<String, ResetType> CONSTANTS = new HashMap<String, ResetType>();

		static {
			for (ResetType i : values()) {
				CONSTANTS.put(i.value, i);
			}
		}
	}
	
	/**
	 * Both action paths are fixed to system id 1, whatever the params name.
	 */
	private static final String SYSTEMRESET="/redfish/v1/Systems/1/Actions/ComputerSystem.Reset";
	private static final String OEM_RESET="/redfish/v1/Systems/1/Actions/Oem/OemSystemExtensions.Reset";
	private static final String PAYLOAD_FORCERESTART="{\"ResetType\": \"ForceRestart\"}";
	private static final String PAYLOAD_FORCEOFF="{\"ResetType\": \"ForceOff\"}";
	private static final String PAYLOAD_SHUTDOWN="{\"ResetType\": \"GracefulShutdown\"}";
	private static final String PAYLOAD_FORCEON="{\"ResetType\": \"ForceOn\"}";
	private static final String PAYLOAD_RESTART="{\"ResetType\": \"PowerCycle\"}";
	private static final String PAYLOAD_ACCYCLE = "{\"ResetType\": \"ACCycle\"}";
	
	public Map<String, Object> forceRestart() throws Exception {
		return post(SYSTEMRESET, PAYLOAD_FORCERESTART);
	}
	
	public Map<String, Object> forceOff() throws Exception {
		return post(SYSTEMRESET, PAYLOAD_FORCEOFF);
	}
	
	public Map<String, Object> shutdown() throws Exception {
		return post(SYSTEMRESET, PAYLOAD_SHUTDOWN);
	}
	
	public Map<String, Object> forceOn() throws Exception {
		return post(SYSTEMRESET, PAYLOAD_FORCEON);
	}
	
	public Map<String, Object> cycle() throws Exception {
		return post(SYSTEMRESET, PAYLOAD_RESTART);
	}

	public Map<String, Object> accycle() throws Exception {
		Map<String, Object> propsMap = post(OEM_RESET, PAYLOAD_ACCYCLE);
		
		// Success is judged only on KEY_RESULT of the post reply; the method returns a new map
		// that holds only KEY_RESULT.
		boolean done = RESULT_DONE.equals(propsMap.get(KEY_RESULT));
		Map<String, Object> resultMap = new HashMap<>();
		
		if (done) {
			final long waitSeconds = 10; // Wait 10 seconds for restart.
			final long waitMilliSecond = waitSeconds * 1000L;
			Thread.sleep(waitMilliSecond);

			// Poll the connection once a second until it is back or the check limit is reached
			logger.info("detect restart : " + new Date());
			boolean connected = false;
			final int networkCheckEnd =120;
			int count = 0;
			// Trace: count starts at 0 and is incremented after each check, and the loop repeats
			// while count stays at or below 120, so there are at most 121 checks. Each check is
			// followed by a one-second sleep, even the successful one, so the wait is about 131
			// seconds at most, counting the first 10-second wait.
			do {
				connected = isConnected();
				Thread.sleep(1000L);
			} while((++count <= networkCheckEnd) && !connected);
			logger.info("detect restart done: " + new Date());
			
			// "N" only when no check found the connection, the last one included.
			if(!connected) {
				resultMap.put(KEY_RESULT, RESULT_ERROR);
			}else {
				resultMap.put(KEY_RESULT, RESULT_DONE);
			}

		}else {
			// A post whose result is not RESULT_DONE skips the wait and reports RESULT_FAIL.
			resultMap.put(KEY_RESULT, RESULT_FAIL);
		}
		
		return resultMap;
	}
}
