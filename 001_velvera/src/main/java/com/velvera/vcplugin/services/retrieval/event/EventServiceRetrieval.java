/*
 * Retrieval step for the event service: getData wraps the caller's session client in an
 * EventServiceEntry and calls link on it. It then returns a new HashMap that nothing fills.
 */
package com.velvera.vcplugin.services.retrieval.event;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.entry.EventServiceEntry;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EventServiceRetrieval extends SMCRedfishDeal {

	private static final Log logger = LogFactory.getLog(EventServiceRetrieval.class);
	
	public EventServiceRetrieval(RetrievalParams params) {
		super(params);
	}
	
	@Override
	protected Map<String, Object> getData(SessionAuthClient oemCall, String newOid) throws Exception {
		logger.info("EventServiceRetrieval getData start");

		Map<String, Object> propsMap = new HashMap<String, Object>();
		
		// get event service
		EventServiceEntry eventService = new EventServiceEntry(oemCall);
		eventService.link();
		
		// Nothing read from the linked entry is put into the map, so callers always receive an
		// empty map.
		return propsMap;
	}

}
