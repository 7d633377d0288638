/*
 * Stores maintenance event log lines for each BMC address in a properties file named manager-logs-
 * followed by the address with dots turned to dashes. The file is saved and loaded through
 * PropertyFileUtil. It keeps the same keys and the same X, N, Y status cycle as the health log
 * store: X means no status is stored, initializeReadingStatus writes N, and writeLogs writes the
 * lines, the count and Y in one save. All reads and writes get their file name from getFileName,
 * which logs that name at info level on every call.
 */
package com.velvera.vcplugin.store;

import com.velvera.util.PropertyFileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MELStore extends PropertyFileUtil {
    private static final Log logger = LogFactory.getLog(MELStore.class);

    private static final String PROPS_COMMENTS = "Maintenance Event Logs";
    private static final String KEY_READING_STATUS = "reading.status";
    private static final String KEY_LOGS_SIZE = "logs.size";
    private static final String KEY_LOG = "log.";
    /**
     * These status codes are private, so outside code can test for ready only through isLogsReady
     * or by comparing getReadingStatus results to literals.
     */
    private static final String NOT_YET_READING_STATUS_YES = "X";
    private static final String READING_DONE_STATUS_YES = "Y";
    private static final String READING_DONE_STATUS_NO = "N";

    private MELStore() {
    }

    public static boolean isLogsReady(String status) {
        return READING_DONE_STATUS_YES.equals(status);
    }

    public static String getReadingStatus(String bmcIp) {
        Object status = readProperties(bmcIp).get(KEY_READING_STATUS);
        // An absent status key means nothing has been read yet, and X is returned.
        return status == null ? NOT_YET_READING_STATUS_YES : (String) status;
    }

    public static List<String> getLogs(String bmcIp) {
        List<String> logs = new ArrayList<>();
        Properties props = readProperties(bmcIp);
        // While a read is in progress (status N), an empty list is returned and stored lines are
        // ignored.
        if (READING_DONE_STATUS_NO.equals(props.get(KEY_READING_STATUS)))
            return logs;
        // The count comes from logs.size; size 2 reads log.0 and log.1, and an absent key adds
        // null.
        for (int i = 0; i < Integer.parseInt(props.getProperty(KEY_LOGS_SIZE)); i++)
            logs.add(props.getProperty(KEY_LOG + i));
        return logs;
    }

    public static void initializeReadingStatus(String bmcIp) {
        Map<String, String> values = new HashMap<>();
        // Only the status is written, so getLogs returns empty until writeLogs completes.
        values.put(KEY_READING_STATUS, READING_DONE_STATUS_NO);
        writeProperties(bmcIp, values);
    }

    public static void writeLogs(String bmcIp, List<String> logs) {
        if (logs == null)
            logs = new ArrayList<>();
        Map<String, String> values = new HashMap<>();
        values.put(KEY_LOGS_SIZE, String.valueOf(logs.size()));
        for (int i = 0; i < logs.size(); i++)
            values.put(KEY_LOG + i, logs.get(i));
        values.put(KEY_READING_STATUS, READING_DONE_STATUS_YES);
        writeProperties(bmcIp, values);
    }

    private static void writeProperties(String bmcIp, Map<String, String> values) {
        // An empty map leaves the file untouched.
        if (values == null || values.isEmpty())
            return;
        Properties props = new Properties();
        SortedSet<String> keys = new TreeSet<>(values.keySet());
        for (String key : keys) {
            String value = values.get(key);
            // Null values become empty strings because Properties.setProperty rejects null.
            if (value == null)
                value = "";
            props.setProperty(key, value);
        }
        saveProperty(getFileName(bmcIp), props, PROPS_COMMENTS);
    }

    private static Properties readProperties(String bmcIp) {
        return loadProperty(getFileName(bmcIp));
    }

    private static String getFileName(String bmcIp) {
        String _bmcIp = StringUtils.replaceEach(bmcIp, new String[]{"."}, new String[]{"-"});
        String fileName = "manager-logs-" + _bmcIp + ".properties";
        logger.info("LogsProperties.getFileName: " + fileName);
        return fileName;
    }
}
