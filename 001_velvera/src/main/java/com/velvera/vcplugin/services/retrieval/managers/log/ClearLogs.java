/*
 * Clears the MEL on the server and, once the clear reports done, re-reads the remaining entries so
 * MELStore holds the current list. getData posts an empty JSON body to the clear URI taken from
 * params. It then runs a LogEntriesRetrieval on its own thread and waits for it, so getData
 * returns the clear result only after the re-read ends.
 */
package com.velvera.vcplugin.services.retrieval.managers.log;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.util.PluginUtil;
import com.velvera.vcplugin.controllers.DataAccessController;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;

import java.util.Map;
import java.util.concurrent.FutureTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClearLogs extends SMCRedfishDeal {

	public ClearLogs(RetrievalParams params) {
		super(params);
	}

	private static final Log logger = LogFactory.getLog(ClearLogs.class);

	@Override
	protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
		logger.info("ClearLogs getData start");
		String uri = PluginUtil.dash2Slash(params.getOdataId(DataAccessController.EntryType.CLEAR_MEL.getId()));
		Map<String, Object> propsMap = post(uri, "{}");

		if (RESULT_DONE.equals(propsMap.get(KEY_RESULT))) {
			// Re-read the log entries after a successful clear
			FutureTask<Boolean> readLogs = new FutureTask<>(new LogEntriesRetrieval(this.params));
			new Thread(readLogs).start();
			// get() blocks until call() finishes, so the separate thread gives no overlap here; an
			// exception thrown inside call() surfaces from get() and leaves getData without
			// returning the clear result.
			if(Boolean.TRUE.equals(readLogs.get())) {
				logger.info("retrive MEL again after clear");
			}
		}

		return propsMap;
	}

}
