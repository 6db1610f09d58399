package com.solrilor.nfast.connect;

import com.solrilor.nfast.NFException;

/**
 * Received a reply which was not expected.
 */
public class ReceivedReplyNotOutstanding extends NFException
{
	/**
	 * Fixed serialization version; change it only when the serialized form changes.
	 */
	private static final long serialVersionUID = -7338050088804125832L;

	public ReceivedReplyNotOutstanding() { super();}
	public ReceivedReplyNotOutstanding(String message) { super(message); }
}
