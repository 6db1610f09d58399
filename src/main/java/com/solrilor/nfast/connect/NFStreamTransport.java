/*
 * Carries marshalled commands and replies over an input and output stream pair, each message led
 * by a four-byte little-endian length that counts itself. start launches a daemon listener thread
 * that reads each framed reply and passes it to the callback until the callback returns false,
 * stop clears the thread, or a read fails. Sends go through the synchronized sendStuff, so writes
 * from different threads never interleave. The callback and the maximum size must be set before
 * start and before any send.
 */
package com.solrilor.nfast.connect;

import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.UnmarshallContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
	A generic transport which sits atop a pair of streams.
*/

public class NFStreamTransport implements Runnable,NFConnTransport
{
	private Thread thrd = null;
	protected NFTransportCallback cb = null;
	/**
	 * Stays -1 until setMaxCommandSize is called; because lengths are tested with "greater than",
	 * at -1 every send throws CommandTooBig and every reply fails as corrupt.
	 */
	private int maxCommandSize = -1;
	private boolean isRunning=false;
	protected InputStream ins; //to read from
	protected OutputStream outs;  //to write to

	protected NFStreamTransport()	{
		//use this constructor if you want to set streams later.
	}

	public NFStreamTransport(InputStream ins,OutputStream outs)
	{
		this.ins = ins;
		this.outs = outs;
	}

	@Override
	public boolean isRunning() {
		return isRunning;
	}

	/**
	*	Sets the maximum size in bytes of commands and replies
	*/

	@Override
	public void setMaxCommandSize(int n)
	{
		maxCommandSize = n;
	}

	@Override
	public void setCallback(NFTransportCallback cb)
	{
		this.cb = cb;
	}

	@Override
	public void start()
	{
		// A second start while a listener exists does nothing; run clears thrd on exit, so start
		// can then launch a new thread.
		if (thrd == null) {
			thrd = new Thread(this,"Listener");
			thrd.setDaemon(true);
			thrd.start();
		}
	}

	@Override
	public void run()
	{
		/*
			Marshall replies back to client code.
		*/
		setRunning(); //for stream transport, this never needs to wait
		try {
			// stop only takes effect when control returns here, so a thread blocked in read keeps
			// waiting until data, end of stream or close arrives.
			while (thrd != null) {
				/*
					Get the length word, then load it all into memory.
				*/
				byte[] buffer = new byte[4];
				int remaining = 4;
				while (remaining > 0) {
					NFConnection.getDebug().reportDebugMessage(
						130,
						"NFJAVA - NFStreamTransport.run(): Reading bytes of len "+remaining);
					// read may return fewer bytes than asked, so each pass fills from offset
					// 4-remaining onward.
					int got = ins.read(buffer,4-remaining,remaining);
					NFConnection.getDebug().reportDebugMessage(
						130,
						"NFJAVA - NFStreamTransport.run(): got bytes of len "+got);
					// End of stream is turned into an IOException so the catch below reports
					// listener death to the callback.
					if (got < 0) throw new IOException();
					remaining -= got;
				}
				// Little-endian: bytes 0x10, 0, 0, 0 give 16, and subtracting the 4-byte word
				// leaves a 12-byte body.
				int len = ((buffer[0]&0xff)+((buffer[1]&0xff)<<8)+
						((buffer[2]&0xff)<<16)+((buffer[3]&0xff)<<24));
				len -= 4;

				if (len > maxCommandSize)
					throw new CorruptReplyData("Reply "+len+" bytes vs. maximum of "+
								maxCommandSize);

				buffer = new byte[len];
				remaining = len;
				while (remaining > 0) {
					NFConnection.getDebug().reportDebugMessage(
						130,
						"NFJAVA - NFStreamTransport.run(): Reading bytes of len "+remaining);
					int got = ins.read(buffer,len-remaining,remaining);
					NFConnection.getDebug().reportDebugMessage(
						130,
						"NFJAVA - NFStreamTransport.run(): got bytes of len "+got);
					if (got < 0) throw new IOException();
					remaining -= got;
				}

				UnmarshallContext uctx = new UnmarshallContext(buffer);
				M_Reply rep = new M_Reply(uctx);

				// A false return ends the listener quietly, without calling handleListenerDeath.
				if (!cb.handleReply(rep)) break;
			}

		} catch (Exception e)
		{
			NFConnection.getDebug().reportDebugMessage(
				129,
				"NFJAVA - NFStreamTransport.run(): Caught exception: "+e.getMessage());
			isRunning = false;
			cb.handleListenerDeath(e);
		}
		// Reached both after a normal exit and after an exception, so thrd is always cleared when
		// run ends.
		isRunning = false;
		thrd=null;
	}

	/**
	*	Stop the listener thread
	*/

	@Override
	public void stop()
	{
		thrd = null;
	}

	/**
	*	Closes the streams
	*/

	@Override
	public void close()
	{
		try {
			ins.close();
			outs.close();
		} catch (IOException ioe) {}
	}

	private synchronized void sendStuff(byte[] data)
		throws ConnectionClosed,CommandTooBig
	{
		// The limit applies to the whole message, length word included.
		if (data.length > maxCommandSize)
			throw new CommandTooBig("Command size "+data.length+" greater than "+
						"max allowed size of "+maxCommandSize);

		try {
			NFConnection.getDebug().reportDebugMessage(
				130,
				"NFJAVA - NFStreamTransport.sendStuff(): Writing bytes of len "+data.length);
			outs.write(data);
			NFConnection.getDebug().reportDebugMessage(
				130,
				"NFJAVA - NFStreamTransport.sendStuff(): write completed" );
		} catch (IOException ioe)
		{
			String msg = "I/O exception while trying to write: "+ioe.toString();
			NFConnection.getDebug().reportDebugMessage(
				130,
				"NFJAVA - NFStreamTransport.sendStuff(): " + msg);
			// Clearing the thread makes the listener loop end the next time it checks, alongside
			// the death report.
			stop();
			cb.handleListenerDeath(ioe);
			throw new ConnectionClosed(ioe.toString());
		}
	}

	@Override
	public void sendCommand(M_Command cmd, long tag)
		throws ConnectionClosed,CommandTooBig,MarshallTypeError
	{
		byte[] down = marshallCommand(cmd, tag);
		sendMarshalled(down, cmd.cmd);
	}

	@Override
	public byte[] marshallCommand(M_Command cmd,long tag)
		throws MarshallTypeError
	{
		MarshallContext mctx = new MarshallContext();

		//prepare a length word
		int pos = mctx.getPos();
		// Reserves room for the length word, which is filled in below once the full size is known.
		mctx.stuffWord(0);

		//marshall with the correct tag value
		synchronized (cmd) {
			// The transport's tag replaces the command's own tag only while marshalling, and
			// locking cmd keeps two threads marshalling the same command from seeing each other's
			// tag.
			long oldtag = cmd.tag.value;
			cmd.tag.value = tag;
			cmd.marshall(mctx);
			cmd.tag.value = oldtag;
		}
		int pos2 = mctx.getPos();
		// The length runs from the word's start to the end, so a 20-byte command body gives 24.
		mctx.pushWordAtPos((long) pos2-pos,pos);

		byte[] bytes = mctx.getBytes();
		return bytes;
	}

	@Override
	public void sendMarshalled(byte[] bytes, long cmd)
	throws ConnectionClosed,CommandTooBig
	{
		sendStuff(bytes);
	}

	@Override
	public void waitUntilRunning() throws InterruptedException {
		// Blocks until run calls setRunning, whose notifyAll wakes this wait.
		synchronized(this) {
			while (!isRunning()) wait();
		}
	}

	void setRunning() {
		synchronized(this) {
			isRunning = true;
			this.notifyAll();
		}
	}
}
