package com.velvera.smcredfish4j.constnts.odatakey;

import com.velvera.util.StringUtil;

/**
 * ＃＃Status Class
 * <p>此物件紀錄物件的狀態資訊。
 */
public interface StatusKey {

    /**
     * ##State
     * <p>此物件的狀態 [Enabled | Disabled | StandbyOffline | StandbySpare | InTest | Starting | Absent | UnavailableOffline | Deferring | Quiesced | Updating | Qualified]
     */
    String STATE_NAME = "State";
    /**
     * This key is derived from STATE_NAME, so changing the label changes the key. HEALTH below
     * works the same way.
     */
    String STATE = StringUtil.removeBlank(STATE_NAME);

    /**
     * ##Health
     * <p>此資源或物件的健康狀態 [OK | Warning | Critical]
     */
    String HEALTH_NAME = "Health";
    String HEALTH = StringUtil.removeBlank(HEALTH_NAME);
}
