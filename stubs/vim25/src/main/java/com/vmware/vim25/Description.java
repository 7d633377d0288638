// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

public class Description {
    private String label;
    private String summary;

    public void setLabel(String label) { this.label = label; }
    public void setSummary(String summary) { this.summary = summary; }
}
