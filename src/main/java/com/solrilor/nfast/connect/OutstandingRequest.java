/*
 * Records one command in flight: the caller's tag from the command (their_tag), a separate tag
 * supplied by the creator (my_tag), the reply once set, and a count of threads holding it.
 */
package com.solrilor.nfast.connect;

import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_Reply;

class OutstandingRequest {
	public long my_tag;
	public long their_tag;
	private int waiting;
	public M_Command command;
	public M_Reply reply;
	DivertedChannel internalChannel;

	protected OutstandingRequest(M_Command cmd,long tag)
	{
		this(cmd,tag,null);
	}

	protected OutstandingRequest(M_Command cmd,long mytag,DivertedChannel chan) {
		command = cmd;
		their_tag = cmd.tag.value;
		my_tag = mytag;
		waiting = 0;
		internalChannel = chan;
	}

	synchronized void incWaiting()
	{
		waiting++;
	}
	synchronized void decWaiting()
	{
		waiting--;
	}
	/**
	 * Succeeds only when a reply exists and no thread holds it, then counts this caller as a
	 * holder so any other caller gets false.
	 */
	synchronized boolean takeIfFreeAndReady()
	{
		if (reply!=null && waiting==0) {
			waiting++;
			return true;
		} else {
			return false;
		}
	}

	public boolean anyWaiting()
	{
		return waiting!=0;
	}

}
