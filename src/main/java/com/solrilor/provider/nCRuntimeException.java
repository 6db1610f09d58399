/*
 * Unchecked exception whose three shorter constructors each forward to the message-and-cause
 * constructor, passing null for whichever of message or cause is omitted.
 */
package com.solrilor.provider;

import com.solrilor.nfast.NFRuntimeException;

public class nCRuntimeException extends NFRuntimeException {

	private static final long serialVersionUID = 3364172256552121584L;

	public nCRuntimeException() {
		this(null, null);
	}

	public nCRuntimeException(String s) {
		this(s, null);
	}

	public nCRuntimeException(Exception e) {
		this(null, e);
	}

	public nCRuntimeException(String s, Exception e) {
		super(s, e);
	}
}
