package com.solrilor.nfast.connect;

import java.net.ConnectException;
import java.net.InetAddress;

/**
*	Provides an easy method of getting a default transport object
*	This class is used by NFConnection to obtain a default transport
*
*	@see NFConnection
*	@see NFSocketTransport
*	@see NFConnTransport
*/

public class NFConnectionDefaultTransport 
{
	private NFConnectionDefaultTransport() {} //never instantiate this class

	/**
	*	Returns a socket transport using the default address and port
	*
	*	@param priv whether a privileged connection is requested
	*/

	public static NFConnTransport getInstance(boolean priv)
		throws ConnectionFailed
	{
		try{
			// A null address and port -1 ask NFSocketTransport for its defaults.
			NFConnTransport ct = new NFSocketTransport((InetAddress)null,-1,priv);
			return ct;
		} catch (ConnectException ce)
		{

			final String msg = "Could not open default transport (NFSocketTransport): "+ce.getMessage();
			NFConnection.getDebug().reportDebugMessage(
				129,
				"NFJAVA - NFConnectioNDefaultTransport.getInstance(): "+msg);
			// ConnectException is turned into ConnectionFailed, so callers handle one failure
			// type.
			throw new ConnectionFailed(msg);
		}
	}
}
