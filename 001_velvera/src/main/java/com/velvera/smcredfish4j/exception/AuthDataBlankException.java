/*
 * Holds the check that login data is complete, and the exception to raise when it is not.
 */
package com.velvera.smcredfish4j.exception;

import com.velvera.smcredfish4j.auth.AuthAccount;

import org.apache.commons.lang3.StringUtils;

public class AuthDataBlankException extends Exception {

    public AuthDataBlankException(AuthAccount data) {
        // The data argument is not used; every instance carries the same fixed message.
        super("Invalid authtication data.");
    }

    /**
     * Returns true for null data or for a blank ip, username or password. isBlank treats null, ""
     * and whitespace such as "  " as blank.
     */
    public static boolean isError(AuthAccount data){

        if (data == null)
            return true;

        if (StringUtils.isBlank(data.getIp()))
            return true;

        if (StringUtils.isBlank(data.getUsername()))
            return true;

        if (StringUtils.isBlank(data.getPassword()))
            return true;

        return false;
    }

}
