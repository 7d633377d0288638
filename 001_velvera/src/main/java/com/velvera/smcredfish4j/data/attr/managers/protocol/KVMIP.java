/*
 * Protocol subtype adding nothing; Protocol reads its ProtocolEnabled flag and Port number.
 */
package com.velvera.smcredfish4j.data.attr.managers.protocol;

import com.velvera.util.json.JsonObjectWrapper;

public class KVMIP extends Protocol {

    private static final long serialVersionUID = -7205815149560427139L;

    public KVMIP(JsonObjectWrapper jsonData) {
        super(jsonData);
    }

}
