/*
 * Holds a Status object's state and health strings, which parse fills from the JSON handed to the
 * constructor; there are no setters.
 */
package com.velvera.smcredfish4j.data.attr;

import com.velvera.smcredfish4j.constnts.odatakey.StatusKey;
import com.velvera.smcredfish4j.data.attr.required.RequiredAttr;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The State and Health of a Redfish Status object.
 */
public class Status extends RequiredAttr implements StatusKey {

	private static final long serialVersionUID = -2906183417521493705L;

	/**
	 * No initializer here, so a value that parse sets during the superclass constructor is not
	 * overwritten afterwards.
	 */
	private String state;

	private String health;

	public Status(JsonObjectWrapper jsonData) {
		super(jsonData);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		state = jsonData.getString(STATE);
		health = jsonData.getString(HEALTH);
	}

	public String getState() {
		return state;
	}

	public String getHealth() {
		return health;
	}
}
