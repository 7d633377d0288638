/*
 * Reads boot override settings from a JSON object: whether an override is enabled, its target, and
 * the list of targets the service allows. RequiredAttr's constructor calls parse only for non-null
 * JSON, so a null argument leaves every field null.
 */
package com.velvera.smcredfish4j.data.attr.systems;

import com.velvera.smcredfish4j.constnts.odatakey.systems.BootKey;
import com.velvera.smcredfish4j.data.attr.required.RequiredAttr;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@code Boot} class
 */
public class Boot extends RequiredAttr implements BootKey {

	private static final long serialVersionUID = 2184914908360479583L;

	/**
	 * These fields have no initializers on purpose: parse runs inside the superclass constructor,
	 * and an initializer would run afterwards and overwrite the parsed value.
	 */
	private String bootSourceOverrideEnabled;

	private String bootSourceOverrideTarget;

	private List<String> bootSourceOverrideTargetAtRedfishAllowableValues;

	/**
	 * Instantiates a new boot.
	 *
	 * @param jsonData the json data
	 */
	public Boot(JsonObjectWrapper jsonData) {
		super(jsonData);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {

		bootSourceOverrideEnabled = jsonData.getString("BootSourceOverrideEnabled");

		bootSourceOverrideTarget = jsonData.getString("BootSourceOverrideTarget");

		// A new list is built on every parse and filled from the allowable-values array.
		bootSourceOverrideTargetAtRedfishAllowableValues = new ArrayList<>();
		bootSourceOverrideTargetAtRedfishAllowableValues
				.addAll(jsonData.getList("BootSourceOverrideTarget@Redfish.AllowableValues"));

	}

	/**
	 * @return the bootSourceOverrideEnabled
	 */
	public String getBootSourceOverrideEnabled() {
		return bootSourceOverrideEnabled;
	}

	/**
	 * @return the bootSourceOverrideTarget
	 */
	public String getBootSourceOverrideTarget() {
		return bootSourceOverrideTarget;
	}

	/**
	 * @return the bootSourceOverrideTargetAtRedfishAllowableValues
	 */
	public List<String> getBootSourceOverrideTargetAtRedfishAllowableValues() {
		// Returns the internal list itself, so a caller's changes to it change this object.
		return bootSourceOverrideTargetAtRedfishAllowableValues;
	}

}
