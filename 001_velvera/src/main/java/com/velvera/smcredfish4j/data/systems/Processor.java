/*
 * Turns one processor's JSON into fields for socket, vendor, model, speed, core and thread counts,
 * type, architecture and instruction set, plus two nested objects. The parse override reads the
 * scalar keys straight into fields, then wraps the STATUS and PROCESSOR_ID sub-objects in Status
 * and ProcessorId. The getters hand back what parse stored, and every field is null until parse
 * runs.
 */
package com.velvera.smcredfish4j.data.systems;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.systems.ProcessorKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.data.attr.systems.ProcessorId;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * This carry information about the Processor (Processor/1,2,3...).
 * Convert Json into processor information.
 */
public class Processor extends BasicData implements ProcessorKey, GeneralKey {

    private String socket;
    private String manufacturer;
    private String model;

    /**
     * These boxed Integer fields start as null, not 0, so before parse runs a caller cannot
     * mistake them for real counts of zero.
     */
    private Integer maxSpeedMHz;
    private Integer totalCores;
    private Integer totalThreads;

    private String processorType;
    private String processorArchitecture;
    private String instructionSet;

    private Status status;
    private ProcessorId processorId;


    public Processor(AuthClient client, String odataId) throws NullClientException {
        super(client, odataId);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        socket = jsonData.getString(SOCKET);
        manufacturer = jsonData.getString(MANUFACTURER);
        model = jsonData.getString(MODEL);

        maxSpeedMHz = jsonData.getInteger(MAX_SPEED_MHZ);
        totalCores = jsonData.getInteger(TOTAL_CORES);
        totalThreads = jsonData.getInteger(TOTAL_THREADS);

        processorType = jsonData.getString(PROCESSOR_TYPE);
        processorArchitecture = jsonData.getString(PROCESSOR_ARCHITECUTRE);
        instructionSet = jsonData.getString(INSTRUCTION_SET);

        // Each parse builds fresh Status and ProcessorId wrappers from the nested objects, so a
        // later parse replaces the earlier ones instead of updating them; the getters return these
        // same instances.
        status = new Status(jsonData.getObject(STATUS));
        processorId = new ProcessorId(jsonData.getObject(PROCESSOR_ID));
    }

    public String getSocket() {
        return socket;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public Integer getMaxSpeedMHz() {
        return maxSpeedMHz;
    }

    public Integer getTotalCores() {
        return totalCores;
    }

    public Integer getTotalThreads() {
        return totalThreads;
    }

    public String getProcessorType() {
        return processorType;
    }

    public String getProcessorArchitecture() {
        return processorArchitecture;
    }

    public String getInstructionSet() {
        return instructionSet;
    }

    public Status getStatus() {
        return status;
    }

    public ProcessorId getProcessorId() {
        return processorId;
    }
}
