/*
 * Holds the post code label and the key derived from it through StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey.managers;

import com.velvera.util.StringUtil;

public interface SnoopingKey {
    static final String POST_CODE_NAME = "Post Code";
    static final String POST_CODE = StringUtil.removeBlank(POST_CODE_NAME);

}
