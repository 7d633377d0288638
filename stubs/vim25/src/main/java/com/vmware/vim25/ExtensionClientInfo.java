// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

public class ExtensionClientInfo {
    private String company;
    private Description description;
    private String type;
    private String url;
    private String version;

    public void setCompany(String company) { this.company = company; }
    public void setDescription(Description description) { this.description = description; }
    public void setType(String type) { this.type = type; }
    public void setUrl(String url) { this.url = url; }
    public void setVersion(String version) { this.version = version; }
}
