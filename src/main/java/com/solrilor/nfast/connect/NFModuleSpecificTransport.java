package com.solrilor.nfast.connect;

import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.MarshallTypeError;

/** Module specific transport that sets the module ID field in the args of the
 * command that is being sent using reflection.
 */
public class NFModuleSpecificTransport implements NFConnTransport
{
	NFConnTransport t;
	/**
	 * Written by reflection into a public field named module on each command's args before
	 * sending.
	 */
	M_ModuleID module;
	public NFModuleSpecificTransport(NFConnTransport t, M_ModuleID module)
	{
		this.t = t;
		this.module = module;
	}
	public void start() { t.start(); }
	public void stop() { t.stop(); }
	public boolean isRunning() { return t.isRunning(); }
	public void setMaxCommandSize(int maxCmdSize) { t.setMaxCommandSize(maxCmdSize); }
	public void	setCallback(NFTransportCallback c) { t.setCallback(c); }
	/**
	 * Any reflection failure is swallowed, so commands whose args lack a public module field are
	 * sent unchanged.
	 */
	public void sendCommand(M_Command cmd, long tag) throws ConnectionClosed, CommandTooBig, MarshallTypeError
	{
		// Set the module ID publicly (if there is one)
		try { cmd.args.getClass().getField("module").set(cmd.args,module); }
		catch(Exception e) { }
		t.sendCommand(cmd,tag);
	}
	/**
	 * Only sendCommand injects the module ID; commands marshalled here keep whatever module field
	 * they already carry.
	 */
	public byte[] marshallCommand(M_Command cmd,long tag) throws MarshallTypeError
	{
		return t.marshallCommand(cmd,tag);
	}
	/**
	 * Already-marshalled bytes pass through untouched, so no module ID is added on this path.
	 */
	public void sendMarshalled(byte[] data, long tag) throws ConnectionClosed, CommandTooBig
	{
		t.sendMarshalled(data,tag);
	}
	public void close() { t.close(); }
	public void waitUntilRunning() throws InterruptedException { t.waitUntilRunning(); }
}
