/*
 * Labels and keys for a role's predefined flag and its assigned and Oem privilege lists. Each key
 * is derived from its label by StringUtil.removeBlank, so changing a label changes the key.
 */
package com.velvera.smcredfish4j.constnts.odatakey.account;

import com.velvera.util.StringUtil;

/**
 * One Role of the AccountService.
 */
public interface RoleKey {
    String IS_PREDEFINED_NAME = "Is Predefined";
    String IS_PREDEFINED = StringUtil.removeBlank(IS_PREDEFINED_NAME);

    String ASSIGNED_PRIVILEGES_NAME = "Assigned Privileges";
    String ASSIGNED_PRIVILEGES = StringUtil.removeBlank(ASSIGNED_PRIVILEGES_NAME);

    String OEM_PRIVILEGES_NAME = "Oem Privileges";
    String OEM_PRIVILEGES = StringUtil.removeBlank(OEM_PRIVILEGES_NAME);
}
