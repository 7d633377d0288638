/*
 * Key strings for a filter-rule collection: a member-list key derived through
 * StringUtil.removeBlank, and a literal count key.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers;

import com.velvera.util.StringUtil;

public interface FilterRuleKey {
    static final String MEMBERS_NAME = "Members";
    static final String MEMBERS = StringUtil.removeBlank(MEMBERS_NAME);

    static final String MEMBERS_AT_ODATA_COUNT = "Members@odata.count";

}
