/*
 * Label and key pairs for syslog: whether it is enabled, the server and its port number. Each key
 * is StringUtil.removeBlank of its label and is computed when the interface is first initialized.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers;

import com.velvera.util.StringUtil;

public interface SyslogKey {
    static final String ENABLE_SYSLOG_NAME = "Enable Syslog";
    static final String ENABLE_SYSLOG = StringUtil.removeBlank(ENABLE_SYSLOG_NAME);

    static final String SYSLOG_SERVER_NAME = "Syslog Server";
    static final String SYSLOG_SERVER = StringUtil.removeBlank(SYSLOG_SERVER_NAME);

    static final String SYSLOG_PORT_NUMBER_NAME = "Syslog Port Number";
    static final String SYSLOG_PORT_NUMBER = StringUtil.removeBlank(SYSLOG_PORT_NUMBER_NAME);
}
