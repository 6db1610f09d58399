/*
 * Tracks one request whose input goes out in pieces and whose output comes back in pieces.
 * nextChunk walks through the input buffer by advancing bytesSent, appendOutput collects reply
 * blocks as they arrive, and glueTogetherOutput joins them into one array and stores it by
 * reflection in a field of the object given to setReplyBuffer, so all appendOutput calls must come
 * before it.
 */
package com.solrilor.nfast.connect;

import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_Reply;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Vector;

class DivertedChannel {

	final OutstandingRequest orq;
	final M_Reply rep = new M_Reply();
	final M_KeyID channel;
	final M_ByteBlock finalinput;

	private final M_ByteBlock inputbuffer;
	private int bytesSent = 0;
	private boolean allGone = false;
	private Object replybuffer = null;
	private Field replyBufferByteBlock;
	/**
	 * Blocks stay in arrival order, and bytesReceived holds their total length, which sizes the
	 * joined array.
	 */
	private Vector<byte[]> replyBlocks = new Vector<byte[]>(5);
	private int bytesReceived = 0;

	DivertedChannel(OutstandingRequest orq,
			M_ByteBlock inputbuffer,M_KeyID channel,M_ByteBlock finalinput) {
		this.orq = orq;
		this.inputbuffer = inputbuffer;
		this.channel = channel;
		this.finalinput = finalinput;
	}

	boolean isAllGone() { return allGone; }

	void setAllGone() {
		allGone = true;
	}

	void setReplyBuffer(Object obj,Field byteBlock) {
		replybuffer = obj;
		this.replyBufferByteBlock = byteBlock;
	}

	synchronized void appendOutput(byte[] bytes) {
		if (bytes == null) return;
		if (bytes.length == 0) return;
		replyBlocks.add(bytes);
		bytesReceived += bytes.length;
	}

	/**
	 * For blocks of 3 and 5 bytes, an 8-byte array is stored in the field first, then the first
	 * block is copied to offset 0 and the second to offset 3.
	 */
	void glueTogetherOutput() throws IllegalArgumentException,
			IllegalAccessException {
		// Without an earlier setReplyBuffer call there is nowhere to put the output, so nothing is
		// joined.
		if (replybuffer == null) return;

		byte[] finaloutput = new byte[bytesReceived];
		replyBufferByteBlock.set(replybuffer,finaloutput);

		int sentSoFar = 0;
		for (Iterator<byte[]> it=replyBlocks.iterator(); it.hasNext();) {
			byte[] block = it.next();
			if (block.length == 0) continue;
			System.arraycopy(block,0,finaloutput,sentSoFar,block.length);
			sentSoFar += block.length;
		}
	}

	int bytesRemaining() {
		return inputbuffer.value.length - bytesSent;
	}
	/**
	 * bytesToRead must fit both bytesRemaining() and buf, or arraycopy throws
	 * IndexOutOfBoundsException before bytesSent moves.
	 */
	void nextChunk(byte[] buf,int bytesToRead) {
		synchronized(inputbuffer) {
			System.arraycopy(inputbuffer.value,bytesSent,buf,0,bytesToRead);
			bytesSent += bytesToRead;
		}
	}
}
