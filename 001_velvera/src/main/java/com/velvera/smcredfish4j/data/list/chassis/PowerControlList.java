/*
 * Turns a JSON array of embedded power control objects into PowerControl instances, handing each
 * element and the shared client to the constructor. An empty array yields null. If a constructor
 * throws NullClientException, the error is logged and printed and that entry is skipped, so output
 * order follows the array with failures removed.
 */
package com.velvera.smcredfish4j.data.list.chassis;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.data.power.PowerControl;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PowerControlList extends BasicList<PowerControl> 
{
	private static final Log logger  = LogFactory.getLog(PowerControlList.class);
	private static final long serialVersionUID = -1080961433896480141L;
	
	public PowerControlList(AuthClient client, JsonArrayWrapper jsonArr) {
		super(client, jsonArr);
	}

	@Override
	protected Collection<PowerControl> parse(JsonArrayWrapper jsonArr) 
	{
		// Callers need a null check here, since an empty array returns null.
		if(jsonArr.isEmpty())
		{
			return null;
		}
		List<PowerControl> list = new ArrayList<PowerControl>();
        for(int i=0; i<jsonArr.size(); i++)
        {
        	JsonObjectWrapper pcObj = jsonArr.getJsonObjectWrapper(i);
			try {
				// Each element is passed as a full JSON object, so its data comes from this array
				// and not from a separate link.
				PowerControl pc = new PowerControl(this.client, pcObj); 
				list.add(pc);
			} catch (NullClientException e) {
				// Catching here keeps one failed entry from discarding the rest of the list.
				logger.error(e);
				e.printStackTrace();
			}
        }
		return  list;
	}
}
