/*
 * Builds Fan objects from a JSON array in which each element already holds the fan's data, passing
 * the whole element and the shared client to the Fan constructor. An empty array returns null. An
 * element that throws NullClientException is logged, printed and skipped, so the list may be
 * shorter than the array.
 */
package com.velvera.smcredfish4j.data.list.chassis;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.data.chassis.Fan;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FansList extends BasicList<Fan>
{
    private static final Log logger  = LogFactory.getLog(FansList.class);
	private static final long serialVersionUID = 2135417302430482393L;
	
	public FansList(AuthClient client, JsonArrayWrapper jsonArr) {
		super(client, jsonArr);
	}

	@Override
	protected Collection<Fan> parse(JsonArrayWrapper jsonArr) 
	{
		// An empty array gives null rather than an empty list.
		if(jsonArr.isEmpty())
		{
			return null;
		}
		List<Fan> flist = new ArrayList<Fan>();
        for(int i=0; i<jsonArr.size(); i++)
        {
        	JsonObjectWrapper fanObj = jsonArr.getJsonObjectWrapper(i);
			try {
				// The whole JSON element is passed, not an "@odata.id" link as in the list classes
				// that follow references.
				Fan fan=new Fan(this.client , fanObj); 
				flist.add(fan);
			} catch (NullClientException e) {
				// The fan that failed is left out, and the loop goes on with the next index.
				logger.error(e);
				e.printStackTrace();
			}
        }
		return  flist;
	}
}
