/*
 * engineNextBytes and engineGenerateSeed both fill their arrays through the synchronized getBytes.
 * getBytes copies from cache starting at offset and calls fetchBytes to replace the block once
 * offset reaches its end. fetchBytes is called only from getBytes, so the instance lock covers
 * every change to cache and offset.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_GenerateRandom;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GenerateRandom;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_Word;

import java.security.SecureRandomSpi;

/**
 * The SecureRandomSpi implementation backed by the solriLor hardware random number generator.
 * Random bytes are fetched from the HSM in blocks and served from a per-instance cache.
**/
public class nCHardwareRandom extends SecureRandomSpi
{
	private static final long serialVersionUID = -3755575548782442815L;

	private static final int FetchSize = 2048;
	private byte[] cache = new byte[FetchSize];
	/**
	 * Starting offset at FetchSize means no bytes are available, so the first request always
	 * fetches a fresh block.
	 */
	private int offset = FetchSize;

	protected void engineSetSeed(byte[] seed)
	{
		// The hardware source ignores any supplied seed.
	}

	protected void engineNextBytes(byte[] bytes)
	{
		getBytes(bytes);
	}

	/**
	 * numBytes of 0 returns an empty array without any fetch. A negative value throws
	 * NegativeArraySizeException when the array is created.
	 */
	protected byte[] engineGenerateSeed(int numBytes)
	{
		byte[] result = new byte[numBytes];
		getBytes(result);
		return result;
	}

	private synchronized void getBytes(byte[] bytes)
	{
	int df = Utils.getDebug().debugFunc(this, "getBytes", bytes);
	try {
		int boffset = 0;
		int blength = bytes.length;

		// Example with 2048-byte blocks on a fresh instance asking for 3000 bytes: fetch, copy
		// 2048, fetch, copy 952, leaving offset at 952 for the next caller.
		while(blength > 0)
		{
			int available = cache.length - offset;
			if(available == 0)
				fetchBytes();
			else
			{
				int copysize = available < blength ? available : blength;
				System.arraycopy(cache, offset, bytes, boffset, copysize);
				offset += copysize;
				boffset += copysize;
				blength -= copysize;
			}
		}
	} catch (RuntimeException e) {
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	}
	Utils.getDebug().debugFuncEnd(df, this);
	}

	private void fetchBytes()
	{
		int df = Utils.getDebug().debugFunc(this, "fetchBytes");
		try {
			M_Command command = new M_Command();
			M_Cmd_Args_GenerateRandom args = new M_Cmd_Args_GenerateRandom();
	
			// GenerateRandom command
			command.cmd = M_Cmd.GenerateRandom;
			command.args = args;
	
			// The request size is the current cache length: 2048 at first, afterwards the length
			// of the last reply's array.
			args.lenbytes = new M_Word(cache.length);
			M_Reply reply = Utils.transact(command);
	
			M_Cmd_Reply_GenerateRandom res = (M_Cmd_Reply_GenerateRandom)reply.reply;
	
			// The reply's array replaces cache, so its length sets how many bytes are served
			// before the next fetch.
			cache = res.data.value;
			offset = 0;
		} catch (RuntimeException e) {
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		Utils.getDebug().debugFuncEnd(df, this);
	}
}
