/*
 * Console subtype that only forwards its JSON to Console, which does all the parsing.
 */
package com.velvera.smcredfish4j.data.attr.managers.console;

import com.velvera.util.json.JsonObjectWrapper;

public class SerialConsole extends Console {

    private static final long serialVersionUID = -7115285585416823404L;

    public SerialConsole(JsonObjectWrapper jsonData) {
        super(jsonData);
    }

}
