// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class RetrieveResult {
    private List<ObjectContent> objects = new ArrayList<>();

    public List<ObjectContent> getObjects() { return objects; }
}
