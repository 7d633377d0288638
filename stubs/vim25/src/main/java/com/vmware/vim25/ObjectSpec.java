// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class ObjectSpec {
    private ManagedObjectReference obj;
    private Boolean skip;
    private List<SelectionSpec> selectSet = new ArrayList<>();

    public void setObj(ManagedObjectReference obj) { this.obj = obj; }
    public void setSkip(Boolean skip) { this.skip = skip; }
    public List<SelectionSpec> getSelectSet() { return selectSet; }
}
