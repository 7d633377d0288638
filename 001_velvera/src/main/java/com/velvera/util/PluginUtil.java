/*
 * Formats values as delimited text. Attributes are joined by commas, records by newlines,
 * key-value pairs by a caret and list items by dots. getAppropriate normalizes each value first,
 * so blank strings and the literal "null" appear as the EMPTY marker, and booleans are stored as Y
 * or N.
 */
package com.velvera.util;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PluginUtil {

    public static final String EMPTY = "(empty)";
    public static final String ERROR = "[error]";
    public static final String BLANK = " ";
    public static final String SLASH = "/";
    public static final String DOT = ".";
    public static final String DASH = "-";
    public static final String RECORD_SEPERATOR = "\n";
    public static final String ATTR_SEPERATOR = ",";
    public static final String VALUE_SEPERATOR = "^";
    public static final String YES = "Y";
    public static final String NO = "N";

    /**
     * Null, blank or any casing of "null" becomes EMPTY; other values are trimmed, so "  ab "
     * gives "ab".
     */
    public static String getAppropriate(String str) {
        if (StringUtils.isBlank(str) || "null".equalsIgnoreCase(str)) {
            return EMPTY;
        } else {
            return StringUtils.trimToEmpty(str);
        }
    }

    public static String slash2Dash(String str) {
        if (StringUtils.isBlank(str)) {
            return "";
        }
        // Blank input, including null, returns an empty string rather than null.
        return StringUtils.replaceEach(str, new String[] { SLASH }, new String[] { DASH });
    }

    public static String dash2Slash(String str) {
        if (StringUtils.isBlank(str)) {
            return "";
        }
        return StringUtils.replaceEach(str, new String[] { DASH }, new String[] { SLASH });
    }

    public static String dot2RecordSeparator(String str) {
        // Unlike slash2Dash there is no blank check here, and StringUtils.replaceEach returns null
        // for null input.
        return StringUtils.replaceEach(str, new String[] { DOT }, new String[] { RECORD_SEPERATOR });
    }

    public static String recordSeparator2Dot(String str) {
        return StringUtils.replaceEach(str, new String[] { RECORD_SEPERATOR }, new String[] { DOT });
    }

    public static String removeBlank(String str) {
        return StringUtils.remove(str, BLANK);
    }

    /**
     * Joins each inner list with commas and the rows with newlines, dropping only the final
     * trailing separator at each level; for example [[a, b], [c]] gives "a,b\nc".
     */
    public static String stringAll(List<List<String>> values) {
        StringBuilder sb = new StringBuilder();
        for (List<String> outer : values) {
            StringBuilder str = new StringBuilder();
            for (String inner : outer) {
                str.append(inner + ATTR_SEPERATOR);
            }
            String line = StringUtils.removeEnd(str.toString(), ATTR_SEPERATOR);
            sb.append(line + RECORD_SEPERATOR);
        }
        return StringUtils.removeEnd(sb.toString(), RECORD_SEPERATOR);
    }

    /**
     * Returns null, not an empty string, for a null or empty list.
     */
    public static String stringMultiMasters(List<String> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        StringBuilder str = new StringBuilder();
        for (String master : list) {
            str.append(master + RECORD_SEPERATOR);
        }
        return StringUtils.removeEnd(str.toString(), RECORD_SEPERATOR);
    }

    public static String stringMaster(List<String> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        String[] arr = new String[list.size()];
        list.toArray(arr);

        return stringMaster(arr);
    }

    /**
     * Each value is normalized by getAppropriate, and any comma inside it becomes the marker
     * :comma: so each value stays one field; for example ("a,b", null) gives "a:comma:b,(empty)".
     */
    public static String stringMaster(String... values) {
        StringBuilder sb = new StringBuilder();
        for (String val : values) {
            sb.append(getAppropriate(val).replace(ATTR_SEPERATOR, ":comma:")
                    + ATTR_SEPERATOR);
        }
        return StringUtils.removeEnd(sb.toString(), ATTR_SEPERATOR);
    }

    /**
     * Produces key^value pairs joined by commas in the map's insertion order; for example {k1=v1,
     * k2=null} gives "k1^v1,k2^(empty)", and a null or empty map gives an empty string.
     */
    public static String stringDetail(LinkedHashMap<String, String> values) {
        StringBuilder sb = new StringBuilder();
        if (values != null && !values.isEmpty()) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                sb.append(entry.getKey() + VALUE_SEPERATOR + getAppropriate(entry.getValue()) + ATTR_SEPERATOR);
            }
        }
        return StringUtils.removeEnd(sb.toString(), ATTR_SEPERATOR);
    }

    public static String stringListData(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }

        StringBuilder str = new StringBuilder();
        for (String val : list) {
            str.append(val + DOT);
        }
        return StringUtils.removeEnd(str.toString(), DOT);
    }

    /**
     * Null counts as false.
     */
    public static String transferBoolean(Boolean value) {
        if (value == null) {
            return NO;
        }
        return value ? YES : NO;
    }

    /**
     * Only the exact string "Y" is true; "y", null and every other value give false.
     */
    public static Boolean transfer2Boolean(String str) {
        return YES.equals(str);
    }

    public static boolean isCollectionEmpty(Collection<?> col) {
        return col == null || col.isEmpty();
    }

}
