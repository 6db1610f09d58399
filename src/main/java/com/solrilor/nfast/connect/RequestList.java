package com.solrilor.nfast.connect;

import com.solrilor.nfast.marshall.Debug;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_Reply;

import java.util.HashMap;
import java.util.Iterator;

/** Keeps track of outstanding requests associated with a channel tag.
 * This class is a map from each request's own tag to its OutstandingRequest object.
 */
class RequestList extends HashMap<Long, OutstandingRequest>
{
	private static final long serialVersionUID = 6542030842868676802L;

	private long sequenceNumber = 0;
	private String deathEx = null;

	/**
	 * Tags run 1 to 0xFFFFFFFF and then wrap to 1, so 0 is never issued and tags fit in 32 bits.
	 */
	protected synchronized long nextSequenceNumber() {
		if (sequenceNumber >= 0xFFFFFFFFL) sequenceNumber = 0;
		return ++sequenceNumber;
	}
	
	/** Add an outstanding request to the list of outstanding requests.
	 * @param cmd The command for which a reply is expected.
	 * @param reserved If true then the request is marked as waited on, so waitOnAny() skips it.
	 * @return An object that represents the outstanding request.
	 */
	public OutstandingRequest addToList(M_Command cmd, boolean reserved)
	{
		return addToList(cmd, reserved, null);
	}

	/** Add an outstanding request to the list of outstanding requests.
	 * @param cmd The command for which a reply is expected.
	 * @param reserved If true then the request is marked as waited on, so waitOnAny() skips it.
	 * @param chan If non-null then the request is tagged with this channel.
	 * @return An object that represents the outstanding request.
	 */
	public OutstandingRequest addToList(M_Command cmd, boolean reserved, DivertedChannel chan)
	{
		// The request is keyed by its own per-connection sequence tag (my_tag);
		// the caller's tag (their_tag) is put back into the reply once it arrives.
		OutstandingRequest req = new OutstandingRequest(cmd, nextSequenceNumber(), chan);
	    // Counting the creator as a waiter makes takeIfFreeAndReady pass over this request, so
	    // only a specific wait collects it.
	    if (reserved) req.incWaiting(); // so we skip it in waitAny()
      
	    Long myTag = req.my_tag;
        synchronized(this) { put(myTag,req); }
		return req;
	}
	
	/** Try to get a reply for the specified outstanding request.
	 * @param rfor The outstanding request for which a reply is being sought.
	 * This is actually an OutstandingRequest object. 
	 * If rfor is null then this method performs a waitAny().
	 * @param timed Return after timeout expires.
	 * @param timeout The number of milliseconds to wait.
	 * @param nanos The number of nanoseconds to wait.
	 * @throws ObjectNotAnOutstandingRequest
	 * @throws InterruptedException
	 * @throws ConnectionClosed
	 */
	public M_Reply wait(Object rfor, boolean timed, long timeout, int nanos) throws ObjectNotAnOutstandingRequest, InterruptedException, ConnectionClosed
	{
		OutstandingRequest req = null;
		// Once the listener has died, every wait fails at once with the recorded death message.
		if(deathEx != null) throw new ConnectionClosed(deathEx);
		if(rfor != null)
		{
			if(rfor instanceof OutstandingRequest) 
			{
				req = waitSpecific((OutstandingRequest)rfor, timed, timeout, nanos);
			}
			else throw new ObjectNotAnOutstandingRequest("Object type error");
		}
		else req = waitOnAny(timed, timeout, nanos);
		
		// A timed wait that expired gives null; an untimed wait should only stop with a reply or
		// death.
		if (req == null || req.reply == null) // the timed version finished
		{  
			if (timed) return null;
			
			// an untimed wait should never get here
			String msg = "ASSERTION FAILED: untimed request fell through";
            NFConnection.getDebug().reportDebugMessage(
            		130, 
					"NFJAVA - RequestList.wait(): "+msg);
			throw new RuntimeException("ASSERTION FAILED: untimed request fell through");
		}

		// Got a valid reply message
		removeFromQueue(req);  //  tag goes out of scope, will be collected
      
		//print debug request
        Debug d = NFConnection.getDebug();
		d.reportDebugMessage(
				130,
				"NFJAVA_REPLY: Client Tag " + req.their_tag +
                ", My Tag " + req.my_tag);
		d.printObjectDebug(
				130,
				"reply",
				req.reply);

		req.command = null;  // Allows this bit of heap to be reclaimed
		return req.reply;
	}

	/** Wait for a specific outstanding request.
	 * The request must already have been put onto the list by the addToList method.
	 * @see #addToList(M_Command, boolean)
	 * @param req The outstanding request to wait for.
	 * @param timed Return after a timeout expires.
	 * @param timeout The number of milliseconds to wait for a reply.
	 * @param nanos The number of nanoseconds to wait for a reply.
	 */
	private OutstandingRequest waitSpecific(OutstandingRequest req, boolean timed, long timeout, int nanos)
	throws ObjectNotAnOutstandingRequest,InterruptedException, ConnectionClosed
	{
		// The map check and the wait hold different locks, so the request may vanish in between.
		Long tag = req.my_tag;
		synchronized(this) { if (!containsKey(tag)) throw new ObjectNotAnOutstandingRequest("Tag not found"); }
          	
		synchronized (req) {
			if(deathEx != null) throw new ConnectionClosed(deathEx);
			 req.incWaiting();
			 // Loops over spurious wakeups for untimed waits; a timed wait makes only one wait
			 // call.
			 while (req.reply == null && deathEx == null) {
				 try { if (timed) req.wait(timeout,nanos); else req.wait(); } 
				 catch (InterruptedException ire) {
					 req.decWaiting();
					 throw ire; 
				 }
				 if (timed || deathEx != null) break;
			 }
			// Gives up the waiter count on timeout, so waitOnAny can claim this reply later.
			if (req.reply == null) req.decWaiting();
		}
		if(deathEx != null && req.reply == null) throw new ConnectionClosed(deathEx);
		return req;
	}

	/** Wait for any reply to an outstanding request.
	 * At least one request must already have been put onto the list by the 
	 * addToList method.
	 * @see #addToList(M_Command, boolean)
	 * @param timed Return after a timeout expires.
	 * @param timeout The number of milliseconds to wait for a reply.
	 * @param nanos The number of nanoseconds to wait for a reply.
	 * @return An OutstandingRequest object containing the completed reply.
	 */     
	public OutstandingRequest waitOnAny(boolean timed, long timeout, int nanos)
	throws ObjectNotAnOutstandingRequest,InterruptedException, ConnectionClosed
	{
		OutstandingRequest req = null;
		synchronized(this)
		{
			// Fails fast rather than blocking forever when nothing is outstanding.
			if (this.isEmpty()) throw new ObjectNotAnOutstandingRequest("No outstanding requests");
			if(deathEx != null) throw new ConnectionClosed(deathEx);
			Iterator<OutstandingRequest> iter = this.values().iterator();
			while(iter.hasNext())
			{ 
				OutstandingRequest mReq = iter.next();
				if (mReq.takeIfFreeAndReady()) {
					req = mReq; 
					break; 
				}
			}
			// Replies for requests nobody waits on specifically notify this map, which wakes this
			// loop.
			while (req == null) {
				if (timed) wait(timeout,nanos); else wait();
				if(deathEx != null) throw new ConnectionClosed(deathEx);
				iter = this.values().iterator();
				while(iter.hasNext())
				{ OutstandingRequest mReq = iter.next();
					if (mReq.takeIfFreeAndReady()) {
						req = mReq; break; 
					} 
				}
				// A timed wait rescans only once, so it may return null before the full timeout if
				// woken early.
				if (timed) break;
			}
		}
		return req;
	}
	
   
	/** Wakes up any threads that waiting on this object so that they can respond to the connection being closed etc. */
	void wakeTheDead(Exception ex)
	{
		// Set before taking the lock so waiters that wake see the death message.
		deathEx = ex.toString();
		synchronized(this)
		{
		  Iterator<OutstandingRequest> iter = this.values().iterator();
		  while(iter.hasNext())
		  {
			  OutstandingRequest req = iter.next();
			  // Each request monitor is notified as well, since specific waiters block on the
			  // request, not the map.
			  synchronized(req) { req.notifyAll(); }
		  }
		  notifyAll();
		}
	}

	/** Method to resolve reply with oustanding request and notify waiting threads.
	 * 
	 * Resolves a reply with an outstanding request. If the client is waiting on that request
	 * then it is notified. If the client is waiting on any request then it is only notified
	 * if there are no threads waiting on a specific request.
	 *
	 * @param rep The received reply object.
	 */
	
	boolean handleReply(M_Reply rep)
	{
		OutstandingRequest mReq = findReply(rep);

		// Rejects replies whose tag matches no outstanding request.
		if(mReq == null || mReq.my_tag != rep.tag.value) return false;
  		
		// set reply in case someone needs it. Notify any waiting threads.
		
		boolean notified = false;
		synchronized(mReq)
		{
			mReq.reply = rep;
			// The reply is handed back carrying the caller's tag, not the internal sequence tag.
			mReq.reply.tag.value = mReq.their_tag;
			if (mReq.anyWaiting()) { mReq.notifyAll(); notified = true; }
		}
		// Only wakes waitOnAny callers when no thread waits on this request, so the reply goes to
		// one claimant.
		if(!notified) 
		{ 
			synchronized(this) { notifyAll(); } 
		}
		return true;
	}
  
	/** Finds an outstanding reply associated with the specified reply object.
	 * @param rep A received reply object.
	 */
	OutstandingRequest findReply(M_Reply rep) {
		OutstandingRequest mReq = null;
		synchronized (this) {
			// The reply tag is looked up as the internal sequence tag, before handleReply rewrites
			// it.
			Long tag = rep.tag.value;
			mReq = this.get(tag);
		}
		return mReq;
	}

	/** Removes the specified outstanding request from the list.
	 * @param req The outstanding request object to be removed.
	 */
	synchronized void removeFromQueue(OutstandingRequest req) {
		Long tag = req.my_tag;
		this.remove(tag);
	}
}
