/*
 * Protocol subtype with no own fields; enabled flag and port come from Protocol's parse.
 */
package com.velvera.smcredfish4j.data.attr.managers.protocol;

import com.velvera.util.json.JsonObjectWrapper;

public class IPMI extends Protocol {

    private static final long serialVersionUID = -470644733782519745L;

    public IPMI(JsonObjectWrapper jsonData) {
        super(jsonData);
    }

}
