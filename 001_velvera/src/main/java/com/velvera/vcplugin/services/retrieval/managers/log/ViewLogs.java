/*
 * Serves the cached MEL for one IP from MELStore and checks it against the live entry count.
 * getData always returns the store's reading status. Only when MELStore reports the logs ready
 * does it add the count and each cached line under an indexed key. It then fetches the server's
 * entries list and marks the result inconsistent when the two counts differ.
 */
package com.velvera.vcplugin.services.retrieval.managers.log;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.list.managers.logservices.LogEntriesList;
import com.velvera.smcredfish4j.data.managers.logservices.LogServicesEntries;
import com.velvera.util.PluginUtil;
import com.velvera.vcplugin.controllers.DataAccessController;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;
import com.velvera.vcplugin.store.MELStore;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ViewLogs extends SMCRedfishDeal {

	public ViewLogs(RetrievalParams params) {
		super(params);
	}

	private static final Log logger = LogFactory.getLog(ViewLogs.class);

	@Override
	protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
		// TreeMap orders keys as strings, so keyLogs10 comes before keyLogs2; readers should walk
		// indices 0 to keyLogsSize minus one instead of iterating the map.
		Map<String, Object> propsMap = new TreeMap<>();

		String readingStatus = MELStore.getReadingStatus(this.getIp());
		propsMap.put(KEY_READING_STATUS, readingStatus);
		if(MELStore.isLogsReady(readingStatus)) {

			List<String> logsList = MELStore.getLogs(this.getIp());
			logger.info("ViewLogs.getData logsList: "+Arrays.toString(logsList == null ? null : logsList.toArray()));

			// A null list from the store counts as zero logs, so keyLogsSize is 0 and no keyLogs
			// entries are added.
			int logSize = logsList == null ? 0:logsList.size();
			propsMap.put(KEY_LOGS_SIZE, logSize);

			if(logSize>0) {
				for (int i = 0; i < logSize; i++) {
					propsMap.put(KEY_LOGS+i, logsList.get(i));
				}
			}

			// Flag when the cached logs differ in count from the entries on the server
			String uri = PluginUtil.dash2Slash(params.getOdataId(DataAccessController.EntryType.VIEW_MEL.getId()));
			LogServicesEntries entries = new LogServicesEntries(client, uri);
			entries.link();

			LogEntriesList entriesList = entries.getEntriesList();

			// An empty server list counts as zero. For example, 5 cached logs against 6 server
			// entries sets keyDataInconsistency to Y, while equal counts leave that key absent.
			int entriesSize = PluginUtil.isCollectionEmpty(entriesList) ? 0:entriesList.size();
			if(entriesSize != logSize) {
				propsMap.put(KEY_DATA_INCONSISTENCY, DATA_INCONSISTENCY_Y);
			}
		}

		return propsMap;
	}

	private static final String KEY_READING_STATUS = "keyReadingStatus";
	private static final String KEY_LOGS = "keyLogs";
	private static final String KEY_LOGS_SIZE = "keyLogsSize";
	private static final String KEY_DATA_INCONSISTENCY = "keyDataInconsistency";
	private static final String DATA_INCONSISTENCY_Y = "Y";

}
