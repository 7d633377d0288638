/*
 * Builds Temperature objects from a JSON array of embedded reading objects, giving each element
 * and the shared client to the constructor. An empty array returns null. Unlike the other list
 * classes, a NullClientException here is only printed to standard error, with no logger, and that
 * element is skipped.
 */
package com.velvera.smcredfish4j.data.list.chassis;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.data.chassis.Temperature;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TemperaturesList extends BasicList<Temperature> 
{
	private static final long serialVersionUID = -2249810755459906356L;
	
	public TemperaturesList(AuthClient client, JsonArrayWrapper jsonArr) {
		super(client, jsonArr);
	}

	@Override
	protected Collection<Temperature> parse(JsonArrayWrapper jsonArr)
	{
		// An empty array produces null, so callers must test for it.
		if(jsonArr.isEmpty())
		{
			return null;
		}
		List<Temperature> tlist = new ArrayList<Temperature>();
        for(int i=0; i<jsonArr.size(); i++)
        {
        	JsonObjectWrapper tObj = jsonArr.getJsonObjectWrapper(i);
			try {
				// The element itself is passed, so the reading's fields are read from this array
				// entry.
				Temperature t = new Temperature(this.client, tObj); 
				tlist.add(t);
			} catch (NullClientException e) {
				// Only the stack trace is printed; the failed reading is dropped and the loop goes
				// on.
				e.printStackTrace();
			}
        }
		return  tlist;
	}
}
