/*
 * Builds the view of the stored health event log for this address. It always returns the HELStore
 * reading status. Only when the status is Y does it add the stored lines as keyLogs0, keyLogs1 and
 * so on, with their count. It then fetches the live entries collection whose path is held under
 * the VIEW_HEL id and sets keyDataInconsistency to Y when the live count differs from the stored
 * count. With status X or N, the map holds only the status.
 */
package com.velvera.vcplugin.services.retrieval.systems.log;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.list.systems.logservices.LogEntriesList;
import com.velvera.smcredfish4j.data.systems.logservices.LogServicesEntries;
import com.velvera.util.PluginUtil;
import com.velvera.vcplugin.controllers.DataAccessController;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;
import com.velvera.vcplugin.store.HELStore;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ViewLogs extends SMCRedfishDeal {
	private static final Log logger = LogFactory.getLog(ViewLogs.class);
	private static final String keyReadingStatus = "keyReadingStatus";
	private static final String keyLogs = "keyLogs";
	private static final String keyLogsSize = "keyLogsSize";
	private static final String keyDataInconsistency = "keyDataInconsistency";
	private static final String DATA_INCONSISTENCY_Y = "Y";

	public ViewLogs(RetrievalParams params) {
		super(params);
	}

	@Override
	protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
		logger.info("ViewLogs.getData start");
		// The TreeMap orders keys as strings, so keyLogs10 comes before keyLogs2 and map order is
		// not line order; read the lines by index up to keyLogsSize.
		Map<String, Object> propsMap = new TreeMap<>();
		String readingStatus = HELStore.getReadingStatus(getIp());
		propsMap.put(keyReadingStatus, readingStatus);

		if (HELStore.isLogsReady(readingStatus)) {
			List<String> logsList = HELStore.getLogs(getIp());
			logger.info("ViewLogs.getData logsList: " + Arrays.toString(logsList.toArray()));
			// An empty stored list gives keyLogsSize 0 and no keyLogs keys.
			int logSize = logsList == null ? 0 : logsList.size();
			propsMap.put(keyLogsSize, logSize);
			if (logSize > 0) {
				for (int i = 0; i < logSize; i++)
					propsMap.put(keyLogs + i, logsList.get(i));
			}

			String uri = PluginUtil.dash2Slash(params.getOdataId(DataAccessController.EntryType.VIEW_HEL.getId()));
			LogServicesEntries entries = new LogServicesEntries(client, uri);
			entries.link();
			LogEntriesList entriesList = entries.getEntriesList();
			// An empty or missing live collection counts as 0, so it matches a stored size of 0.
			int entriesSize = PluginUtil.isCollectionEmpty(entriesList) ? 0 : entriesList.size();
			// For example, 12 stored lines against 13 live entries set the flag; equal counts
			// leave the key out instead of setting it to N.
			if (entriesSize != logSize) {
				propsMap.put(keyDataInconsistency, DATA_INCONSISTENCY_Y);
			}
		}
		return propsMap;
	}
}
