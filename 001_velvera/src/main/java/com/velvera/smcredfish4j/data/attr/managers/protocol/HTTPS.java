/*
 * Protocol subtype that just forwards its JSON to Protocol for flag and port parsing.
 */
package com.velvera.smcredfish4j.data.attr.managers.protocol;

import com.velvera.util.json.JsonObjectWrapper;

public class HTTPS extends Protocol {

    private static final long serialVersionUID = 3880179715340129820L;

    public HTTPS(JsonObjectWrapper jsonData) {
        super(jsonData);
    }
}
