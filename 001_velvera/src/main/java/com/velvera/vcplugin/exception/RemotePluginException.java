/*
 * Unchecked exception that holds only a locale key; its superclass message stays unset.
 */
package com.velvera.vcplugin.exception;

public class RemotePluginException extends RuntimeException {
    private String localeKey;

    public RemotePluginException(String localeKey) {
        this.localeKey = localeKey;
    }

    public String getLocaleKey() {
        return localeKey;
    }
}
