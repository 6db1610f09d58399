package com.solrilor.nfast.connect;

import com.solrilor.nfast.marshall.M_Reply;

/** Provides callbacks for a transport.
 * The callbacks provided by this interface are invoked by providers of NFConnTransport.
 * No connection service implementations
 * should ever hold any locks in callbacks to which they have a reference which can
 * be accessed from external threads. This helps avoid deadlocks.
 */
public interface NFTransportCallback
{
	/** Called by the transport provider when a reply is received. */
	public  boolean handleReply(M_Reply reply);
	/** Called when the transport listener gets an exception and dies. */
	public  void 	handleListenerDeath(Exception e);
}
