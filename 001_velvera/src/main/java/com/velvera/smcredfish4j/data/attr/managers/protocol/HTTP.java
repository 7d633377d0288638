/*
 * Protocol subtype adding no state; its enabled flag and port are parsed by Protocol.
 */
package com.velvera.smcredfish4j.data.attr.managers.protocol;

import com.velvera.util.json.JsonObjectWrapper;

public class HTTP extends Protocol {

    private static final long serialVersionUID = 6436947523590412814L;

    public HTTP(JsonObjectWrapper jsonData) {
        super(jsonData);
    }

}
