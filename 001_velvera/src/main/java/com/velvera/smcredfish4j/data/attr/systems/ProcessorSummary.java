package com.velvera.smcredfish4j.data.attr.systems;

import com.velvera.smcredfish4j.constnts.odatakey.systems.ProcessorSummaryKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.data.attr.required.RequiredAttr;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The {@code ProcessorSummary} class
 */
public class ProcessorSummary extends RequiredAttr implements ProcessorSummaryKey {

	private static final long serialVersionUID = 4751219830322794897L;

	private Status status;

	private String model;

	private Integer count;

	/**
	 * Instantiates a new processor summary.
	 *
	 * @param jsonData the json data
	 */
	public ProcessorSummary(JsonObjectWrapper jsonData) {
		super(jsonData);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {

		// A Status object is created on every parse, whatever the Status member holds.
		status = new Status(jsonData.getObject(STATUS));

		model = jsonData.getString(MODEL);

		// Integer rather than int, so the count can be null; it also stays null when built from
		// null JSON.
		count = jsonData.getInteger(COUNT);

	}

	/**
	 * @return the status
	 */
	public Status getStatus() {
		return status;
	}

	/**
	 * @return the model
	 */
	public String getModel() {
		return model;
	}

	/**
	 * @return the count
	 */
	public Integer getCount() {
		return count;
	}
}
