/*
 * Label and key pairs for a console's settings. Each *_NAME is a spaced label, and its partner is
 * that label passed through StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey;

import com.velvera.util.StringUtil;

/**
 * A manager's GraphicalConsole, SerialConsole or CommandShell.
 */
public interface ConsoleKey {
    /**
     * SERVICE_ENABLED also exists in EventServiceKey, so a class implementing both must qualify
     * the simple name or it is ambiguous.
     */
    String SERVICE_ENABLED_NAME = "Service Enabled";
    String SERVICE_ENABLED = StringUtil.removeBlank(SERVICE_ENABLED_NAME);

    String MAX_CONCURRENT_SESSIONS_NAME = "Max Concurrent Sessions";
    String MAX_CONCURRENT_SESSIONS = StringUtil.removeBlank(MAX_CONCURRENT_SESSIONS_NAME);

    String CONNECT_TYPES_SUPPORTED_NAME = "Connect Types Supported";
    String CONNECT_TYPES_SUPPORTED = StringUtil.removeBlank(CONNECT_TYPES_SUPPORTED_NAME);
}
