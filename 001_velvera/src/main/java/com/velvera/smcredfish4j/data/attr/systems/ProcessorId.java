package com.velvera.smcredfish4j.data.attr.systems;

import com.velvera.smcredfish4j.constnts.odatakey.systems.ProcessorIdKey;
import com.velvera.smcredfish4j.data.attr.required.RequiredAttr;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The {@code ProcessorId} class
 */
public class ProcessorId extends RequiredAttr implements ProcessorIdKey {

	private static final long serialVersionUID = -4752715503835102915L;

	/**
	 * Every field stays null when built from null JSON, since parse then never runs.
	 */
	private String vendorId;

	private String identificationRegisters;

	private String effectiveFamily;

	private String effectiveModel;

	private String step;

	/**
	 * Instantiates a new processor ID.
	 *
	 * @param jsonData the json data
	 */
	public ProcessorId(JsonObjectWrapper jsonData) {
		super(jsonData);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		// Each identifier is kept as the text read; nothing here converts it to a number or checks
		// its form.
		vendorId = jsonData.getString(VENDOR_ID);

		// IdentificationRegisters is held as one string, not split into parts.
		identificationRegisters = jsonData.getString(IDENTIFICATION_REGISTERS);

		effectiveFamily = jsonData.getString(EFFECTIVE_FAMILY);

		effectiveModel = jsonData.getString(EFFECTIVE_MODEL);

		step = jsonData.getString(STEP);

	}

	/**
	 * @return the vendorId
	 */
	public String getVendorId() {
		return vendorId;
	}

	/**
	 * @return the identificationRegisters
	 */
	public String getIdentificationRegisters() {
		return identificationRegisters;
	}

	/**
	 * @return the effectiveFamily
	 */
	public String getEffectiveFamily() {
		return effectiveFamily;
	}

	/**
	 * @return the effectiveModel
	 */
	public String getEffectiveModel() {
		return effectiveModel;
	}

	/**
	 * @return the step
	 */
	public String getStep() {
		return step;
	}
}
