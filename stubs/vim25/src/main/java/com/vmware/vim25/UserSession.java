// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

public class UserSession {
    private String key;
    private String userName;

    public String getKey() { return key; }
    public String getUserName() { return userName; }
}
