/*
 * Turns the JSON of the AccountService resource into typed fields. getODataURL gives the resource
 * path, parse copies each setting out of the JSON object it is handed, and the getters return
 * those values. The Accounts and Roles collections are not read here. parse only builds
 * AccountsRoot and RolesRoot objects from the client and the @odata.id link found under each key,
 * so any further fetching belongs to those objects.
 */
package com.velvera.smcredfish4j.entry;

import com.velvera.smcredfish4j.basic.BasicEntryData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.account.AccountServiceKey;
import com.velvera.smcredfish4j.data.accounts.AccountsRoot;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.data.roles.RolesRoot;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The key interfaces are implemented so that constants such as STATUS, SERVICE_ENABLED, ACCOUNTS
 * and ODATA_ID can be used unqualified in parse.
 */
public class AccountServiceEntry extends BasicEntryData
                                 implements BasicKey, GeneralKey, AccountServiceKey {

    private static final Log logger = LogFactory.getLog(AccountServiceEntry.class);

    /*********  Property  *********/
    private Status                status;
    private boolean               serviceEnabled;
    private Integer               minPasswordLength;
    private Integer               authFailureLoggingThreshold;
    private Integer               accountLockoutThreshold;
    private Integer               accountLockoutDuration;
    private Integer               accountLockoutCounterResetAfter;
    private AccountsRoot          accountsRoot; // built from Accounts -> @odata.id
    private RolesRoot             rolesRoot;    // built from Roles    -> @odata.id


    /**
     * The client goes straight to the base class. A NullClientException raised there reaches the
     * caller, and no entry is built.
     */
    public AccountServiceEntry(AuthClient client) throws NullClientException {
        super(client);
    }

    @Override
    public String getODataURL() {
        // The path is fixed, so every instance addresses the same AccountService resource.
        return "/redfish/v1/AccountService/";
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        status = new Status(jsonData.getObject(STATUS));
        serviceEnabled                   = jsonData.getBoolean(SERVICE_ENABLED);
        minPasswordLength                = jsonData.getInteger(MIN_PASSWORD_LENGTH);
        authFailureLoggingThreshold      = jsonData.getInteger(AUTH_FAILURE_LOGGING_THRESHOLD);
        accountLockoutThreshold          = jsonData.getInteger(ACCOUNT_LOCKOUT_THRESHOLD);
        accountLockoutDuration           = jsonData.getInteger(ACCOUNT_LOCKOUT_DURATION);
        accountLockoutCounterResetAfter  = jsonData.getInteger(ACCOUNT_LOCKOUT_COUNTER_RESET_AFTER);
        // Only the NullClientException from the two root constructors is caught. The scalar fields
        // above are already assigned by then, so a failure here keeps them. If AccountsRoot
        // throws, the RolesRoot line is skipped, and rolesRoot keeps whatever it held before this
        // call.
        try {
            accountsRoot = new AccountsRoot(client, jsonData.getObject(ACCOUNTS).getString(ODATA_ID));
            rolesRoot    = new RolesRoot(client, jsonData.getObject(ROLES).getString(ODATA_ID));
        } catch (NullClientException e) {
            // The error is logged and printed, and parse then returns normally, so the caller sees
            // no exception. A root that was never assigned stays null in its getter.
            logger.error(e);
            e.printStackTrace();
        }
    }

    public Status      getStatus()                         { return status;                        }
    public boolean     isServiceEnabled()                  { return serviceEnabled;                }
    public Integer     getMinPasswordLength()              { return minPasswordLength;              }
    public Integer     getAuthFailureLoggingThreshold()    { return authFailureLoggingThreshold;    }
    public Integer     getAccountLockoutThreshold()        { return accountLockoutThreshold;        }
    public Integer     getAccountLockoutDuration()         { return accountLockoutDuration;         }
    public Integer     getAccountLockoutCounterResetAfter(){ return accountLockoutCounterResetAfter;}
    public AccountsRoot getAccountsRoot()                  { return accountsRoot;                   }
    public RolesRoot   getRolesRoot()                      { return rolesRoot;                      }

}
