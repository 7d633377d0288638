package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.SyslogKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * Class to represent Oem.Velvera.SyslogData
 *
 */
public class Syslog extends BasicData implements SyslogKey {

    private boolean enableSyslog;
    private String serverIp;
    private Integer sysLogPortNumber;

    public Syslog(AuthClient client, String sysLogUri) throws NullClientException {
        super(client, sysLogUri);
    }

    /**
     * Reads the settings of the Oem.Velvera syslog resource at the URI given to the
     * constructor. The port is held as an Integer, so unlike the enable flag it can carry null.
     */
    @Override
    protected void parse(JsonObjectWrapper jsonObjectWrapper) {
        this.enableSyslog = jsonObjectWrapper.getBoolean("EnableSyslog");
        this.serverIp = jsonObjectWrapper.getString("SyslogServer");
        this.sysLogPortNumber = jsonObjectWrapper.getInteger("SyslogPortNumber");

    }

    public boolean isEnableSyslog() {
        return this.enableSyslog;
    }

    public String getServerIp() {
        return this.serverIp;
    }

    public Integer getSyslogPortNumber(){
        return this.sysLogPortNumber;
    }

}
