/*
 * Turns a computer system's JSON into identity, state and summary fields, and links it to its log
 * services, processors and memory collections. parse first copies the scalar keys and wraps the
 * nested objects (status, processor and memory summaries, boot). Next it reads each collection's
 * @odata.id and builds a root object for it with the same client. Last it looks for an OEM reset
 * action and keeps that action's target, or an empty string when the action is absent.
 */
package com.velvera.smcredfish4j.data.systems;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.constnts.odatakey.systems.SystemsKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.data.attr.systems.Boot;
import com.velvera.smcredfish4j.data.attr.systems.MemorySummary;
import com.velvera.smcredfish4j.data.attr.systems.ProcessorSummary;
import com.velvera.smcredfish4j.data.list.systems.MemoryRoot;
import com.velvera.smcredfish4j.data.list.systems.ProcessorsRoot;
import com.velvera.smcredfish4j.data.systems.logservices.LogServicesRoot;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This carry information about the systems.
 * Convert Json into systems information.
 */
public class System extends BasicData implements SystemsKey, GeneralKey, MemberKey, BasicKey {

    /**
     * Within this class the simple name System means this class, not java.lang.System, so any use
     * of the standard class must be written fully qualified.
     */
    private static final Log logger = LogFactory.getLog(System.class);

    private Status status;

    private String serialNumber;
    private String partNumber;

    private String systemType;
    private String biosVersion;
    private String manufacturer;
    private String model;
    private String sku;
    private String uuid;

    private ProcessorSummary processorSummary;
    private MemorySummary memorySummary;

    private String indicatorLed;
    private String powerState;

    private Boot boot;

    private String logServicesODataId;
    private LogServicesRoot logServicesRoot;

    private String processorsODataId;
    private ProcessorsRoot processorsRoot;

    private String memoryODataId;

    private String accycleTarget;

    private MemoryRoot memoryRoot;

    public System(AuthClient client, String odataId) throws NullClientException {
        super(client, odataId);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {

        status = new Status(jsonData.getObject(STATUS));
        serialNumber = jsonData.getString(SERIAL_NUMBER);
        partNumber = jsonData.getString(PART_NUMBER);

        systemType = jsonData.getString(SYSTEM_TYPE);
        biosVersion = jsonData.getString(BIOS_VERSION);
        manufacturer = jsonData.getString(MANUFACTURER);
        model = jsonData.getString(MODEL);
        sku = jsonData.getString(SKU);
        uuid = jsonData.getString(UUID);

        processorSummary = new ProcessorSummary(jsonData.getObject(PROCESSOR_SUMMARY));
        memorySummary = new MemorySummary(jsonData.getObject(MEMORY_SUMMARY));

        indicatorLed = jsonData.getString(INDICATOR_LED);
        powerState = jsonData.getString(POWER_STATE);

        boot = new Boot(jsonData.getObject(BOOT));

        // The three roots are built in order: log services, then processors, then memory. A
        // NullClientException from any constructor skips the rest of the block. So if the log
        // services root fails, its link has already been set, but this parse does not assign the
        // processors or memory fields. The exception is logged and printed, and parsing continues
        // with the actions.
        try {
            logServicesODataId = jsonData.getObject("LogServices").getString("@odata.id");
            logServicesRoot = new LogServicesRoot(client, logServicesODataId);

            processorsODataId = jsonData.getObject(PROCESSORS).getString("@odata.id");
            processorsRoot = new ProcessorsRoot(client, processorsODataId);

            memoryODataId = jsonData.getObject(MEMORY).getString("@odata.id");
            memoryRoot = new MemoryRoot(client, memoryODataId);
        } catch (NullClientException e) {
            logger.error(e);
            e.printStackTrace();
        }

        // Reset before the lookup so that a payload without the action yields "" instead of a
        // target kept from an earlier parse.
        accycleTarget = "";
        // Each level (Actions, then Oem, then the reset extension) is checked for null, so a
        // missing level at any depth leaves the target as the empty string.
        JsonObjectWrapper actions = jsonData.getObject(ACTIONS);
        if (actions != null) {
            JsonObjectWrapper oem = actions.getObject(OEM);
            if (oem != null) {
                JsonObjectWrapper oemSystemExtensions = oem.getObject("#OemSystemExtensions.Reset");
                if (oemSystemExtensions != null) {
                    accycleTarget = oemSystemExtensions.getString(TARGET);
                }
            }
        }
    }

    public Status getStatus() {
        return status;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getSystemType() {
        return systemType;
    }

    public String getBiosVersion() {
        return biosVersion;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getSku() {
        return sku;
    }

    public String getUuid() {
        return uuid;
    }

    public ProcessorSummary getProcessorSummary() {
        return processorSummary;
    }

    public MemorySummary getMemorySummary() {
        return memorySummary;
    }

    public String getIndicatorLed() {
        return indicatorLed;
    }

    public String getPowerState() {
        return powerState;
    }

    public Boot getBoot() {
        return boot;
    }

    public String getProcessorsODataId() {
        return processorsODataId;
    }

    public String getMemoryODataId() {
        return memoryODataId;
    }

    public String getAccycleTarget() {
        return accycleTarget;
    }

    public LogServicesRoot getLogServicesRoot() {
        return logServicesRoot;
    }

    public ProcessorsRoot getProcessorsRoot() {
        return processorsRoot;
    }

    public MemoryRoot getMemoryRoot() {
        return memoryRoot;
    }
}
