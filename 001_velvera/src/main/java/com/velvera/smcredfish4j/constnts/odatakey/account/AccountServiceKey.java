/*
 * Key names for account-service settings: enablement, minimum password length, failure logging,
 * and lockout threshold, duration and counter reset. Most pair a display label with a key computed
 * by StringUtil.removeBlank. ACCOUNTS and ROLES stand alone with no label.
 */
package com.velvera.smcredfish4j.constnts.odatakey.account;

import com.velvera.util.StringUtil;

/**
 * 對應 Account Service Class
 */
public interface AccountServiceKey {


    /**
     * 此服務是否啟用
     */
    String SERVICE_ENABLED_NAME = "Service Enabled";
    String SERVICE_ENABLED = StringUtil.removeBlank(SERVICE_ENABLED_NAME);

    /**
     * 此實現所適用的密碼最小長度
     */
    String MIN_PASSWORD_LENGTH_NAME = "Minimum Password Length";
    /**
     * Hard-coded instead of derived from its label, so renaming the label leaves this key as it
     * is.
     */
    String MIN_PASSWORD_LENGTH = "MinPasswordLength";

    /**
     * 記錄驗證失敗訊息
     */
    String AUTH_FAILURE_LOGGING_THRESHOLD_NAME = "Authentication Failure Logging Threshold";
    /**
     * Also a fixed literal, independent of AUTH_FAILURE_LOGGING_THRESHOLD_NAME.
     */
    String AUTH_FAILURE_LOGGING_THRESHOLD = "AuthFailureLoggingThreshold";

    /**
     * 驗證失敗訊息鎖定編號
     */
    String ACCOUNT_LOCKOUT_THRESHOLD_NAME = "Account Lockout Threshold";
    String ACCOUNT_LOCKOUT_THRESHOLD = StringUtil.removeBlank(ACCOUNT_LOCKOUT_THRESHOLD_NAME);

    /**
     * 每次驗證失敗後, 鎖定的時間
     */
    String ACCOUNT_LOCKOUT_DURATION_NAME = "Account Lockout Duration";
    String ACCOUNT_LOCKOUT_DURATION = StringUtil.removeBlank(ACCOUNT_LOCKOUT_DURATION_NAME);

    /**
     * 鎖定其他計數配置
     */
    String ACCOUNT_LOCKOUT_COUNTER_RESET_AFTER_NAME = "Account Lockout Counter Reset After";
    String ACCOUNT_LOCKOUT_COUNTER_RESET_AFTER = StringUtil.removeBlank(ACCOUNT_LOCKOUT_COUNTER_RESET_AFTER_NAME);

    /**
     * 帳號附加存取路徑
     */
    String ACCOUNTS = "Accounts";

    /**
     * 角色附加路徑
     */
    String ROLES = "Roles";

}
