/*
 * Holds one power supply entry of a chassis, built from a JSON object handed to the constructor.
 * parse copies identity text (member id, model, type, serial number, firmware version), wraps the
 * nested status object, and reads three readings as Doubles. The getters return the parsed values
 * unchanged.
 */
package com.velvera.smcredfish4j.data.power;

import com.velvera.smcredfish4j.basic.BasicReadyData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.constnts.odatakey.chassis.PowerSupplyKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * Class to represent Chassis's power supplies data
 *
 */
public class PowerSupplies extends BasicReadyData implements PowerSupplyKey, MemberKey, GeneralKey {

    private String memberId;
    private Status status;
    private String model;
    private String powerSupplyType;
    private String serialNumber;
    /**
     * The three readings are boxed Doubles, so each can hold null where a primitive could not.
     */
    private Double lineInputVoltage;
    private Double lastPowerOutputWatts;
    private Double powerCapacityWatts;
    private String firmwareVersion;

    public PowerSupplies(AuthClient client, JsonObjectWrapper jsonData) throws NullClientException {
        super(client, jsonData);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonObjectWrapper) {

        // The member id is read with a literal key, while the other fields use constants from the
        // implemented key interfaces.
        this.memberId = jsonObjectWrapper.getString("MemberId");
        this.status = new Status(jsonObjectWrapper.getObject(GeneralKey.STATUS));
        this.model = jsonObjectWrapper.getString(MODEL);
        this.powerSupplyType = jsonObjectWrapper.getString(POWER_SUPPLY_TYPE);
        this.serialNumber = jsonObjectWrapper.getString(SERIAL_NUMBER);
        this.lineInputVoltage = jsonObjectWrapper.getDouble(LINE_INPUT_VOLTAGE);
        this.lastPowerOutputWatts = jsonObjectWrapper.getDouble(LAST_POWER_OUTPUT_WATTS);
        this.powerCapacityWatts = jsonObjectWrapper.getDouble(POWER_CAPACITY_WATTS);
        this.firmwareVersion = jsonObjectWrapper.getString(FIRMWARE_VERSION);
    }

    public String getMemberId() {
        return this.memberId;
    }

    public Status getStatus() {
        return status;
    }

    public String getModel() {
        return model;
    }

    public String getPowerSupplyType() {
        return powerSupplyType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public Double getLineInputVoltage() {
        return lineInputVoltage;
    }

    public Double getLastPowerOutputWatts() {
        return lastPowerOutputWatts;
    }

    public Double getPowerCapacityWatts() {
        return powerCapacityWatts;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }
}
