/*
 * Turns a JSON array of log service members into LogServices objects, each built from the
 * element's "@odata.id" and the list's client. Nothing else in the element is read, and no
 * expanded data is linked in, unlike the log entry lists.
 */
package com.velvera.smcredfish4j.data.list.managers.logservices;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.data.managers.logservices.LogServices;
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
		super(client, jsonArr);
	}

	/**
	 * Overrides the BasicList hook, building a new list from the array it is given.
	 */
	@Override
	protected Collection<LogServices> parse(JsonArrayWrapper jsonArr) {
		// An empty array returns null rather than an empty list.
		if (jsonArr.isEmpty())
			return null;
		List<LogServices> list = new ArrayList<LogServices>();

		for (int i = 0; i < jsonArr.size(); i++) {
			JsonObjectWrapper lObj = jsonArr.getJsonObjectWrapper(i);

			try {
				LogServices l = new LogServices(this.client, lObj.getString("@odata.id"));
				list.add(l);
			} catch (NullClientException e) {
				logger.error(e);
				e.printStackTrace();
			}
		}
		return list;
	}

}
