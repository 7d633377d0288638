/*
 * Key strings for SMTP mail settings, each a label and the key derived from it through
 * StringUtil.removeBlank, computed when the interface is first initialized.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers.oem;

import com.velvera.util.StringUtil;

public interface SMTPKey {
    static final String SMTP_SSL_ENABLED_NAME = "Smtp SSL Enabled";
    static final String SMTP_SSL_ENABLED = StringUtil.removeBlank(SMTP_SSL_ENABLED_NAME);

    static final String SMTP_SERVER_NAME = "Smtp Server";
    static final String SMTP_SERVER = StringUtil.removeBlank(SMTP_SERVER_NAME);

    static final String SMTP_PORT_NUMBER_NAME = "Smtp Port Number";
    static final String SMTP_PORT_NUMBER = StringUtil.removeBlank(SMTP_PORT_NUMBER_NAME);

    /**
     * The label "Smtp User Name" gives this pair its doubled NAME suffix: SMTP_USER_NAME_NAME is
     * the label and SMTP_USER_NAME the derived key.
     */
    static final String SMTP_USER_NAME_NAME = "Smtp User Name";
    static final String SMTP_USER_NAME = StringUtil.removeBlank(SMTP_USER_NAME_NAME);

    static final String SMTP_PASSWORD_NAME = "Smtp Password";
    static final String SMTP_PASSWORD = StringUtil.removeBlank(SMTP_PASSWORD_NAME);

    static final String SMTP_SENDER_ADDRESS_NAME = "Smtp Sender Address";
    static final String SMTP_SENDER_ADDRESS = StringUtil.removeBlank(SMTP_SENDER_ADDRESS_NAME);
}
