/*
 * Console subtype adding no state; its service flag, session limit and connect types come from
 * Console.
 */
package com.velvera.smcredfish4j.data.attr.managers.console;

import com.velvera.util.json.JsonObjectWrapper;

public class CommandShell extends Console {

    private static final long serialVersionUID = 4561013378960658631L;

    public CommandShell(JsonObjectWrapper jsonData) {
        super(jsonData);
    }

}
