// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class PropertySpec {
    private String type;
    private List<String> pathSet = new ArrayList<>();

    public void setType(String type) { this.type = type; }
    public List<String> getPathSet() { return pathSet; }
}
