// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

public class DynamicProperty {
    private String name;
    private Object val;

    public String getName() { return name; }
    public Object getVal() { return val; }
}
