package com.solrilor.nfast.connect;

import com.solrilor.nfast.NFException;

/**
 * ObjectNotAnOutstandingRequest indicates that a wait was made on an object that is not a valid outstanding request, or that there were no outstanding requests to wait on.
 */
public class ObjectNotAnOutstandingRequest extends NFException
{
	/**
	 * Fixed serialization version; change it only when the serialized form changes.
	 */
	private static final long serialVersionUID = 5475811603841079097L;

	public ObjectNotAnOutstandingRequest() { super();}
	public ObjectNotAnOutstandingRequest(String message) { super(message); }
}
