/*
 * Reads FRU information without the Redfish session. getData logs the session client out, looks up
 * the stored BMC login by object id, runs GetFruInfo.runSUM against the BMC address, and returns
 * the outcome under keyFruDetail in a TreeMap. On success the FRU text is also saved on the BMC
 * record and written back with BMCConfiguration.put.
 */
package com.velvera.vcplugin.services.retrieval.maintenace;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.actions.maintenance.GetFruInfo;
import com.velvera.vcplugin.configuration.BMCConfiguration;
import com.velvera.vcplugin.model.BMC;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;

import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FruRetrieval extends SMCRedfishDeal {

	private static final String keyFruDetail = "keyFruDetail";
	private static final Log logger = LogFactory.getLog(FruRetrieval.class);

	public FruRetrieval(RetrievalParams params) {
		super(params);
	}
	
	@Override
	protected Map<String, Object> getData(SessionAuthClient oemCall, String newOid) throws Exception {

		logger.info("FruRetrieval getData start");
		oemCall.logoutSession();
		BMC loginInfo = BMCConfiguration.get(params.getObjectId());
	
		Map<String, Object> propsMap = new TreeMap<String, Object>();
		try {
			String result = null;
			
			result = GetFruInfo.runSUM(params.getBmcAddress(), loginInfo.getUsername(), loginInfo.getPassword());
			logger.info("GetFruInfo result: " + result);
			
			// The reply is read as status;payload. For example, "0;text" stores "text", everything
			// after the first semicolon, in the map and on the record. Any other status stores
			// only the leading status token. An exception here, as from the call or the parsing,
			// is caught below and its message is stored instead.
			if("0".equals(result.split(";")[0])){
				propsMap.put(keyFruDetail, result.substring(result.indexOf(";") + 1));
				loginInfo.setFru(result.substring(result.indexOf(";") + 1));
				BMCConfiguration.put(loginInfo);
			}else{
				propsMap.put(keyFruDetail, result.split(";")[0]);
			}
			
		} catch (Exception ex) {
			propsMap.put(keyFruDetail, ex.getMessage());
		}
		
		return propsMap;
	}

}
