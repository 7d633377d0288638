/*
 * Creates Chassis objects from a JSON array of chassis links, handing each constructor the shared
 * client and the element's "@odata.id" string. An empty array yields null. Elements whose
 * construction throws NullClientException are logged, printed and dropped, so the returned list
 * keeps array order but may hold fewer entries than the array.
 */
package com.velvera.smcredfish4j.data.list.chassis;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.data.chassis.Chassis;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ChassisList extends BasicList<Chassis> implements BasicKey 
{
	private static final Log logger  = LogFactory.getLog(ChassisList.class);
	private static final long serialVersionUID = 2520563335303187046L;
	
	public ChassisList(AuthClient client, JsonArrayWrapper jsonArr) {
		super(client, jsonArr);
	}
	
	@Override
	protected Collection<Chassis> parse(JsonArrayWrapper jsonArr) 
	{
		// Callers see null for an empty array, so they must test for it before iterating.
		if(jsonArr.isEmpty())
		{
			return null;
		}
		List<Chassis> chassisList = new ArrayList<Chassis>();
        for(int i=0; i<jsonArr.size(); i++)
        {
        	JsonObjectWrapper chassisObj = jsonArr.getJsonObjectWrapper(i);
			try {
				// Only the "@odata.id" link of the element is passed on; the rest of the element
				// is unused here.
				Chassis chassis=new Chassis(this.client, chassisObj.getString("@odata.id")); 
				chassisList.add(chassis);
			} catch (NullClientException e) {
				// After logging, the loop continues, so one failing element does not stop the
				// others from being added.
				logger.error(e);
				e.printStackTrace();
			}
        }
		return  chassisList;
	}
}
