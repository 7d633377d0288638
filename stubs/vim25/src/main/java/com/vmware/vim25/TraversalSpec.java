// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

public class TraversalSpec extends SelectionSpec {
    private String type;
    private String path;
    private Boolean skip;

    public void setType(String type) { this.type = type; }
    public void setPath(String path) { this.path = path; }
    public void setSkip(Boolean skip) { this.skip = skip; }
}
