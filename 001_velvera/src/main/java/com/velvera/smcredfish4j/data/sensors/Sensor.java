/*
 * Turns one sensor's JSON into a status object plus two vendor-specific values read from the
 * nested Oem.Velvera block. The parse override fills the fields, and the two OEM getters turn a
 * null or empty value into "N/A", so callers never get null from them.
 */
package com.velvera.smcredfish4j.data.sensors;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * This carry information about the Sensor.
 * Convert Json into sensor information.
 */
public class Sensor extends BasicData implements GeneralKey, BasicKey {

    private Status status;

    /**
     * Both OEM fields start empty, so when the payload has no Oem.Velvera block the getters
     * report "N/A".
     */
    private String oemSensorNumber = "";
    private String oemSensorValue = "";

    public Sensor(AuthClient client, String odataId) throws NullClientException {
        super(client, odataId);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {

        // Status is rebuilt from the STATUS object on every parse, whether or not the OEM block is
        // present.
        status = new Status(jsonData.getObject(STATUS));

        if (jsonData.contains(OEM)) {
            JsonObjectWrapper oem = jsonData.getObject(OEM);
            if (oem.contains(VELVERA)) {
                JsonObjectWrapper oemVelvera = oem.getObject(VELVERA);

                // The sensor number arrives as an integer and is stored as text; when the key is
                // absent, the placeholder is written here directly rather than left empty.
                if (oemVelvera.contains(SENSOR_NUMBER)) {
                    oemSensorNumber = oemVelvera.getInteger(SENSOR_NUMBER).toString();
                } else {
                    oemSensorNumber = "N/A";
                }

                // If this yields null or an empty string, getOemSensorValue reports "N/A" instead.
                oemSensorValue = oemVelvera.getString(SENSOR_VALUE);

            }
        }

    }

    public Status getStatus() {
        return status;
    }

    public String getOemSensorNumber() {
        if (oemSensorNumber != null && !oemSensorNumber.isEmpty()) {
            return oemSensorNumber;
        } else {
            return "N/A";
        }
    }

    public String getOemSensorValue() {
        if (oemSensorValue != null && !oemSensorValue.isEmpty()) {
            return oemSensorValue;
        } else {
            return "N/A";
        }
    }


}
