/*
 * Root checked exception that the nfkm exceptions extend; it can wrap a cause.
 */
package com.solrilor.nfast;

public class NFException extends Exception {
	private static final long serialVersionUID = -8014010846770603399L;

	public NFException() { super(); }

	public NFException(String msg) { super(msg); }

	public NFException(String msg, Throwable t) { super(msg, t); }
}
