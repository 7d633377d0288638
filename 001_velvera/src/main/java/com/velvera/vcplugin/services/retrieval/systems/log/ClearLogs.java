/*
 * Sends an empty JSON body by POST to the event log's clear action. When the reply's result equals
 * RESULT_DONE, it rereads the log entries into HELStore with LogEntriesRetrieval on a new thread
 * and blocks until that finishes, then returns the POST reply.
 */
package com.velvera.vcplugin.services.retrieval.systems.log;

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
	private static final Log logger = LogFactory.getLog(ClearLogs.class);

	public ClearLogs(RetrievalParams params) {
		super(params);
	}

	@Override
	protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
		// The clear-action path is stored in the params in dash form under the CLEAR_HEL id, and
		// dash2Slash turns it back into a URI path.
		String uri = PluginUtil.dash2Slash(params.getOdataId(DataAccessController.EntryType.CLEAR_HEL.getId()));
		Map<String, Object> propsMap = post(uri, "{}");
		if (RESULT_DONE.equals(propsMap.get(KEY_RESULT))) {
			FutureTask<Boolean> readLogs = new FutureTask<>(new LogEntriesRetrieval(params));
			new Thread(readLogs).start();
			// get() waits for the reread, so the store has its new status before this method
			// returns; an exception from the reread comes out of get() and leaves getData.
			if (Boolean.TRUE.equals(readLogs.get()))
				logger.info("retrive HEL again after clear");
		}
		return propsMap;
	}
}
