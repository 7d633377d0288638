/*
 * Maps a JSON array of link objects to EthernetInterfaces instances for BasicList. parse reads
 * each element's "@odata.id" and pairs it with the client passed to the constructor.
 */
package com.velvera.smcredfish4j.data.list.managers.ethernetinterfaces;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.data.managers.EthernetInterfaces;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EthernetInterfacesList extends BasicList<EthernetInterfaces> implements BasicKey{
	private static final Log logger = LogFactory.getLog(BasicData.class);
	private static final long serialVersionUID = -6895042820954795192L;
	
	public EthernetInterfacesList(AuthClient client, JsonArrayWrapper jsonArr){
		super(client, jsonArr);
	}
	
	@Override
	protected Collection<EthernetInterfaces> parse(JsonArrayWrapper jsonArr){
		// No elements means parse returns null, so code reading this list must treat null as the
		// empty case.
		if (jsonArr.isEmpty())
			return null;
		List<EthernetInterfaces> elist = new ArrayList<>();
		for(int i = 0; i < jsonArr.size(); i++){
			JsonObjectWrapper eObj = jsonArr.getJsonObjectWrapper(i);
			try {
				EthernetInterfaces e = new EthernetInterfaces(client, eObj.getString("@odata.id"));
				elist.add(e);
			} catch (NullClientException e1) {
				logger.error(e1);
				e1.printStackTrace();
			}
		}
		
		return elist;
	}
}
