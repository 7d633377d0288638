/*
 * Walks the Redfish tree from the managers collection to the first manager's first log service and
 * reports that service's settings and action URIs. getData returns a map with the entries and
 * clear URIs converted by slash2Dash, plus a formatted attribute block. It also keeps the raw
 * entries URI in a field for getLogEntryODataId. If either the manager list or the log service
 * list is empty, the map carries only a log service size of 0.
 */
package com.velvera.vcplugin.services.retrieval.managers.log;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.list.managers.ManagersList;
import com.velvera.smcredfish4j.data.list.managers.logservices.LogServicesList;
import com.velvera.smcredfish4j.data.managers.Managers;
import com.velvera.smcredfish4j.data.managers.logservices.LogServices;
import com.velvera.smcredfish4j.data.managers.logservices.LogServicesRoot;
import com.velvera.smcredfish4j.entry.ManagersEntry;
import com.velvera.util.PluginUtil;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogRetrieval extends SMCRedfishDeal {

	public LogRetrieval(RetrievalParams params) {
		super(params);
	}

	private static final String keyLogServiceSize = "keyLogServiceSize";

	private static final String keyLogAttr = "keyLogAttr";

	private static final String keyLogEntryODataId = "keyLogEntryODataId";

	private static final String keyClearLogODataId = "keyClearLogODataId";

	private static final Log logger = LogFactory.getLog(LogRetrieval.class);

	/**
	 * Holds the entries URI in its raw slash form; it stays null until a getData call reaches a
	 * log service.
	 */
	private String LogEntryODataId;

	/**
	 * Returns the dash form, matching the keyLogEntryODataId value that getData puts in the map.
	 */
	public String getLogEntryODataId() {
		return PluginUtil.slash2Dash(LogEntryODataId);
	}

	@Override
	protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
		logger.info("LogRetrieval getData start");
		Map<String, Object> propsMap = new HashMap<>();

		ManagersEntry managers = new ManagersEntry(client);
		managers.link();

		ManagersList managersList = managers.getManagersList();
		// With no manager, or no log service, the map holds only keyLogServiceSize 0.
		if (PluginUtil.isCollectionEmpty(managersList)) {
			propsMap.put(keyLogServiceSize, 0);
			return propsMap;
		}

		// Only the first manager is read; link() is called on each object before its getters or
		// child collections are used.
		Managers manager = managersList.get(0);
		manager.link();

		LogServicesRoot logsRoot = manager.getLogServicesRoot();
		logsRoot.link();

		LogServicesList logServiceList = logsRoot.getLogServicesList();
		if (PluginUtil.isCollectionEmpty(logServiceList)) {
			propsMap.put(keyLogServiceSize, 0);
			return propsMap;
		}

		LogServices log = logServiceList.get(0);
		log.link();

		LogEntryODataId = log.getLogEntriesODataId();

		// On success keyLogServiceSize is not put, so only the two empty cases set it.
		propsMap.put(keyLogEntryODataId, PluginUtil.slash2Dash(log.getLogEntriesODataId()));
		propsMap.put(keyClearLogODataId, PluginUtil.slash2Dash(log.getClearLogODataId()));

		// LinkedHashMap keeps insertion order, so stringDetail receives the attributes in the
		// order they are put below.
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
