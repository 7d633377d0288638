// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

public class ManagedObjectReference {
    private String type;
    private String value;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
