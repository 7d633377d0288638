/*
 * Turns a JSON array of system members into System data objects, each built from the element's
 * "@odata.id" and the list's client. No expanded data is linked into them.
 */
package com.velvera.smcredfish4j.data.list.systems;

import com.velvera.smcredfish4j.basic.BasicList;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.data.systems.System;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonArrayWrapper;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Because System is imported by name, every use of System in this file means the data class, and
 * java.lang.System would have to be written out in full.
 */
public class SystemsList extends BasicList<System> implements BasicKey {

	private static final Log logger = LogFactory.getLog(SystemsList.class);
	private static final long serialVersionUID = -512467930111304240L;

	public SystemsList(AuthClient client, JsonArrayWrapper jsonArr) {
		super(client, jsonArr);
	}

	@Override
	protected Collection<System> parse(JsonArrayWrapper jsonArr) {
		if (jsonArr.isEmpty())
			return null; // 如果 JSON 陣列為空，返回 null
		List<System> systemsList = new ArrayList<>();
		for (int i = 0; i < jsonArr.size(); i++) {
			JsonObjectWrapper systemObj = jsonArr.getJsonObjectWrapper(i); // 獲取當前索引的 JSON 物件
			try {
				System system = new System(this.client, systemObj.getString("@odata.id")); // 建立 System 物件
				systemsList.add(system);
			} catch (NullClientException e) {
				logger.error(e);
				e.printStackTrace();
			}
		}
		return systemsList;
	}
}
