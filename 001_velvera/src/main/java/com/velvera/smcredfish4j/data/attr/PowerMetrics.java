/*
 * Holds the interval and the minimum, maximum and average consumed watts of a power control entry.
 * parse reads them from the JSON passed to the constructor; the fields are boxed types with no
 * setters.
 */
package com.velvera.smcredfish4j.data.attr;

import com.velvera.smcredfish4j.constnts.odatakey.chassis.PowerMetricsKey;
import com.velvera.smcredfish4j.data.attr.required.RequiredAttr;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The PowerMetrics of a PowerControl entry.
 */
public class PowerMetrics extends RequiredAttr implements PowerMetricsKey {

	private static final long serialVersionUID = 3318514606407217164L;

	/**
	 * These fields have no initializers: if RequiredAttr's constructor runs parse, an initializer
	 * here would run afterwards and overwrite the parsed value.
	 */
	private Integer intervalInMin;

	private Double minConsumedWatts;

	private Double maxConsumedWatts;

	private Double averageConsumedWatts;

	public PowerMetrics(JsonObjectWrapper jsonData) {
		super(jsonData);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		intervalInMin = jsonData.getInteger(INTERVAL_IN_MIN);
		minConsumedWatts = jsonData.getDouble(MIN_CONSUMED_WATTS);
		maxConsumedWatts = jsonData.getDouble(MAX_CONSUMED_WATTS);
		averageConsumedWatts = jsonData.getDouble(AVERAGE_CONSUMED_WATTS);
	}

	public Integer getIntervalInMin() {
		return intervalInMin;
	}

	public Double getMinConsumedWatts() {
		return minConsumedWatts;
	}

	public Double getMaxConsumedWatts() {
		return maxConsumedWatts;
	}

	public Double getAverageConsumedWatts() {
		return averageConsumedWatts;
	}
}
