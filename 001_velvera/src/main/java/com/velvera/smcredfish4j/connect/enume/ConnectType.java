/*
 * Five HTTP methods; name() gives the method string, so PATCH.name() is "PATCH".
 */
package com.velvera.smcredfish4j.connect.enume;

/**
 * The HTTP methods; each constant's name is the method itself.
 */
public enum ConnectType {
	GET, POST, PATCH, PUT, DELETE
}
