package com.velvera.smcredfish4j.data.chassis;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.chassis.ThermalKey;
import com.velvera.smcredfish4j.data.list.chassis.FansList;
import com.velvera.smcredfish4j.data.list.chassis.TemperaturesList;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * The {@code Thermal} class
 */
public class Thermal extends BasicData implements ThermalKey {

	/**
	 * Both lists stay null until parse runs and are replaced on each parse.
	 */
	private TemperaturesList temperaturesList;

	private FansList fansList;

	/**
	 * Instantiates a new thermal.
	 *
	 * @param client   the client
	 * @param odataId the o data id
	 * @throws NullClientException 
	 */
	public Thermal(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		// Temperatures and Fans come from this one resource; each list gets the client along with
		// its JSON array.
		temperaturesList = new TemperaturesList(client, jsonData.getArray("Temperatures"));

		fansList = new FansList(client, jsonData.getArray("Fans"));
	}

	/**
	 * @return the temperaturesList
	 */
	public TemperaturesList getTemperaturesList() {
		return temperaturesList;
	}

	/**
	 * @return the fansList
	 */
	public FansList getFansList() {
		return fansList;
	}

}
