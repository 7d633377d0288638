/*
 * List of resources that the subclass's parse builds from a JSON array, all sharing one client.
 * Items are created without data and fetched later, one at a time through getNew or all together
 * through initialize, unless the list is marked as expanded.
 */
package com.velvera.smcredfish4j.basic;

import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.util.json.JsonArrayWrapper;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class BasicList<T extends BasicData> extends ArrayList<T>{

	private static final Log logger = LogFactory.getLog(BasicList.class);
	private static final long serialVersionUID = -634932027887824334L;
	
	protected AuthClient client;
	protected boolean expand = false;
	
	public boolean IsExpanded() {
		return expand;
	}

	public BasicList(AuthClient client, JsonArrayWrapper jsonArr) {
		super();
		this.client = client;
		
		// A null array gives an empty list that still keeps the client.
		if (jsonArr == null) return;
		
		Collection<T> list = parse(jsonArr);
		
		if ( list != null && !list.isEmpty() )
		{
			super.addAll(list);
		}
		
	}
	
	protected abstract Collection<T> parse(JsonArrayWrapper jsonArr);
		
	/**
	 * Fetches again on every call and links the stored item in place; an index out of range throws
	 * IndexOutOfBoundsException.
	 */
	public T getNew(int index) throws Exception {
		
		T item = super.get(index);
		item.link();
		
		return item;
		
	}
	
	public void initialize() throws Exception {
		
		// Does nothing when expand is true; expand starts false and only subclasses can change it.
		if ( !expand )
		{
			for (int i=0 ; i<super.size() ; i++ )
			{
				T item = super.get(i);
				item.link();
			}
		}
	}
}
