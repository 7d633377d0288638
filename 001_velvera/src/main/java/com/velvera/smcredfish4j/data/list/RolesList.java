/*
 * Builds Role objects from a JSON array of role links, passing the shared client and each
 * element's "@odata.id" to the Role constructor. An empty array returns null. A
 * NullClientException on any element is logged and that element is skipped, so the remaining roles
 * are still returned in array order.
 */
package com.velvera.smcredfish4j.data.list;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.data.roles.Role;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RolesList extends BasicList<Role> implements BasicKey 
{
	private static final Log logger  = LogFactory.getLog(RolesList.class);
	private static final long serialVersionUID = 5950367984605299866L;
	
	public RolesList(AuthClient client, JsonArrayWrapper jsonArr) {
		super(client, jsonArr);
	}

	@Override
	protected Collection<Role> parse(JsonArrayWrapper jsonArr) 
	{
		// The empty case returns null, so code that iterates the result must guard against it.
		if(jsonArr.isEmpty())
		{
			return null;
		}
		List<Role> rlist = new ArrayList<Role>();
        for(int i=0; i<jsonArr.size(); i++)
        {
        	JsonObjectWrapper roleObj = jsonArr.getJsonObjectWrapper(i);
			try {
				// Each role is created from its link string alone; no other field of the element
				// is read.
				Role role=new Role(this.client , roleObj.getString("@odata.id")); 
				rlist.add(role);
			} catch (NullClientException e) {
				// Logging the error instead of rethrowing lets one bad entry leave out only that
				// role.
				logger.error(e);
			}
        }
		return  rlist;
	}
}
