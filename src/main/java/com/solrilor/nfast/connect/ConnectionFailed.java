package com.solrilor.nfast.connect;

import com.solrilor.nfast.NFException;

/**
 * Connection failed because of some kind of communication error
 */
public class ConnectionFailed extends NFException
{
	/**
	 * Fixed serialization version; change it only when the serialized form changes.
	 */
	private static final long serialVersionUID = -565485171066827884L;

	public ConnectionFailed() { super();}
	public ConnectionFailed(String message) { super(message); }
}
