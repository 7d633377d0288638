/*
 * Protocol subtype that keeps no fields itself; the enabled flag and port come from Protocol.
 */
package com.velvera.smcredfish4j.data.attr.managers.protocol;

import com.velvera.util.json.JsonObjectWrapper;

public class VirtualMedia extends Protocol {

    private static final long serialVersionUID = 6757941563385567525L;

    public VirtualMedia(JsonObjectWrapper jsonData) {
        super(jsonData);
    }

}
