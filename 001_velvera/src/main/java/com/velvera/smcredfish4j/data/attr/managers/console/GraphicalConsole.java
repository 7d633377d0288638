/*
 * Console subtype with no fields of its own; all parsing and getters are inherited from Console.
 */
package com.velvera.smcredfish4j.data.attr.managers.console;

import com.velvera.util.json.JsonObjectWrapper;

public class GraphicalConsole extends Console {

    private static final long serialVersionUID = 5308725861554362421L;

    public GraphicalConsole(JsonObjectWrapper jsonData) {
        super(jsonData);
    }

}
