// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class Extension {
    private String key;
    private String version;
    private Description description;
    private List<ExtensionClientInfo> client = new ArrayList<>();
    private List<ExtensionServerInfo> server = new ArrayList<>();
    /** Kept in its XML form, as it goes on the wire. */
    private String lastHeartbeatTime;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public void setDescription(Description description) { this.description = description; }
    public List<ExtensionClientInfo> getClient() { return client; }
    public List<ExtensionServerInfo> getServer() { return server; }

    public void setLastHeartbeatTime(XMLGregorianCalendar time) {
        this.lastHeartbeatTime = time == null ? null : time.toXMLFormat();
    }
}
