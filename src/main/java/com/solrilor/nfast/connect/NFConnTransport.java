package com.solrilor.nfast.connect;

import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.MarshallTypeError;

/**
 * Transport interface.
 * Classes implementing this interface act as transport providers for incoming and outgoing transport messages.
 * Different recipient locations are reflected in different providers of this interface.
 */
public interface NFConnTransport
{
	/** Begin the operation of the transport provider. */
	public void start();
	/** Stop the operation of the transport provider. */
	public void stop();
	/** Determine whether or not the transport provider is running. */
	public boolean isRunning();
	/** Set the maximum send command length
	 * 
	 * @param maxCmdSize Set to 0 to allow unlimited command sizes.
	 */
	public void setMaxCommandSize(int maxCmdSize);
	/** Set the NFTransportCallback. */
	public void	setCallback(NFTransportCallback c);
	/** Send an NFCommand over the transport. */
	public void sendCommand(M_Command cmd, long tag) throws ConnectionClosed, CommandTooBig, MarshallTypeError;
	/** Marshall a command.
	 * 
	 * @param cmd The command to marshall.
	 * @param tag The tag that is marshalled in with the command.
	 * @return The byte array containing the marshalled command.
	 */
	public byte[] marshallCommand(M_Command cmd,long tag) throws MarshallTypeError;
	/** Send an marshalled command that has already been marshalled. */
	public void sendMarshalled(byte[] data, long tag) throws ConnectionClosed, CommandTooBig;
	/** Close the transport. */
	public void close();
	/** Wait until the transport is in the running state. */
	public void waitUntilRunning() throws InterruptedException;
}
