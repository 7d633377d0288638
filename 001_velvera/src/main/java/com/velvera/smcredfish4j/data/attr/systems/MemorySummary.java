/*
 * Holds a memory summary, a Status built from the nested status object and the total system memory
 * in GiB, both filled by parse during construction. A null JSON argument skips parse and leaves
 * both fields null.
 */
package com.velvera.smcredfish4j.data.attr.systems;

import com.velvera.smcredfish4j.constnts.odatakey.systems.MemorySummaryKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.data.attr.required.RequiredAttr;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The {@code MemorySummary} class
 */
public class MemorySummary extends RequiredAttr implements MemorySummaryKey {

	private static final long serialVersionUID = 9008042012183218947L;

	private Status status;

	private Integer totalSystemMemoryGib;

	/**
	 * Instantiates a new memory summary.
	 *
	 * @param jsonData the json data
	 */
	public MemorySummary(JsonObjectWrapper jsonData) {
		super(jsonData);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {

		// Status is built from the STATUS sub-object, not from the summary object itself.
		status = new Status(jsonData.getObject(STATUS));

		totalSystemMemoryGib = jsonData.getInteger(TOTAL_SYSTEM_MEMORY_GIB);

	}

	/**
	 * @return the status
	 */
	public Status getStatus() {
		return status;
	}

	/**
	 * @return the totalSystemMemoryGib
	 */
	public Integer getTotalSystemMemoryGib() {
		return totalSystemMemoryGib;
	}
}
