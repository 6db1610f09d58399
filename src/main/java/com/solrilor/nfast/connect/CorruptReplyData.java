/*
 * Error type for reply data that arrived but could not be read; both constructors only forward to
 * NFException.
 */
package com.solrilor.nfast.connect;

import com.solrilor.nfast.NFException;

/**
 * Reply is there but garbled.
 */
public class CorruptReplyData extends NFException
{
	private static final long serialVersionUID = 8677241195296835498L;

	public CorruptReplyData() { super();}
	public CorruptReplyData(String message) { super(message); }
}
