/*
 * Gathers a summary of one log service by walking Systems, then the first system, then its log
 * services root, then the first log service, linking each object before its data is read. The
 * returned map holds that service's entries path and clear-action path in dash form, plus one
 * formatted text of its attributes. It also keeps the raw entries path in a field for
 * getLogEntryODataId. If the systems collection or the log services collection is empty, the map
 * holds only keyLogServiceSize set to 0.
 */
package com.velvera.vcplugin.services.retrieval.systems.log;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.list.systems.SystemsList;
import com.velvera.smcredfish4j.data.list.systems.logservices.LogServicesList;
import com.velvera.smcredfish4j.data.systems.logservices.LogServices;
import com.velvera.smcredfish4j.data.systems.logservices.LogServicesRoot;
import com.velvera.smcredfish4j.entry.SystemsEntry;
import com.velvera.util.PluginUtil;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogRetrieval extends SMCRedfishDeal {
	private static final String keyLogServiceSize = "keyLogServiceSize";
	private static final String keyLogAttr = "keyLogAttr";
	private static final String keyLogEntryODataId = "keyLogEntryODataId";
	private static final String keyClearLogODataId = "keyClearLogODataId";
	private static final Log logger = LogFactory.getLog(LogRetrieval.class);
	/**
	 * Raw slash-form entries path, set only when getData reaches a log service and left unchanged
	 * by the early returns.
	 */
	private String LogEntryODataId;

	public LogRetrieval(RetrievalParams params) {
		super(params);
	}

	/**
	 * Returns the dash form, which callers such as LogEntriesRetrieval and ViewLogs turn back with
	 * dash2Slash when it is passed through the params.
	 */
	public String getLogEntryODataId() {
		return PluginUtil.slash2Dash(LogEntryODataId);
	}

	@Override
	protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
		logger.info("LogRetrieval getData start");
		Map<String, Object> propsMap = new HashMap<>();
		SystemsEntry systems = new SystemsEntry(client);
		systems.link();
		SystemsList systemsList = systems.getSystemsList();
		// With no systems nothing else is linked, and the map carries only the zero count, with no
		// paths or attributes.
		if (PluginUtil.isCollectionEmpty(systemsList)) {
			propsMap.put(keyLogServiceSize, 0);
			return propsMap;
		}

		// Only the first system is read; any further systems are ignored.
		com.velvera.smcredfish4j.data.systems.System system = systemsList.get(0);
		system.link();
		LogServicesRoot logsRoot = system.getLogServicesRoot();
		logsRoot.link();
		LogServicesList logServiceList = logsRoot.getLogServicesList();
		if (PluginUtil.isCollectionEmpty(logServiceList)) {
			propsMap.put(keyLogServiceSize, 0);
			return propsMap;
		}

		// Only the first log service is read, so the entries and clear paths belong to that one
		// service.
		LogServices log = logServiceList.get(0);
		log.link();
		LogEntryODataId = log.getLogEntriesODataId();
		propsMap.put(keyLogEntryODataId, PluginUtil.slash2Dash(log.getLogEntriesODataId()));
		propsMap.put(keyClearLogODataId, PluginUtil.slash2Dash(log.getClearLogODataId()));

		// LinkedHashMap keeps insertion order, so stringDetail receives the attributes in the
		// order listed here, from Status through Date Time Local Offset.
		LinkedHashMap<String, String> logAttrs = new LinkedHashMap<>();
		logAttrs.put("Status", log.getStatus().getState());
		logAttrs.put("Service Enabled", PluginUtil.transferBoolean(log.getServiceEnabled()));
		logAttrs.put("Max Number Of Records", String.valueOf(log.getMaxNumberOfRecords()));
		logAttrs.put("Over Write Policy", log.getOverWritePolicy());
		logAttrs.put("Date Time", log.getDatetime());
		logAttrs.put("Date Time Local Offset", log.getDatetimeLocalOffset());
		propsMap.put(keyLogAttr, PluginUtil.stringDetail(logAttrs));

		return propsMap;
	}
}
