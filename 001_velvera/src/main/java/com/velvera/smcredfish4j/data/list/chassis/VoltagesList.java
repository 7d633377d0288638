/*
 * Turns a JSON array of embedded voltage objects into Voltage instances, passing each element and
 * the shared client to the constructor. An empty array gives null. An element whose construction
 * throws NullClientException is logged, printed and left out, so the list follows array order but
 * may hold fewer entries than the array.
 */
package com.velvera.smcredfish4j.data.list.chassis;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.data.chassis.Voltage;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VoltagesList extends BasicList<Voltage>
{
	private static final Log logger  = LogFactory.getLog(VoltagesList.class);
	private static final long serialVersionUID = -4161964634445444117L;
	
	public VoltagesList(AuthClient client, JsonArrayWrapper jsonArr) {
		super(client, jsonArr);
	}

	@Override
	protected Collection<Voltage> parse(JsonArrayWrapper jsonArr) 
	{
		// Null signals an empty input array, not an empty list, so a caller's loop needs a guard.
		if(jsonArr.isEmpty())
		{
			return null;
		}
		List<Voltage> voltagesList = new ArrayList<Voltage>();
        for(int i=0; i<jsonArr.size(); i++)
        {
        	JsonObjectWrapper voltageObj = jsonArr.getJsonObjectWrapper(i);
			try {
				// The whole JSON element is passed on rather than an "@odata.id" link.
				Voltage voltage = new Voltage(this.client, voltageObj); 
				voltagesList.add(voltage);
			} catch (NullClientException e) {
				// After the error is logged and printed, the loop continues with the next voltage.
				logger.error(e);
				e.printStackTrace();
			}
        }
		return  voltagesList;
	}
}
