/*
 * Unchecked security exception that mirrors the four parent constructors and, after each super
 * call, logs a start and an immediate end through the shared debug tracer.
 */
package com.solrilor.provider;

/**
* Runtime security error raised by the solriLor-specific JCA subpackage.
*/
public class nCSecurityException extends nCRuntimeException {

	private static final long serialVersionUID = -8386355235937923221L;

	public nCSecurityException() {
		super();
		// Tracing can only start after super() returns, because Java requires the superclass
		// constructor call to come first.
		int debugId = Utils.getDebug().debugFunc(this, "nCSecurityException");
		Utils.getDebug().debugFuncEnd(debugId, this);

	}

	public nCSecurityException(String s) {
		super(s);
		int debugId = Utils.getDebug().debugFunc(this, "nCSecurityException", s);
		Utils.getDebug().debugFuncEnd(debugId, this);

	}

	public nCSecurityException(Exception e) {
		super(e);
		int debugId = Utils.getDebug().debugFunc(this, "nCSecurityException", e);
		Utils.getDebug().debugFuncEnd(debugId, this);

	}

	public nCSecurityException(String s, Exception e) {
		super(s, e);
		int debugId = Utils.getDebug().debugFunc(this, "nCSecurityException", s, e);
		Utils.getDebug().debugFuncEnd(debugId, this);

	}
}
