package com.solrilor.provider.km;

import com.solrilor.provider.Utils;
import com.solrilor.provider.nCRuntimeException;

/**
 * Runtime exception signalling that a requested key does not exist
 */
public class KMNoSuchKeyException
	extends nCRuntimeException {

	/**
	 * Fixed serialization ID; changing it stops previously serialized instances from being read
	 * back.
	 */
	private static final long serialVersionUID = -3509931723805286428L;

	/**
	 * Create an exception with no message
	 */
	public KMNoSuchKeyException() {
		super();
		int df = Utils.getDebug().debugFunc(this, "KMNoSuchKeyException");
		Utils.getDebug().debugFuncEnd(df, this);
	}

	/**
	 * Create an exception with a message
	 * @param aMessage the message associated with this exception
	 */
	public KMNoSuchKeyException(String aMessage) {
		super(aMessage);
		// The handle returned by debugFunc must be passed to debugFuncEnd to close this trace
		// entry.
		int df = Utils.getDebug().debugFunc(this, "KMNoSuchKeyException", aMessage);
		Utils.getDebug().debugFuncEnd(df, this);
	}
}
