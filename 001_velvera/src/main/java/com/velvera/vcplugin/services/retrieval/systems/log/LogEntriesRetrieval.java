/*
 * Reads every entry of the log-entries collection whose path the params hold under the REFRESH_HEL
 * id and turns each entry into one formatted line. call() first marks the HELStore status for this
 * address as N. It then runs the base class retrieve() and writes the lines, ordered by numeric
 * entry id, marking them Y. Because it is a Callable, ClearLogs can run it on its own thread and
 * wait for the Boolean result.
 */
package com.velvera.vcplugin.services.retrieval.systems.log;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.list.systems.logservices.LogEntriesList;
import com.velvera.smcredfish4j.data.systems.logservices.LogEntries;
import com.velvera.smcredfish4j.data.systems.logservices.LogServicesEntries;
import com.velvera.util.PluginUtil;
import com.velvera.vcplugin.controllers.DataAccessController;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;
import com.velvera.vcplugin.store.HELStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogEntriesRetrieval extends SMCRedfishDeal implements Callable<Boolean> {
	private static final Log logger = LogFactory.getLog(LogEntriesRetrieval.class);

	public LogEntriesRetrieval(RetrievalParams params) {
		super(params);
	}

	@Override
	protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
		// Ids are compared as integers, so "10" sorts after "9" instead of after "1"; a
		// non-numeric id makes parseInt throw, and a repeated id replaces the earlier line.
		TreeMap<String, Object> propsMap = new TreeMap<>((firstId, secondId) -> Integer.parseInt(firstId) - Integer.parseInt(secondId));
		String uri = PluginUtil.dash2Slash(params.getOdataId(DataAccessController.EntryType.REFRESH_HEL.getId()));
		LogServicesEntries entries = new LogServicesEntries(client, uri);
		entries.link();
		LogEntriesList entriesList = entries.getEntriesList();
		entriesList.initialize();
		for (int i = 0; i < entriesList.size(); i++) {
			LogEntries entry = entriesList.get(i);
			// Each line joins id, severity, created time, sensor type and the message plus " - "
			// plus the entry code, so message M with code C ends in "M - C".
			propsMap.put(entry.getEntryId(), PluginUtil.stringMaster(entry.getEntryId(), entry.getSeverity(), entry.getCreated(), entry.getSensorType(), entry.getMessage() + " - " + entry.getEntryCode()));
		}
		return propsMap;
	}

	@Override
	public Boolean call() throws Exception {
		// Setting N first makes ViewLogs report the logs as not ready while the read runs, and the
		// status stays N if no map comes back.
		HELStore.initializeReadingStatus(getIp());
		Map<String, Object> logs = retrieve();
		if (logs == null)
			return false;
		List<String> logsList = new ArrayList<>();
		// Values come out in the TreeMap's id order, so log.0, log.1 and so on follow ascending
		// entry id.
		for (Object log : logs.values())
			logsList.add((String) log);
		logger.trace("Write HEL");
		HELStore.writeLogs(getIp(), logsList);
		return true;
	}
}
