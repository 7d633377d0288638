/*
 * Labels and keys for one account's settings: user name, password, role, enabled and locked. Each
 * key is StringUtil.removeBlank applied to its label, so changing a label also changes its key.
 */
package com.velvera.smcredfish4j.constnts.odatakey.account;

import com.velvera.util.StringUtil;

/**
 * One ManagerAccount of the AccountService.
 */
public interface AccountsKey {
    String USER_NAME_NAME = "User Name";
    String USER_NAME = StringUtil.removeBlank(USER_NAME_NAME);

    String PASSWORD_NAME = "Password";
    String PASSWORD = StringUtil.removeBlank(PASSWORD_NAME);

    String ROLE_ID_NAME = "Role Id";
    String ROLE_ID = StringUtil.removeBlank(ROLE_ID_NAME);

    String ENABLED_NAME = "Enabled";
    String ENABLED = StringUtil.removeBlank(ENABLED_NAME);

    String LOCKED_NAME = "Locked";
    String LOCKED = StringUtil.removeBlank(LOCKED_NAME);
}
