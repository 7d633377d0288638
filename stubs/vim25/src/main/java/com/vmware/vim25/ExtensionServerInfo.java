// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class ExtensionServerInfo {
    private List<String> adminEmail = new ArrayList<>();
    private String company;
    private Description description;
    private String type;
    private String url;
    private String serverThumbprint;

    public List<String> getAdminEmail() { return adminEmail; }
    public void setCompany(String company) { this.company = company; }
    public void setDescription(Description description) { this.description = description; }
    public void setType(String type) { this.type = type; }
    public void setUrl(String url) { this.url = url; }
    public void setServerThumbprint(String serverThumbprint) { this.serverThumbprint = serverThumbprint; }
}
