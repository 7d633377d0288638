/*
 * Label and key pairs for a protocol's enabled flag and its port. Interface fields are static and
 * final whether or not those modifiers are written.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers;

import com.velvera.util.StringUtil;

public interface ProtocolKey {
    static final String PROTOCOL_ENABLED_NAME = "Protocol Enabled";
    static final String PROTOCOL_ENABLED = StringUtil.removeBlank(PROTOCOL_ENABLED_NAME);

    static final String PORT_NAME = "Port";
    static final String PORT = StringUtil.removeBlank(PORT_NAME);
}
