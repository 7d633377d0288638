package com.velvera.smcredfish4j.data.chassis.oem;

import com.velvera.smcredfish4j.basic.BasicReadyData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.chassis.oem.OemFanKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public class OemFan extends BasicReadyData implements OemFanKey 
{
	private String fanMode;
	private List<String> fanModeRedfishAllowableValues;
	
	public OemFan(AuthClient client, JsonObjectWrapper jsonData) throws NullClientException {
		super(client, jsonData);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) 
	{
		this.fanMode=jsonData.getString("FanMode");
		// A new list is built on each parse, so a second parse replaces the earlier values rather
		// than adding to them.
		this.fanModeRedfishAllowableValues = new ArrayList<String>();
		this.fanModeRedfishAllowableValues.addAll(jsonData.getList("FanMode@Redfish.AllowableValues"));
	}

	public String getFanMode() {
		return fanMode;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it also change this
	 * object.
	 */
	public List<String> getFanModeRedfishAllowableValues() {
		return this.fanModeRedfishAllowableValues;
	}

}
