/*
 * Label and key for a collection's Members list, plus its count key, which is written out
 * literally rather than derived from a label.
 */
package com.velvera.smcredfish4j.constnts.odatakey;

import com.velvera.util.StringUtil;

/**
 * The members of a Redfish collection.
 */
public interface MemberKey {
    String MEMBERS_NAME = "Members";
    String MEMBERS = StringUtil.removeBlank(MEMBERS_NAME);

    String MEMBERS_AT_ODATA_COUNT = "Members@odata.count";
}
