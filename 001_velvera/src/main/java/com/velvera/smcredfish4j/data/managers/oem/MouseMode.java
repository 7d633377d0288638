package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.oem.MouseModeKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings for mouse mode.
 */
public class MouseMode extends BasicData implements MouseModeKey {

	/** The mode. */
	private String mode;

	/** The mode redfish allowable values. */
	private List<String> modeRedfishAllowableValues;

	/**
	 * Instantiates a new mouse mode.
	 *
	 * @param client  the client
	 * @param odataId the odata id
	 * @throws NullClientException the null client exception
	 */
	public MouseMode(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	/**
	 * Reads the current mode and the values the server lists as allowed; the mode is not checked
	 * against that list.
	 */
	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		this.mode = jsonData.getString(MODE);
		
		// Allowable values are copied into a new list owned by this object. The getter returns
		// that list itself, so changes made by a caller change it here too.
		this.modeRedfishAllowableValues = new ArrayList<String>();
		this.modeRedfishAllowableValues.addAll(jsonData.getList("Mode@Redfish.AllowableValues"));
	}

	/**
	 * Gets the mode.
	 *
	 * @return the mode
	 */
	public String getMode() {
		return this.mode;
	}

	/**
	 * Gets the mode redfish allowable values.
	 *
	 * @return the mode redfish allowable values
	 */
	public List<String> getModeRedfishAllowableValues() {
		return this.modeRedfishAllowableValues;
	}

}
