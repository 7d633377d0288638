/*
 * Signals a missing connection client; its fixed message names BasicConnect as what must not be
 * null.
 */
package com.velvera.smcredfish4j.exception;

import com.velvera.smcredfish4j.connect.BasicConnect;

public class NullClientException extends Exception {

	private static final long serialVersionUID = -5716249991039612490L;

	public NullClientException() { super(BasicConnect.class.getName()+" can NOT be NULL."); }

}
