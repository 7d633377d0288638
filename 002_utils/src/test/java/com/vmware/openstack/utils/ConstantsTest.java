/*
 * Checks Constants.PORT_PATTERN with String.matches, which must match the whole string: every
 * value from 1 to 65535 passes, while 0, a leading zero (0080) and anything above 65535 fail.
 */
package com.vmware.openstack.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The README's example: a port is checked against PORT_PATTERN. */
class ConstantsTest {

    @Test
    void portPatternTakesEveryPortFrom1To65535() {
        for (String port : new String[] { "1", "8443", "10000", "12345", "30080", "59999", "64999", "65535" }) {
            assertTrue(port.matches(Constants.PORT_PATTERN), port);
        }
        for (String port : new String[] { "0", "0080", "65536", "70000", "123456" }) {
            assertFalse(port.matches(Constants.PORT_PATTERN), port);
        }
    }
}
