/*
 * Key strings for network protocol settings, each built as a label plus a key derived from it
 * through StringUtil.removeBlank. Most labels here contain no spaces, yet their keys are still
 * computed the same way as the spaced ones. They therefore remain run-time values rather than
 * compile-time constants.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers;

import com.velvera.util.StringUtil;

public interface NetworkProtocolKey {
    static final String HOST_NAME_NAME = "Host Name";
    static final String HOST_NAME = StringUtil.removeBlank(HOST_NAME_NAME);

    /**
     * This pair is the reverse of the others: FQDN holds the literal and FQDN_NAME holds the
     * derived value. Callers reading FQDN get the literal text directly.
     */
    static final String FQDN = "FQDN";
    static final String FQDN_NAME = StringUtil.removeBlank(FQDN);

    static final String HTTP_NAME = "HTTP";
    static final String HTTP = StringUtil.removeBlank(HTTP_NAME);

    static final String HTTPS_NAME = "HTTPS";
    static final String HTTPS = StringUtil.removeBlank(HTTPS_NAME);

    static final String SNMP_NAME = "SNMP";
    static final String SNMP = StringUtil.removeBlank(SNMP_NAME);

    static final String IPMI_NAME = "IPMI";
    static final String IPMI = StringUtil.removeBlank(IPMI_NAME);


    static final String SSH_NAME = "SSH";
    static final String SSH = StringUtil.removeBlank(SSH_NAME);

    static final String VIRTUAL_MEDIA_NAME = "Virtual Media";
    static final String VIRTUAL_MEDIA = StringUtil.removeBlank(VIRTUAL_MEDIA_NAME);

    static final String KVM_IP_NAME = "KVMIP";
    static final String KVM_IP = StringUtil.removeBlank(KVM_IP_NAME);
}
