/*
 * Names the two authentication modes, BASIC and SESSION; there are no other values.
 */
package com.velvera.smcredfish4j.auth.enume;

public enum AuthenticationType {
	BASIC, SESSION
}
