/*
 * Turns a JSON array of log entry members into LogEntries objects that share the list's client.
 * Each array element supplies the "@odata.id" for its new object. When an element also carries an
 * "Id", its whole JSON object is linked into the new entry right away instead of being left for
 * later loading.
 */
package com.velvera.smcredfish4j.data.list.managers.logservices;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.data.managers.logservices.LogEntries;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogEntriesList extends BasicList<LogEntries> implements BasicKey {

	private static final Log logger = LogFactory.getLog(LogEntriesList.class);
	private static final long serialVersionUID = 8846738360714131197L;

	public LogEntriesList(AuthClient client, JsonArrayWrapper jsonArr) {
		super(client, jsonArr);
	}

	@Override
	protected Collection<LogEntries> parse(JsonArrayWrapper jsonArr) {
		// An empty array yields null, not an empty collection.
		if (jsonArr.isEmpty())
			return null;
		List<LogEntries> elist = new ArrayList<LogEntries>();
		for (int i = 0; i < jsonArr.size(); i++) {
			JsonObjectWrapper entryObj = jsonArr.getJsonObjectWrapper(i);
			// an entry carrying its "Id" is already expanded
			this.expand = entryObj.getString("Id") != null;
			try {
				LogEntries e = new LogEntries(this.client, entryObj.getString("@odata.id"));
				// The inherited expand field is overwritten for every element, so once the loop
				// ends it holds the value for the last element only.
				if (this.expand) {
					e.link(entryObj);
				}
				elist.add(e);
			} catch (NullClientException e1) {
				logger.error(e1);
				e1.printStackTrace();
			}
		}
		return elist;
	}

}
