/*
 * Converts a JSON array of sensor links into Sensor objects, each made from the shared client and
 * the element's "@odata.id". An empty array gives null. When a Sensor constructor throws
 * NullClientException, the error is logged, its stack trace is printed, and the loop moves on, so
 * the list keeps array order minus failed entries.
 */
package com.velvera.smcredfish4j.data.list;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.data.sensors.Sensor;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SensorsList extends BasicList<Sensor> implements BasicKey 
{
	private static final Log logger  = LogFactory.getLog(SensorsList.class);
	private static final long serialVersionUID = 2520563335303187046L;
	
	public SensorsList(AuthClient client, JsonArrayWrapper jsonArr) {
		super(client, jsonArr);
	}
	
	@Override
	protected Collection<Sensor> parse(JsonArrayWrapper jsonArr) 
	{
		// Null, not an empty list, marks an empty input array.
		if(jsonArr.isEmpty())
		{
			return null;
		}
		List<Sensor> itemList = new ArrayList<Sensor>();
        for(int i=0; i<jsonArr.size(); i++)
        {
        	JsonObjectWrapper jsonObj = jsonArr.getJsonObjectWrapper(i);
			try {
				// The sensor gets only the reference string from "@odata.id", not the full JSON
				// element.
				Sensor item=new Sensor(this.client, jsonObj.getString("@odata.id")); 
				itemList.add(item);
			} catch (NullClientException e) {
				// The failure is both logged and printed to standard error, then that sensor is
				// left out.
				logger.error(e);
				e.printStackTrace();
			}
        }
		return  itemList;
	}
}
