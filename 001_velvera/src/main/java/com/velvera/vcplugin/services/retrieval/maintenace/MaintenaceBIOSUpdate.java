/*
 * Runs a BIOS update through BIOSUpdate.runSUM with the BMC's stored credentials; getData first
 * logs out the Redfish session. The four constructor values go to runSUM unchanged. The outcome is
 * stored under "result": RESULT_DONE "Y" on success, otherwise an error text.
 */
package com.velvera.vcplugin.services.retrieval.maintenace;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.actions.maintenance.BIOSUpdate;
import com.velvera.vcplugin.configuration.BMCConfiguration;
import com.velvera.vcplugin.model.BMC;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;

import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MaintenaceBIOSUpdate extends SMCRedfishDeal {

	private static final String keyResult = "result";
	private static final Log logger = LogFactory.getLog(MaintenaceBIOSUpdate.class);
	
	private String me;
	private String nve;
	private String smbios;
	private String filePath;
	
	protected static final String RESULT_DONE = "Y";
	
	public MaintenaceBIOSUpdate(RetrievalParams params, String me, String nve, String smbios, String filePath) {
		super(params);
		this.me = me;
		this.nve = nve;
		this.smbios = smbios;
		this.filePath = filePath;
	}
	
	@Override
	protected Map<String, Object> getData(SessionAuthClient oemCall, String newOid) throws Exception {

		logger.info("MaintenaceBIOSUpdate getData start");
		oemCall.logoutSession();
		BMC loginInfo = BMCConfiguration.get(params.getObjectId());
	
		Map<String, Object> propsMap = new TreeMap<String, Object>();
		try {
			String result = BIOSUpdate.runSUM(params.getBmcAddress(), loginInfo.getUsername(), loginInfo.getPassword(), me, nve, smbios, filePath);
			logger.info("MaintenaceBIOSUpdate result: " + result);
			// The reply is split on semicolons, and status "0" means success. Otherwise the second
			// token is the message, so "1;bad file" gives "bad file". A failure reply without a
			// semicolon makes index 1 throw, and the catch then stores that exception's message.
			if("0".equals(result.split(";")[0])){
				propsMap.put(keyResult, RESULT_DONE);
			}else{
				propsMap.put(keyResult, result.split(";")[1]);
			}
		} catch (Exception ex) {
			propsMap.put(keyResult, ex.getMessage());
		}
		
		return propsMap;
	}

}
