/*
 * Turns a JSON array of account links into Accounts objects, each built from the shared client and
 * the element's "@odata.id" string. An empty array gives null rather than an empty collection. An
 * element whose construction throws NullClientException is logged and left out, so the result can
 * be shorter than the array.
 */
package com.velvera.smcredfish4j.data.list;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.data.accounts.Accounts;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AccountsList extends BasicList<Accounts> implements BasicKey 
{
	private static final Log logger  = LogFactory.getLog(AccountsList.class);
	private static final long serialVersionUID = 7729590395401875219L;
	
	public AccountsList(AuthClient client, JsonArrayWrapper jsonArr) {
		super(client, jsonArr);
	}

	@Override
	protected Collection<Accounts> parse(JsonArrayWrapper jsonArr) 
	{
		// Callers must check for null, because an empty array produces null and not an empty list.
		if(jsonArr.isEmpty())
		{
			return null;
		}
		List<Accounts> alist = new ArrayList<Accounts>();
        for(int i=0; i<jsonArr.size(); i++)
        {
        	JsonObjectWrapper accountObj = jsonArr.getJsonObjectWrapper(i);
			try {
				// Only the "@odata.id" value of each element is used; its other fields are ignored
				// here.
				Accounts account=new Accounts(this.client , accountObj.getString("@odata.id")); 
				alist.add(account);
			} catch (NullClientException e) {
				// The failing element is dropped and the loop goes on, so with three elements and
				// one failure the list holds two accounts.
				logger.error(e);
			}
        }
		return  alist;
	}
}
