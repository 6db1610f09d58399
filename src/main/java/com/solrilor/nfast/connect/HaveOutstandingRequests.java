package com.solrilor.nfast.connect;

import com.solrilor.nfast.NFException;

/**
 * Tried to do something that will lose outstanding requests.
 */
public class HaveOutstandingRequests extends NFException
{
	/**
	 * Fixed serialization version; change it only when the serialized form changes.
	 */
	private static final long serialVersionUID = -5606763276065101521L;

	public HaveOutstandingRequests() { super();}
	public HaveOutstandingRequests(String message) { super(message); }
}
