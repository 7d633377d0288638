/*
 * Exposes REST endpoints under /rest that register BMC login details for a host, report that
 * login's license status, send control actions (UID LED, intrusion reset, power, manager reset,
 * BIOS and firmware update) and fetch data by entry name. Every handler first resolves the host
 * from the gateway credential headers through getHost, then builds a RetrievalParams from the
 * credentials' objectId for the retrieval classes to act on. bmc and loginCheck share licenseList,
 * a per-objectId cache of passing product-key results, and a passing bmc call also starts
 * background MEL and HEL log reads. Exceptions that escape a handler reach handleException.
 */
package com.velvera.vcplugin.controllers;

import com.velvera.vcplugin.configuration.BMCConfiguration;
import com.velvera.vcplugin.gateway.GatewayCredentials;
import com.velvera.vcplugin.model.BMC;
import com.velvera.vcplugin.model.Host;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.CheckProductKey;
import com.velvera.vcplugin.services.HostService;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;
import com.velvera.vcplugin.services.retrieval.account.AccountRetrieval;
import com.velvera.vcplugin.services.retrieval.chassis.ChassisRetrieval;
import com.velvera.vcplugin.services.retrieval.chassis.ChassisUIDControl;
import com.velvera.vcplugin.services.retrieval.chassis.IntrusionSensorReset;
import com.velvera.vcplugin.services.retrieval.chassis.SensorRetrieval;
import com.velvera.vcplugin.services.retrieval.maintenace.FruRetrieval;
import com.velvera.vcplugin.services.retrieval.maintenace.MaintenaceBIOSUpdate;
import com.velvera.vcplugin.services.retrieval.maintenace.MaintenaceFirmwareUpdate;
import com.velvera.vcplugin.services.retrieval.managers.ManagersRetrieval;
import com.velvera.vcplugin.services.retrieval.managers.log.ClearLogs;
import com.velvera.vcplugin.services.retrieval.managers.log.LogEntriesRetrieval;
import com.velvera.vcplugin.services.retrieval.managers.log.LogRetrieval;
import com.velvera.vcplugin.services.retrieval.managers.log.ViewLogs;
import com.velvera.vcplugin.services.retrieval.systems.SystemPowerControl;
import com.velvera.vcplugin.services.retrieval.systems.SystemsRetrieval;
import com.velvera.vcplugin.store.HELStore;
import com.velvera.vcplugin.store.MELStore;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.Validate;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest")
public class DataAccessController {

    /**
     * Response keys shared by bmc and loginCheck: the result key holds RECORD_YES or RECORD_NO,
     * and the error key is filled only alongside RECORD_NO.
     */
    private static final String KEY_LOGIN_RECORD_RESULT = "keyLoginRecordResult";
    private static final String KEY_LOGIN_RECORD_ERROR = "keyLoginRecordError";
    private static final String HOST_NOT_FOUND_MESSAGE = "Host not found";
    private static final String RECORD_YES = "Y";
    private static final String RECORD_NO = "N";
    private static final Log logger = LogFactory.getLog(DataAccessController.class);
    // Record pass license key
    private ConcurrentHashMap<String, String> licenseList = new ConcurrentHashMap<>();
    /**
     * Source of the host list that getHost scans again on every request.
     */
    private final HostService vcenterInfoService;

    public DataAccessController(final HostService vcenterInfoService) {
        this.vcenterInfoService = vcenterInfoService;
    }

    /**
     * Returns the first host whose id equals the credentials' objectId, or null when the objectId
     * is null, empty or whitespace-only, or matches no host; callers turn null into an exception
     * through Validate.notNull.
     */
    private Host getHost(final GatewayCredentials credentials) {
        if (credentials.objectId == null || credentials.objectId.trim().equals("")) {
            return null;
        }
        List<Host> hosts = vcenterInfoService.retrieveAllHosts();

        logger.info("Object Id: " + credentials.objectId);
        for(Host host : hosts) {
            logger.info("Host Id: " + host.getId());
            if (host.getId().equals(credentials.objectId)) {
                return host;
            }
        }
        return null;
    }

    /**
     * Names accepted by the entry parameter of getProperties, also reused as the keys under which
     * odata ids are stored in RetrievalParams.
     */
    public enum EntryType {
        SENSOR("sensor"),
        FRU_INFO("fruInfo"),
        CHASSIS("chassis"),
        SYSTEMS("systems"),
        MANAGERS("managers"),
        MEL("mel"),
        VIEW_MEL("viewmel"),
        REFRESH_MEL("refreshmel"),
        CLEAR_MEL("clearmel"),
        HEL("hel"),
        VIEW_HEL("viewhel"),
        REFRESH_HEL("refreshhel"),
        CLEAR_HEL("clearhel"),
        ACCOUNT("account");

        private String id;

        EntryType(String id) {
            this.id = id;
        }

        /**
         * Linear scan over values(); matching is exact and case-sensitive, so "Sensor" or a null
         * id returns null rather than throwing.
         */
        public static EntryType getById(String id) {
            EntryType entry = null;
            for (EntryType _entry : EntryType.values()) {
                if (_entry.getId().equals(id)) {
                    entry = _entry;
                    break;
                }
            }
            return entry;
        }

        public String getId() {
            return this.id;
        }
    }

    /**
     * Stores BMC login details for the host and checks its product key; failures after the host
     * lookup come back as a normal response with RECORD_NO and the exception message instead of an
     * error status.
     */
    @PostMapping(value = "/bmc", produces = MediaType.APPLICATION_JSON_VALUE)
    public Map<String, Object> bmc(HttpServletRequest request, HttpServletResponse response, @RequestBody Map<String, String> data) {
        GatewayCredentials credentials = GatewayCredentials.fromRequestHeaders(request);
        final Host host = getHost(credentials);
        // This check sits outside the try, so an unknown host throws NullPointerException with the
        // not-found message and is answered by handleException with status 500.
        Validate.notNull(host, HOST_NOT_FOUND_MESSAGE, HttpStatus.NOT_FOUND);
        Map<String, Object> propsMap = new HashMap<>();
        try {

            // Validation runs inside the try so missing or empty fields become a RECORD_NO
            // response carrying the validation message.
            this.validateBmcRequest(data);
            String bmcIp = data.get("address");
            String bmcUsername = data.get("username");
            String bmcPassword = data.get("password");
            String index = credentials.objectId;

            // Contacts the BMC with the submitted credentials; the result is a ";"-separated
            // string whose second field names the outcome.
            String result = CheckProductKey.check(bmcIp, bmcUsername, bmcPassword);
            this.processCheckProductKeyResult(result, credentials, propsMap, bmcIp, bmcUsername, bmcPassword, index);
        } catch (Exception ex) {
            propsMap.put(KEY_LOGIN_RECORD_RESULT, RECORD_NO);
            propsMap.put(KEY_LOGIN_RECORD_ERROR, ex.getMessage());
        }

        return propsMap;
    }

    /**
     * Validate.notEmpty already throws NullPointerException for a null value and
     * IllegalArgumentException for "", so the first failing field decides the message; a value of
     * only spaces passes, since notEmpty checks length only.
     */
    private void validateBmcRequest(Map<String, String> data) {
        String bmcIp = data.get("address");
        String bmcUsername = data.get("username");
        String bmcPassword = data.get("password");

        Validate.notEmpty(bmcIp, "BMC IP address is empty", HttpStatus.BAD_REQUEST);
        Validate.notNull(bmcIp, "BMC IP address is null", HttpStatus.BAD_REQUEST);
        Validate.notEmpty(bmcUsername, "BMC username is empty", HttpStatus.BAD_REQUEST);
        Validate.notNull(bmcUsername, "BMC username is null", HttpStatus.BAD_REQUEST);
        Validate.notEmpty(bmcPassword, "BMC password is empty", HttpStatus.BAD_REQUEST);
        Validate.notNull(bmcPassword, "BMC password is null", HttpStatus.BAD_REQUEST);
    }

    /**
     * Branches on the second ";" field of result: "pass" saves the login, caches the result and
     * starts log reads; anything else only fills the error message. A result with no ";" throws
     * ArrayIndexOutOfBoundsException, which bmc's catch turns into RECORD_NO.
     */
    private void processCheckProductKeyResult(String result, GatewayCredentials credentials, Map<String, Object> propsMap, String bmcIp, String bmcUsername, String bmcPassword, String index) {
        if ("pass".equals(result.split(";")[1])) {
            BMC loginInfo = new BMC(credentials.objectId);
            loginInfo.setUsername(bmcUsername);
            loginInfo.setPassword(bmcPassword);
            loginInfo.setAddress(bmcIp);

            // Saved under objectId; getResult later reads this same entry back through
            // BMCConfiguration.get when licenseList has no cached result.
            BMCConfiguration.put(loginInfo);
            propsMap.put(KEY_LOGIN_RECORD_RESULT, RECORD_YES);
            // Caching the passing result lets later loginCheck calls answer without contacting the
            // BMC again; only passing results are stored here.
            licenseList.put(index, result);
            RetrievalParams retrievalParams = new RetrievalParams(credentials.objectId);
            this.startLogRetrievalTasks(bmcIp, retrievalParams);
        } else {
            this.handleCheckProductKeyError(result, propsMap);
        }
    }

    /**
     * Starts MEL and HEL reads only for the log whose store reports status "X" for this BMC
     * address; each log is handled independently, so one, both or neither may start.
     */
    private void startLogRetrievalTasks(String bmcIp, RetrievalParams retrievalParams) {
        if ("X".equals(MELStore.getReadingStatus(bmcIp))) {
            LogRetrieval mel = new LogRetrieval(retrievalParams);
            if (mel != null) {
                try {
                    // The synchronous retrieve comes first because it supplies the log entry odata
                    // id the background reader needs; a failure is only logged, and the id is
                    // still read from the retrieval object afterwards.
                    mel.retrieve();
                } catch (final Exception ex) {
                    logger.error("Failed to retrieve MEL", ex);
                }

                String odataId = mel.getLogEntryODataId();
                // Stored under the refresh-mel key, which is the same key getProperties uses for a
                // REFRESH_MEL request.
                retrievalParams.setOdataId(EntryType.REFRESH_MEL.getId(), odataId);
                final FutureTask<Boolean> readLogs = new FutureTask<>(new LogEntriesRetrieval(retrievalParams));
                final Thread thread = new Thread(readLogs);
                // The thread is never joined and the FutureTask result is never read, so the
                // request returns while the entries are still being read.
                thread.start();
            }
        }

        // Same steps as MEL on the same RetrievalParams; the HEL id goes under the refresh-hel
        // key, so the two ids do not overwrite each other.
        if ("X".equals(HELStore.getReadingStatus(bmcIp))) {
            com.velvera.vcplugin.services.retrieval.systems.log.LogRetrieval hel = new com.velvera.vcplugin.services.retrieval.systems.log.LogRetrieval(retrievalParams);
            if (hel != null) {
                try {
                    hel.retrieve();
                } catch (final Exception ex) {
                    logger.error("Failed to retrieve HEL", ex);
                }

                String odataId = hel.getLogEntryODataId();
                retrievalParams.setOdataId(EntryType.REFRESH_HEL.getId(), odataId);
                final FutureTask<Boolean> readHELs = new FutureTask<>(new com.velvera.vcplugin.services.retrieval.systems.log.LogEntriesRetrieval(retrievalParams));
                final Thread thread = new Thread(readHELs);
                thread.start();
            }
        }
    }

    /**
     * Every branch sets RECORD_NO; only the message differs by the second ";" field, and any
     * unlisted value gives "Unknown Error.".
     */
    private void handleCheckProductKeyError(String result, Map<String, Object> propsMap) {
        String errorType = result.split(";")[1];
        switch (errorType) {
            case "nokey":
                propsMap.put(KEY_LOGIN_RECORD_RESULT, RECORD_NO);
                propsMap.put(KEY_LOGIN_RECORD_ERROR, "DCMS license key is required.");
                break;
            case "lockup":
                propsMap.put(KEY_LOGIN_RECORD_RESULT, RECORD_NO);
                propsMap.put(KEY_LOGIN_RECORD_ERROR, "The account was locked up. Please wait until the account is unlocked.");
                break;
            case "unauthorized":
                propsMap.put(KEY_LOGIN_RECORD_RESULT, RECORD_NO);
                propsMap.put(KEY_LOGIN_RECORD_ERROR, "Login failed, please check username or password.");
                break;
            default:
                propsMap.put(KEY_LOGIN_RECORD_RESULT, RECORD_NO);
                propsMap.put(KEY_LOGIN_RECORD_ERROR, "Unknown Error.");
                break;
        }
    }

    /**
     * Reports whether the host's stored BMC login passes the product-key check, using the cached
     * result when one exists.
     */
    @GetMapping(value = "/logincheck", produces = MediaType.APPLICATION_JSON_VALUE)
    public Map<String, Object> loginCheck(HttpServletRequest request, HttpServletResponse response) {
        GatewayCredentials credentials = GatewayCredentials.fromRequestHeaders(request);
        final Host host = getHost(credentials);
        Validate.notNull(host, HOST_NOT_FOUND_MESSAGE, HttpStatus.NOT_FOUND);
        Map<String, Object> propsMap = new HashMap<>();

        try {
            String index = credentials.objectId;
            String result = getResult(index, credentials);
            this.processResult(propsMap, credentials, result);
            
        } catch (Exception ex) {
            propsMap.put(KEY_LOGIN_RECORD_RESULT, RECORD_NO);
            propsMap.put(KEY_LOGIN_RECORD_ERROR, ex.getMessage());
        }

        return propsMap;
    }

    /**
     * Returns the cached result for index if present; otherwise checks the stored login, returning
     * a locally built "-1;reason" string when data is missing so processResult can read the reason
     * from field 1 exactly as it does for a BMC result.
     */
    private String getResult(String index, GatewayCredentials credentials) {
        String result = "";
        if (licenseList.containsKey(index)) {
            result = licenseList.get(index);
        } else {
            // Example: a host never registered through bmc has no entry, so the result is
            // "-1;empty_login_info" and the response error becomes "Login data is empty.".
            BMC loginInfo = BMCConfiguration.get(credentials.objectId);
            if (loginInfo == null) {
                return "-1;empty_login_info";
            }

            String bmcIp = loginInfo.getAddress();
            if (bmcIp == null || bmcIp.trim().equals("")) {
                return "-1;empty_ip";
            }

            String bmcUsername = loginInfo.getUsername();
            String bmcPassword = loginInfo.getPassword();
            // Unlike validateBmcRequest, whitespace-only values count as empty here.
            if (bmcUsername == null || bmcUsername.trim().equals("") || bmcPassword == null || bmcPassword.trim().equals("")) {
                return "-1;empty_username_password";
            }

            result = CheckProductKey.check(bmcIp, bmcUsername, bmcPassword);
        }
        return result;
    }

    /**
     * Maps the second ";" field to the response; a "pass" result is cached, so a later call is
     * answered from licenseList, and a cache hit simply stores the same value again.
     */
    private void processResult(Map<String, Object> propsMap, GatewayCredentials credentials, String result) {
        if ("pass".equals(result.split(";")[1])) {
            propsMap.put(KEY_LOGIN_RECORD_RESULT, RECORD_YES);
            licenseList.put(credentials.objectId, result);
        } else if ("nokey".equals(result.split(";")[1])) {
            propsMap.put(KEY_LOGIN_RECORD_RESULT, RECORD_NO);
            propsMap.put(KEY_LOGIN_RECORD_ERROR, "DCMS license key is required.");
        } else if ("lockup".equals(result.split(";")[1])) {
            propsMap.put(KEY_LOGIN_RECORD_RESULT, RECORD_NO);
            propsMap.put(KEY_LOGIN_RECORD_ERROR, "The account was locked up. Please wait until the account is unlocked.");
        } else if ("unauthorized".equals(result.split(";")[1])) {
            propsMap.put(KEY_LOGIN_RECORD_RESULT, RECORD_NO);
            propsMap.put(KEY_LOGIN_RECORD_ERROR, "Login failed, please check username or password.");
        } else if ("empty_login_info".equals(result.split(";")[1])) {
            propsMap.put(KEY_LOGIN_RECORD_RESULT, RECORD_NO);
            propsMap.put(KEY_LOGIN_RECORD_ERROR, "Login data is empty.");
        } else if ("empty_ip".equals(result.split(";")[1])) {
            propsMap.put(KEY_LOGIN_RECORD_RESULT, RECORD_NO);
            propsMap.put(KEY_LOGIN_RECORD_ERROR, "BMC IP address is empty.");
        } else if ("empty_username_password".equals(result.split(";")[1])) {
            propsMap.put(KEY_LOGIN_RECORD_RESULT, RECORD_NO);
            propsMap.put(KEY_LOGIN_RECORD_ERROR, "BMC username or password is empty.");
        } else {
            propsMap.put(KEY_LOGIN_RECORD_RESULT, RECORD_NO);
            propsMap.put(KEY_LOGIN_RECORD_ERROR, "Unknown Error.");
        }
    }

    /**
     * Turns the chassis UID LED on for "Blinking" or off for "Off" and returns the result map from
     * ChassisUIDControl.
     */
    @PostMapping(value = "/bmc/uid", produces = MediaType.APPLICATION_JSON_VALUE)
    public Map<String, Object> bmcUID(@RequestBody final Map<String, String> data, final HttpServletRequest request) throws Exception {
        GatewayCredentials credentials = GatewayCredentials.fromRequestHeaders(request);
        final Host host = getHost(credentials);
        Validate.notNull(host, HOST_NOT_FOUND_MESSAGE, HttpStatus.NOT_FOUND);

        // Stays the response, an empty map, when IndicatorLED is any other value.
        Map<String, Object> propsMap = new TreeMap<>();
        RetrievalParams params = new RetrievalParams(credentials.objectId);

        String indicatorLED = data.get("IndicatorLED");
        // A missing IndicatorLED key makes the switch throw NullPointerException, which
        // handleException answers with status 500.
        switch(indicatorLED) {
            case "Blinking":
                propsMap = new ChassisUIDControl(params).uidOn();
                break;
            case "Off":
                propsMap = new ChassisUIDControl(params).uidOff();
                break;
        }

        return propsMap;
    }

    @PostMapping(value = "/bmc/chassis_reset", produces = MediaType.APPLICATION_JSON_VALUE)
    public Map<String, Object> bmcIntrusionReset(@RequestBody final Map<String, String> data, final HttpServletRequest request) throws Exception {
        GatewayCredentials credentials = GatewayCredentials.fromRequestHeaders(request);
        final Host host = getHost(credentials);
        Validate.notNull(host, HOST_NOT_FOUND_MESSAGE, HttpStatus.NOT_FOUND);

        RetrievalParams params = new RetrievalParams(credentials.objectId);
        return new IntrusionSensorReset(params).reset();
    }

    @PostMapping(value = "/bmc/system_reset", produces = MediaType.APPLICATION_JSON_VALUE)
    public Map<String, Object> bmcPowerControl(@RequestBody final Map<String, String> data, final HttpServletRequest request) throws Exception {
        GatewayCredentials credentials = GatewayCredentials.fromRequestHeaders(request);
        final Host host = getHost(credentials);
        Validate.notNull(host, HOST_NOT_FOUND_MESSAGE, HttpStatus.NOT_FOUND);

        RetrievalParams params = new RetrievalParams(credentials.objectId);
        Map<String, Object> propsMap = new TreeMap<>();

        String resetType = data.get("ResetType");
        // Maps the ResetType value to one SystemPowerControl action; for example OFF_ORDERLY calls
        // shutdown while OFF_IMMEDIATE calls forceOff.
        switch(SystemPowerControl.ResetType.fromValue(resetType)) {
            case RESET:
                propsMap = new SystemPowerControl(params).forceRestart();
                break;
            case OFF_IMMEDIATE:
                propsMap = new SystemPowerControl(params).forceOff();
                break;
            case OFF_ORDERLY:
                propsMap = new SystemPowerControl(params).shutdown();
                break;
            case ON:
                propsMap = new SystemPowerControl(params).forceOn();
                break;
            case CYCLE:
                propsMap = new SystemPowerControl(params).cycle();
                break;
            case ACCYCLE:
                propsMap = new SystemPowerControl(params).accycle();
                break;
        }

        return propsMap;
    }

    @PostMapping(value = "/bmc/manager_reset", produces = MediaType.APPLICATION_JSON_VALUE)
    public Map<String, Object> bmcUnitReset(@RequestBody final Map<String, String> data, final HttpServletRequest request) throws Exception {
        GatewayCredentials credentials = GatewayCredentials.fromRequestHeaders(request);
        final Host host = getHost(credentials);
        Validate.notNull(host, HOST_NOT_FOUND_MESSAGE, HttpStatus.NOT_FOUND);

        RetrievalParams params = new RetrievalParams(credentials.objectId);
        Map<String, Object> propsMap = new TreeMap<>();
        ManagersRetrieval manager = new ManagersRetrieval(params);
        if (manager != null) {
            // The retrieve runs before the reset; if it returns null the handler returns an empty
            // map and the reset is never sent.
            propsMap = manager.retrieve();
        }

        if (propsMap == null) {
            return new HashMap<>();
        }

        propsMap = manager.reset();
        return propsMap;
    }

    @PostMapping(value = "/bmc/update_bios", produces = MediaType.APPLICATION_JSON_VALUE)
    public Map<String, Object> bmcUpdateBIOS(@RequestBody final Map<String, String> data, final HttpServletRequest request) throws Exception {
        GatewayCredentials credentials = GatewayCredentials.fromRequestHeaders(request);
        final Host host = getHost(credentials);
        Validate.notNull(host, HOST_NOT_FOUND_MESSAGE, HttpStatus.NOT_FOUND);

        RetrievalParams params = new RetrievalParams(credentials.objectId);
        // Each field is passed on as given, and is null when the request body lacks that key.
        String preserveME = data.get("PreserveMV");
        String preserveNV = data.get("PreserveNV");
        String preserveSMB = data.get("PreserveSMB");
        String filePath = data.get("FilePath");

        SMCRedfishDeal vcplugin = null;
        vcplugin = new MaintenaceBIOSUpdate(params, preserveME, preserveNV, preserveSMB, filePath);
        Map<String, Object> propsMap = vcplugin.retrieve();

        // A null result from the update becomes an empty map so the response body is {} rather
        // than empty.
        if (propsMap == null) {
            return new HashMap<>();
        }

        return propsMap;
    }

    @PostMapping(value = "/bmc/update_fw", produces = MediaType.APPLICATION_JSON_VALUE)
    public Map<String, Object> bmcUpdateFW(@RequestBody final Map<String, String> data, final HttpServletRequest request) throws Exception {
        GatewayCredentials credentials = GatewayCredentials.fromRequestHeaders(request);
        final Host host = getHost(credentials);
        Validate.notNull(host, HOST_NOT_FOUND_MESSAGE, HttpStatus.NOT_FOUND);

        RetrievalParams params = new RetrievalParams(credentials.objectId);
        String preserveConfig = data.get("PreserveConfig");
        String preserveSDR = data.get("PreserveSDR");
        String filePath = data.get("FilePath");

        SMCRedfishDeal vcplugin = null;
        vcplugin = new MaintenaceFirmwareUpdate(params, preserveConfig, preserveSDR, filePath);
        // Same flow as the BIOS update, with the firmware-specific preserve options.
        Map<String, Object> propsMap = vcplugin.retrieve();

        if (propsMap == null) {
            return new HashMap<>();
        }

        return propsMap;
    }

    /**
     * Serves read and log-maintenance actions picked by entry; odataid is used only by the view,
     * refresh and clear log entries, and an unknown entry gives an empty map.
     */
    @GetMapping("/properties")
    public Map<String, Object> getProperties(@RequestParam(value = "entry", required = true) String entry, 
                                             @RequestParam(value = "privs", required = false) String privs,
                                             @RequestParam(value = "odataid", required = false) String odataId,
                                             @RequestParam(value = "params", required = false) String parameters,
                                             HttpServletRequest request) throws Exception {

        GatewayCredentials credentials = GatewayCredentials.fromRequestHeaders(request);
        final Host host = getHost(credentials);
        Validate.notNull(host, HOST_NOT_FOUND_MESSAGE, HttpStatus.NOT_FOUND);
        RetrievalParams params = new RetrievalParams(credentials.objectId);

        Map<String, Object> propsMap = null;
        SMCRedfishDeal vcplugin = null;

        EntryType entryType = EntryType.getById(entry);
        if (entryType == null) {
            propsMap = new HashMap<>();
            return propsMap;
        }

        switch (entryType) {
            case CHASSIS:
                // A constructor failure is only logged; vcplugin stays null and the response is an
                // empty map.
                try {
                    vcplugin = new ChassisRetrieval(params);
                } catch (Exception ex) {
                    logger.error("Failed to retrieve chassis information", ex);
                }
                break;
            case SENSOR:
                try {
                    vcplugin = new SensorRetrieval(params);
                } catch (Exception ex) {
                    logger.error("Failed to retrieve sensor information", ex);
                }
                break;
            case MANAGERS:
                vcplugin = new ManagersRetrieval(params);
                break;
            case MEL:
                vcplugin = new LogRetrieval(params);
                break;
            case HEL:
                vcplugin = new com.velvera.vcplugin.services.retrieval.systems.log.LogRetrieval(params);
                break;
            case VIEW_MEL:
                // The caller's odataid is stored under the entry's own key before the log viewer
                // is built from params.
                params.setOdataId(EntryType.VIEW_MEL.getId(), odataId);
                vcplugin = new ViewLogs(params);
                break;
            case VIEW_HEL:
                params.setOdataId(EntryType.VIEW_HEL.getId(), odataId);
                vcplugin = new com.velvera.vcplugin.services.retrieval.systems.log.ViewLogs(params);
                break;
            // Refresh only starts a background read and leaves vcplugin null, so the response is
            // an empty map returned before the read finishes.
            case REFRESH_MEL:
                params.setOdataId(EntryType.REFRESH_MEL.getId(), odataId);
                final FutureTask<Boolean> readLogs = new FutureTask<>(new LogEntriesRetrieval(params));
                final Thread thread = new Thread(readLogs);
                thread.start();
                break;
            case REFRESH_HEL:
                params.setOdataId(EntryType.REFRESH_HEL.getId(), odataId);
                final FutureTask<Boolean> readHELs = new FutureTask<>(new com.velvera.vcplugin.services.retrieval.systems.log.LogEntriesRetrieval(params));
                final Thread threadHEL = new Thread(readHELs);
                threadHEL.start();
                break;
            case CLEAR_MEL:
                // The clear entries follow the same pattern, storing the odataid under their own
                // key before the clear is built.
                params.setOdataId(EntryType.CLEAR_MEL.getId(), odataId);
                vcplugin = new ClearLogs(params);
                break;
            case CLEAR_HEL:
                params.setOdataId(EntryType.CLEAR_HEL.getId(), odataId);
                vcplugin = new com.velvera.vcplugin.services.retrieval.systems.log.ClearLogs(params);
                break;
            case SYSTEMS:
                vcplugin = new SystemsRetrieval(params);
                break;
            case ACCOUNT:
                vcplugin = new AccountRetrieval(params);
                break;
            case FRU_INFO:
                try {
                    vcplugin = new FruRetrieval(params);
                } catch (Exception ex) {
                    logger.error("Failed to retrieve FRU information", ex);
                }
                break;
        }
        // Every entry except the refresh ones, and the constructor failures caught above, reaches
        // this retrieve call.
        if (vcplugin != null) {
            propsMap = vcplugin.retrieve();
        }

        if (propsMap == null) {
            propsMap = new HashMap<>();
        }

        return propsMap;
    }

    /**
     * Handles exceptions thrown by this controller's handlers: status 500 with a body holding the
     * exception message and, when present, its cause's message.
     */
    @ExceptionHandler({ Exception.class })
    public Map<String, String> handleException(final Exception ex, final HttpServletResponse response) {
        response.setStatus(HttpStatus.INTERNAL_SERVER_ERROR.value());
        final Map<String, String> errorMap = new HashMap<>();
        errorMap.put("message", ex.getMessage());
        if (ex.getCause() != null) {
            errorMap.put("cause", ex.getCause().getMessage());
        }

        // The full stack trace goes only to the log; the response body carries just the messages.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        logger.error(sw.toString());
        return errorMap;
    }
}
