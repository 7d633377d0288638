/*
 * Protocol subtype whose only job is passing JSON to Protocol, which reads flag and port.
 */
package com.velvera.smcredfish4j.data.attr.managers.protocol;

import com.velvera.util.json.JsonObjectWrapper;

public class SNMP extends Protocol {

    private static final long serialVersionUID = -6810389836433160451L;

    public SNMP(JsonObjectWrapper jsonData) {
        super(jsonData);
    }

}
