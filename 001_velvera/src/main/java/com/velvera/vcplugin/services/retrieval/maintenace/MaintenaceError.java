/*
 * Returns a fixed failure answer without contacting the BMC. getData ignores both arguments and
 * returns a TreeMap whose "result" entry asks for a correct image path.
 */
package com.velvera.vcplugin.services.retrieval.maintenace;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;

import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MaintenaceError extends SMCRedfishDeal {

	private static final String keyResult = "result";
	private static final String content = "Please provide the correct image path";
	private static final Log logger = LogFactory.getLog(MaintenaceError.class);
	
	public MaintenaceError(RetrievalParams params) {
		super(params);
	}
	
	@Override
	protected Map<String, Object> getData(SessionAuthClient oemCall, String newOid) throws Exception {

		logger.info("MaintenaceError getData start");
		
		Map<String, Object> propsMap = new TreeMap<String, Object>();
		// This is the same "result" key under which the BIOS and firmware update steps put "Y" or
		// an error text.
		propsMap.put(keyResult, content);
		
		return propsMap;
	}

}
