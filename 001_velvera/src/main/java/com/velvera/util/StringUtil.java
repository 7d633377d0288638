/*
 * Removes every space character from a string and returns null for null input.
 */
package com.velvera.util;

import org.apache.commons.lang3.StringUtils;

public class StringUtil {

    public static final String BLANK = " ";

    public static String removeBlank(String str) {
        return StringUtils.remove(str, BLANK);
    }

}
