/*
 * Reads every MEL entry from the server and stores them, ordered by entry id, in MELStore under
 * this retrieval's IP. call() first initializes the reading status for the IP, then runs
 * retrieve() and writes the map's values to the store as a list of strings. getData supplies the
 * map, flattening each entry with stringMaster from its id, severity, interface, sensor user,
 * source, description and creation time.
 */
package com.velvera.vcplugin.services.retrieval.managers.log;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.list.managers.logservices.LogEntriesList;
import com.velvera.smcredfish4j.data.managers.logservices.LogEntries;
import com.velvera.smcredfish4j.data.managers.logservices.LogServicesEntries;
import com.velvera.util.PluginUtil;
import com.velvera.vcplugin.controllers.DataAccessController;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;
import com.velvera.vcplugin.store.MELStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogEntriesRetrieval extends SMCRedfishDeal implements Callable<Boolean> {

	public LogEntriesRetrieval(RetrievalParams params) {
		super(params);
	}

	private static final Log logger = LogFactory.getLog(LogEntriesRetrieval.class);

	@Override
	protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
		logger.info("LogEntriesRetrieval getData start");
		// Entries are ordered by their numeric entry id
		TreeMap<String, Object> propsMap = new TreeMap<>((firstKey, secondKey) -> {
			int firstId = Integer.parseInt(firstKey);
			int secondId = Integer.parseInt(secondKey);
			return firstId - secondId;
		});

		String uri = PluginUtil.dash2Slash(params.getOdataId(DataAccessController.EntryType.REFRESH_MEL.getId()));

		LogServicesEntries entries = new LogServicesEntries(client, uri);
		entries.link();

		LogEntriesList entriesList = entries.getEntriesList();
		entriesList.initialize();
		for (int i = 0; i < entriesList.size(); i++) {
			LogEntries entry = entriesList.get(i);
			// An entry whose id repeats an earlier one replaces it in the map, so the list written
			// later holds one line per distinct id.
			propsMap.put(entry.getEntryId(), PluginUtil.stringMaster(new String[] { entry.getEntryId(), entry.getEntrySeverity(), entry.getEntryInterface(), entry.getSensorUser(), entry.getSource(), entry.getDescription(), entry.getCreated() }));
		}

		return propsMap;
	}

	@Override
	public Boolean call() throws Exception {
		MELStore.initializeReadingStatus(this.getIp());
		Map<String, Object> logs = retrieve();
		// On a null result nothing is written to the store, and a caller waiting on this task,
		// such as ClearLogs, gets false.
		if(logs == null) {
			return false;
		}

		List<String> logsList = new ArrayList<>();
		// Values come out in the map's iteration order, which for getData's TreeMap is ascending
		// numeric id; each value must be a String or the cast throws ClassCastException.
		for(Object log:logs.values()) {
			logsList.add((String)log);
		}
		logger.trace("Write MEL");
		MELStore.writeLogs(this.getIp(), logsList);
		return true;
	}

}
