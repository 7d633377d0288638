package com.velvera.smcredfish4j.data.list.systems.logservices;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.data.systems.logservices.LogServices;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogServicesList extends BasicList<LogServices> implements BasicKey {

	private static final Log logger = LogFactory.getLog(LogServicesList.class);
	private static final long serialVersionUID = 6445784265105121023L;

	public LogServicesList(AuthClient client, JsonArrayWrapper jsonArr) {
		super(client, jsonArr); // 初始化 LogServicesList
	}

	@Override
	protected Collection<LogServices> parse(JsonArrayWrapper jsonArr) {
		if (jsonArr.isEmpty()) {
		    return null; // If the JSON array is empty, return null
		}
		List<LogServices> list = new ArrayList<>();
		for (int i = 0; i < jsonArr.size(); i++) {
		    JsonObjectWrapper lObj = jsonArr.getJsonObjectWrapper(i); // Get JSON object at index i
            try {
                // Create LogServices instance with the client and OData ID, then add to list
                LogServices l = new LogServices(this.client, lObj.getString("@odata.id"));
                list.add(l);
            } catch (NullClientException e) {
                logger.error(e); // Log error if client is null
                e.printStackTrace(); // Print stack trace
            }
        }
		return list; // Return list of LogServices instances
	}
}
