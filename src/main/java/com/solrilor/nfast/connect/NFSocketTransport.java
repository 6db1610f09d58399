package com.solrilor.nfast.connect;

import java.io.IOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

/** Transport class using TCP/IP sockets to transport data.
 * An instance of this class holds a Socket instance that provides the
 * connection for the transport.
 */
public class NFSocketTransport extends NFStreamTransport
{
	Socket s;
	
	/**
	 * Null is accepted and leaves s null, which the privileged-port loop uses as its retry
	 * condition.
	 */
	private void setSocket(Socket newSocket) throws ConnectException
	{
		s = newSocket;
		if (s != null)
		{
			try
			{
				// Nagle is turned off so small commands go out at once; failure here aborts the
				// connection.
				s.setTcpNoDelay(true);
			}
			catch(SocketException se)
			{
				throw new ConnectException("Error in SetTcpNoDelay");
			}
		}
	}
	
	/**
	 * @param s An already configured socket to be used by this transport.
	 * @throws ConnectException
	 */
	public NFSocketTransport(Socket s) throws ConnectException
	{
		// Streams are taken before setSocket, so s is still unset if getting them fails.
		super();
		try
		{
			ins = s.getInputStream();
			outs = s.getOutputStream();
		}
		catch(IOException ioe)
		{
			String msg = "Trouble getting socket streams: "+ioe.toString();
			NFConnection.getDebug().reportDebugMessage(
				129,
				"NFJAVA - NFSocketTransport.NFSocketTransport(): "+msg);
			throw new ConnectException(msg);
		}
		setSocket(s);
	}

	/** Construct with the given Internet address.
	 * @param addr An Internet address object. If null, the value of the
	 * system property NFAST_SERVER is used (default 127.0.0.1).
	 * @param port The port to connect to. This may be -1 in which case the 
	 * port will be read from the configuration.
	 * @param priv If true, binds to a privileged port before connecting to 
	 * the remote host. If the numeric port number is -1, then the 
	 * the value of the system property NFAST_SERVER_PRIVPORT will be 
	 * read to determine the port number. If that Java system property
	 * is not set then the port number is taken to be 9001.
	 * If the numeric port number is not -1, then this value is used as
	 * the remote port number.
	 * @throws ConnectException
	 */
	public NFSocketTransport(InetAddress addr,int port, boolean priv)
	throws ConnectException
	{
		super();
		// Clears s so the privileged loop below runs until a socket is actually assigned.
		setSocket(null);
		try 
		{
			if(addr==null)
			{
				// read the address off the system properties
				String  hostname = System.getProperty("NFAST_SERVER", "127.0.0.1");
				addr = InetAddress.getByName(hostname);
			}
			if(priv)
			{
				// Privileged local ports are tried downwards from 1023; port 0 is never tried, so
				// the last attempt is port 1.
				int localPort = 1023;
				InetAddress localAddr = InetAddress.getByName("0.0.0.0");
				// A port of -1 means read NFAST_SERVER_PRIVPORT, defaulting to 9001.
				if(port==-1)
					port = Integer.getInteger("NFAST_SERVER_PRIVPORT",9001).intValue();
				// Loops until a bind succeeds; only "address in use" failures move on to the next
				// lower port.
				while(s==null)
					try
					{
						setSocket(new Socket(addr,port,localAddr,localPort));
					}
					catch(BindException be)
					{
						if(--localPort<=0)
						{
						  String msg = "Could not find free privileged port";
                          NFConnection.getDebug().reportDebugMessage(
                        		  129,
                                  "NFJAVA - NFSocketTransport.NFSocketTransport(): "
                                  +msg+be);
                          throw new ConnectException(msg);
						}
					}
					catch(SocketException se)
					{
						// Some platforms report a busy port as a plain SocketException, so its
						// message text is checked; any other message is rethrown.
						String s = se.getMessage();
						if(s==null)
							throw se;
						if(s.indexOf("Address already in use")<0)
							throw se;
						if(--localPort<=0)
						{
						  String msg = "Could not find free privileged port";
                          NFConnection.getDebug().reportDebugMessage(
                        		  129,
                                  "NFJAVA - NFSocketTransport.NFSocketTransport(): "
                                  +msg+se);
                          throw new ConnectException(msg);
						}
					}
			}
			else // Not privileged port
			{
				// Without a privileged bind the default port comes from NFAST_SERVER_PORT,
				// defaulting to 9000.
				if(port==-1)
				{
					port = Integer.getInteger("NFAST_SERVER_PORT",9000).intValue();
				}
				setSocket(new Socket(addr,port));
			}
			// Reached only with a connected socket, since each branch either assigns s or throws.
			ins = s.getInputStream();
			outs = s.getOutputStream();
		}
		catch(IOException ioe)
		{
		  // Every IOException, including an unresolvable NFAST_SERVER host, is reported and turned
		  // into ConnectException.
		  NFConnection.getDebug().reportDebugMessage(
				  129,
                  "NFJAVA - NFSocketTransport.NFSocketTransport(): "+ioe);
			throw new ConnectException(ioe.toString());
		}
	}  
	
	/** Construct with a string representation of the internet address of the remote host.
	 * @param host The hostname/address of the remote host to which to connect.
	 * @param port The port to connect to. This may be -1 in which case the 
	 * port will be read from the configuration.
	 * @param priv Indicates whether or not to bind locally to a 
	 * privileged port when connecting. If priv is true then the local
	 * port is decremented from 1023 until a successful connection can
	 * be made between the local port and the remote server port.
	 * @see #NFSocketTransport(InetAddress, int, boolean)
	 * @throws UnknownHostException
	 * @throws ConnectException
	 */
	public NFSocketTransport(String host, int port, boolean priv)
	throws ConnectException, UnknownHostException
	{
		// Name lookup happens before the delegated constructor, so an unknown host throws
		// UnknownHostException, not ConnectException.
		this(InetAddress.getByName(host),port,priv);
	}
	
	public void close()
	{
		// The stream side is closed first, then the socket; errors closing the socket are ignored.
		super.close();
		try { s.close(); }
		catch(IOException ioe) { /* Couldn't care less! */ }
	}
}
