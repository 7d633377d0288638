// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class ObjectContent {
    private ManagedObjectReference obj;
    private List<DynamicProperty> propSet = new ArrayList<>();

    public ManagedObjectReference getObj() { return obj; }
    public List<DynamicProperty> getPropSet() { return propSet; }
}
