// Stand-in for the vim25 client library (package com.vmware.vim25): only the members the project calls.
package com.vmware.vim25;

/**
 * Holds no settings, unlike vim25's RetrieveOptions, which carries maxObjects to cap how many
 * objects one reply returns.
 */
public class RetrieveOptions {
}
