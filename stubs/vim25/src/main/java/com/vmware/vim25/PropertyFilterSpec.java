// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class PropertyFilterSpec {
    private List<PropertySpec> propSet = new ArrayList<>();
    private List<ObjectSpec> objectSet = new ArrayList<>();

    public List<PropertySpec> getPropSet() { return propSet; }
    public List<ObjectSpec> getObjectSet() { return objectSet; }
}
