/*
 * Protocol subtype with no extra state; Protocol parses its enabled flag and port number.
 */
package com.velvera.smcredfish4j.data.attr.managers.protocol;

import com.velvera.util.json.JsonObjectWrapper;

public class SSH extends Protocol {

    private static final long serialVersionUID = -5089286582461576466L;

    public SSH(JsonObjectWrapper jsonData) {
        super(jsonData);
    }

}
