package com.velvera.smcredfish4j.data.attr.required;

import com.velvera.util.json.JsonObjectWrapper;

import java.io.Serializable;

/**
 * The {@code RequiredAttr} class
 */
public abstract class RequiredAttr implements Serializable {

	private static final long serialVersionUID = 4865847675802208793L;

	/**
	 * Instantiates a new system basic attribute.
	 * 
	 * @param jsonData the odata json data
	 */
	protected RequiredAttr(JsonObjectWrapper jsonData) {
		// parse runs inside this constructor, before any subclass field initializer; null JSON
		// skips it and leaves every field null.
		if (jsonData != null)
			parse(jsonData);
	}

	/**
	 * Parse odata json data.
	 * 
	 * @param jsonData the odata json data
	 */
	protected abstract void parse(JsonObjectWrapper jsonData);
}
