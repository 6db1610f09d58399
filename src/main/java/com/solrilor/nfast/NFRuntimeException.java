/*
 * Unchecked exception for failures while talking to the nFast; it may carry the M_Reply that
 * failed, and checkThrow raises one for any reply whose status is not OK.
 */
package com.solrilor.nfast;

import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_Status;

/**
 * Generic RuntimeException for things that happen to threads while
 * communicating with the nFast.
 */
public class NFRuntimeException extends RuntimeException {
	private final transient M_Reply reply;

	public NFRuntimeException(String s) {
		this(s, null, null);
	}

	public NFRuntimeException(String s, Exception cause, M_Reply r) {
		super(s, cause);
		this.reply = r;
	}

	public NFRuntimeException(String s, Exception e) {
		this(s, e, null);
	}

	public NFRuntimeException(M_Reply r) {
		// The message comes from NFUtils.errorString on the reply's status and error info.
		this(NFUtils.errorString(r.status, r.errorinfo), null, r);
	}

	public M_Reply getReply() {
		return reply;
	}

	static public void checkThrow(M_Reply r) {
		if (r.status != M_Status.OK)
			throw new NFRuntimeException(r);
	}
}
