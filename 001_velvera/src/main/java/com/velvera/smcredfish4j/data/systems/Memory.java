/*
 * Maps one memory module's JSON into flat fields: locator, device type, error correction, speed,
 * capacity, serial number, part number and manufacturer. The parse override copies each value by
 * key in a single pass, with no defaults or checks, and the getters return the fields exactly as
 * stored. Every field is null until parse has run.
 */
package com.velvera.smcredfish4j.data.systems;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.systems.MemoryKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * This carry information about the Memory (Memory/1,2,3...).
 * Convert Json into memory information.
 */
public class Memory extends BasicData implements MemoryKey, GeneralKey {

    private String deviceLocator;
    private String memoryDeviceType;
    private String errorCorrection;

    /**
     * These are boxed Integer fields rather than int, so speed and capacity can hold null, which a
     * primitive field could not.
     */
    private Integer operatingSpeedMhz;
    private Integer capacityMiB;
    private String serialNumber;
    private String partNumber;
    private String manufacturer;


    public Memory(AuthClient client, String odataId) throws NullClientException {
        super(client, odataId);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        deviceLocator = jsonData.getString(DEVICE_LOCATOR);
        memoryDeviceType = jsonData.getString(MEMORY_DEVICE_TYPE);
        errorCorrection = jsonData.getString(ERROR_CORRECTION);

        operatingSpeedMhz = jsonData.getInteger(OPERATING_SPEED_MHZ);
        // Stored unchanged, with no unit conversion: a payload value of 16384 is returned as 16384
        // by getCapacityMiB.
        capacityMiB = jsonData.getInteger(CAPACITY_MIB);
        serialNumber = jsonData.getString(SERIAL_NUMBER);
        partNumber = jsonData.getString(PART_NUMBER);
        manufacturer = jsonData.getString(MANUFACTURER);
    }

    public String getDeviceLocator() {
        return deviceLocator;
    }

    public String getMemoryDeviceType() {
        return memoryDeviceType;
    }

    public String getErrorCorrection() {
        return errorCorrection;
    }

    public Integer getOperatingSpeedMhz() {
        return operatingSpeedMhz;
    }

    public Integer getCapacityMiB() {
        return capacityMiB;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getManufacturer() {
        return manufacturer;
    }
}
