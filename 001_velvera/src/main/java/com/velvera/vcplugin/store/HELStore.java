/*
 * Keeps health event log lines for each BMC address in a properties file named system-logs-
 * followed by the address with dots turned to dashes. The file is saved and loaded through the
 * PropertyFileUtil helpers. The reading status goes through three values: X when the file has no
 * status, N once initializeReadingStatus marks a read as started, and Y once writeLogs saves the
 * lines. writeLogs stores the lines, their count and the Y status in a single save.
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

public class HELStore extends PropertyFileUtil {
	private static final Log logger = LogFactory.getLog(HELStore.class);

	private static final String PROPS_COMMENTS = "Health Event Logs";
	private static final String KEY_READING_STATUS = "reading.status";
	private static final String KEY_LOGS_SIZE = "logs.size";
	private static final String KEY_LOG = "log.";
	/**
	 * X is never written; getReadingStatus returns it when the status key is absent.
	 */
	public static final String NOT_YET_READING_STATUS_YES = "X";
	public static final String READING_DONE_STATUS_YES = "Y";
	public static final String READING_DONE_STATUS_NO = "N";
	public static final String STATUS_YES = "YES";
	public static final String STATUS_NO = "NO";

	private HELStore() {
	}

	public static boolean isLogsReady(String status) {
		return READING_DONE_STATUS_YES.equals(status);
	}

	public static String getReadingStatus(String bmcIp) {
		Object status = readProperties(bmcIp).get(KEY_READING_STATUS);
		return status == null ? NOT_YET_READING_STATUS_YES : (String) status;
	}

	public static List<String> getLogs(String bmcIp) {
		List<String> logs = new ArrayList<>();
		Properties props = readProperties(bmcIp);
		// While the status is N, the stored lines are ignored and an empty list is returned.
		if (READING_DONE_STATUS_NO.equals(props.get(KEY_READING_STATUS)))
			return logs;
		// The loop reads logs.size keys starting at log.0; for example, size 3 reads log.0, log.1
		// and log.2, and a missing key adds null.
		for (int i = 0; i < Integer.parseInt(props.getProperty(KEY_LOGS_SIZE)); i++)
			logs.add(props.getProperty(KEY_LOG + i));
		return logs;
	}

	public static void initializeReadingStatus(String bmcIp) {
		Map<String, String> values = new HashMap<>();
		// Only the status key is passed in, which keeps getLogs returning empty until writeLogs
		// runs.
		values.put(KEY_READING_STATUS, READING_DONE_STATUS_NO);
		writeProperties(bmcIp, values);
	}

	public static void writeLogs(String bmcIp, List<String> logs) {
		// A null list is stored as size 0 with status Y, so readers see the logs as ready but
		// empty.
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
		// An empty map returns before any file is saved.
		if (values == null || values.isEmpty())
			return;
		Properties props = new Properties();
		SortedSet<String> keys = new TreeSet<>(values.keySet());
		for (String key : keys) {
			String value = values.get(key);
			// Properties.setProperty rejects null values, so a null becomes an empty string.
			if (value == null)
				value = "";
			props.setProperty(key, value);
		}
		String fileName = "system-logs-" + replaceDot2Dash(bmcIp) + ".properties";
		saveProperty(fileName, props, PROPS_COMMENTS);
	}

	private static Properties readProperties(String bmcIp) {
		String fileName = "system-logs-" + replaceDot2Dash(bmcIp) + ".properties";
		return loadProperty(fileName);
	}


	private static String replaceDot2Dash(String bmcIp) {
		// StringUtils.replaceEach returns null for a null address, so the file name would contain
		// "null".
		return StringUtils.replaceEach(bmcIp, new String[] { "." }, new String[] { "-" });
	}
}
