/*
 * Creates PowerSupplies objects from a JSON array whose elements carry the supply data directly;
 * each element and the shared client go to the constructor. An empty array returns null. A
 * NullClientException on any element is logged and printed, and that element is left out, so three
 * elements with one failure give a list of two.
 */
package com.velvera.smcredfish4j.data.list.chassis;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.data.power.PowerSupplies;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PowerSuppliesList extends BasicList<PowerSupplies> 
{
	private static final Log logger  = LogFactory.getLog(PowerSuppliesList.class);
	private static final long serialVersionUID = -6566586869405607616L;
	
    public PowerSuppliesList(AuthClient client, JsonArrayWrapper jsonArr)
    {
		super(client, jsonArr);
	}

	@Override
	protected Collection<PowerSupplies> parse(JsonArrayWrapper jsonArr) 
	{
		// Null stands for an empty input array, so code using the result must handle it.
		if(jsonArr.isEmpty())
		{
			return null;
		}
		List<PowerSupplies> psList = new ArrayList<PowerSupplies>();
        for(int i=0; i<jsonArr.size(); i++)
        {
        	JsonObjectWrapper psObj = jsonArr.getJsonObjectWrapper(i);
			try {
				// The full element is handed over rather than a "@odata.id" reference.
				PowerSupplies ps = new PowerSupplies(this.client, psObj); 
				psList.add(ps);
			} catch (NullClientException e) {
				// The loop continues after the error, keeping every supply that was built without
				// an exception.
				logger.error(e);
				e.printStackTrace();
			}
        }
		return  psList;
	}
}
