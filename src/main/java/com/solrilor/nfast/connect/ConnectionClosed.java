package com.solrilor.nfast.connect;

import com.solrilor.nfast.NFException;

/**
 * Thrown when the connection is found to be closed.
 */
public class ConnectionClosed extends NFException
{
	/**
	 * Fixed serialization version; change it only when the serialized form changes.
	 */
	private static final long serialVersionUID = 8430543690686459370L;

	public ConnectionClosed() { super();}
	public ConnectionClosed(String message) { super(message); }
}
