/*
 * Holds one entry of a chassis power control array, built from a JSON object handed to the
 * constructor rather than from a URI. parse copies the member id and consumed watts, and wraps the
 * nested status and metrics objects in their own attribute types.
 */
package com.velvera.smcredfish4j.data.power;

import com.velvera.smcredfish4j.basic.BasicReadyData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.constnts.odatakey.chassis.PowerControlKey;
import com.velvera.smcredfish4j.data.attr.PowerMetrics;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * Class to represent Chassis's power control data
 *
 */
public class PowerControl extends BasicReadyData implements MemberKey, GeneralKey, PowerControlKey {

    private String memberId;
    private Status status;
    /**
     * The boxed Double can hold null, unlike a primitive double.
     */
    private Double powerConsumedWatts;
    private PowerMetrics powerMetrics;

    public PowerControl(AuthClient client, JsonObjectWrapper jsonData) throws NullClientException {
        super(client, jsonData);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonObjectWrapper) {

        this.memberId = jsonObjectWrapper.getString("MemberId");
        // Status and PowerMetrics are given the nested objects exactly as getObject returns them,
        // and they do their own reading of those objects.
        this.status = new Status(jsonObjectWrapper.getObject(GeneralKey.STATUS));
        this.powerConsumedWatts = jsonObjectWrapper.getDouble(POWER_CONSUMED_WATTS);
        this.powerMetrics = new PowerMetrics(jsonObjectWrapper.getObject(POWER_METRICS));
    }


    public String getMemberId() {
        return this.memberId;
    }

    public Status getStatus() {
        return status;
    }

    public Double getPowerConsumedWatts() {
        return powerConsumedWatts;
    }

    public PowerMetrics getPowerMetrics() {
        return powerMetrics;
    }
}
