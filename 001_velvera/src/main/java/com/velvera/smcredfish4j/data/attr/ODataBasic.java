/*
 * Holds a resource's @odata.id, name and description, with the key constants coming from BasicKey.
 * The JSON constructor reads all three, while the empty constructor leaves them null. Only the id
 * has a setter, which BasicEntryData.link uses.
 */
package com.velvera.smcredfish4j.data.attr;

import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The @odata.id, Name and Description of a resource.
 */
public class ODataBasic implements BasicKey {

	private String odataId;
	private String name;
	private String description;

	public ODataBasic() {
		super();
	}

	public ODataBasic(JsonObjectWrapper jsonData) {
		this.odataId = jsonData.getString(ODATA_ID);
		this.name = jsonData.getString(NAME);
		this.description = jsonData.getString(DESCRIPTION);
	}

	public String getOdataId() {
		return odataId;
	}

	public void setOdataId(String odataId) {
		this.odataId = odataId;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
