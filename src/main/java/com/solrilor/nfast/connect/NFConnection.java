package com.solrilor.nfast.connect;

import com.solrilor.nfast.NFKeyModuleObjectTracker;
import com.solrilor.nfast.NFModuleObject;
import com.solrilor.nfast.NFUtils;
import com.solrilor.nfast.internal.NFKeyModuleObjectTrackerClient;
import com.solrilor.nfast.internal.NFKeyModuleObjectTrackerCommand;
import com.solrilor.nfast.internal.RefCountedKey;
import com.solrilor.nfast.marshall.Debug;
import com.solrilor.nfast.marshall.M_Block128;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_CertificateList;
import com.solrilor.nfast.marshall.M_CipherText;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args;
import com.solrilor.nfast.marshall.M_Cmd_Args_ChannelOpen;
import com.solrilor.nfast.marshall.M_Cmd_Args_ChannelUpdate;
import com.solrilor.nfast.marshall.M_Cmd_Args_CreateClient;
import com.solrilor.nfast.marshall.M_Cmd_Args_Decrypt;
import com.solrilor.nfast.marshall.M_Cmd_Args_Destroy;
import com.solrilor.nfast.marshall.M_Cmd_Args_Encrypt;
import com.solrilor.nfast.marshall.M_Cmd_Args_ExistingClient;
import com.solrilor.nfast.marshall.M_Cmd_Args_Hash;
import com.solrilor.nfast.marshall.M_Cmd_Args_NewClient;
import com.solrilor.nfast.marshall.M_Cmd_Args_NewEnquiry;
import com.solrilor.nfast.marshall.M_Cmd_Args_NoOp;
import com.solrilor.nfast.marshall.M_Cmd_Args_Sign;
import com.solrilor.nfast.marshall.M_Cmd_Args_Verify;
import com.solrilor.nfast.marshall.M_Cmd_Reply_ChannelOpen;
import com.solrilor.nfast.marshall.M_Cmd_Reply_ChannelUpdate;
import com.solrilor.nfast.marshall.M_Cmd_Reply_CreateClient;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Decrypt;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Encrypt;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Hash;
import com.solrilor.nfast.marshall.M_Cmd_Reply_NewClient;
import com.solrilor.nfast.marshall.M_Cmd_Reply_NewEnquiry;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Sign;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_CreateClientOne;
import com.solrilor.nfast.marshall.M_CreateClientVer_Data_One;
import com.solrilor.nfast.marshall.M_EnqVer_Data_Four;
import com.solrilor.nfast.marshall.M_IV;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_Mech_Cipher;
import com.solrilor.nfast.marshall.M_Mech_Cipher_ArcFourpNONE;
import com.solrilor.nfast.marshall.M_Mech_Cipher_Generic128;
import com.solrilor.nfast.marshall.M_Mech_Cipher_Generic128MAC;
import com.solrilor.nfast.marshall.M_Mech_Cipher_Generic64;
import com.solrilor.nfast.marshall.M_Mech_Cipher_Generic64MAC;
import com.solrilor.nfast.marshall.M_Mech_Cipher_GenericGCM128;
import com.solrilor.nfast.marshall.M_Mech_Cipher_HAS160Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_MD5Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_RIPEMD160Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_SHA1Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_SHA224Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_SHA256Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_SHA384Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_SHA512Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_TigerHash;
import com.solrilor.nfast.marshall.M_Mech_IV_GenericGCM128;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_PlainText;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Bytes;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_Status;
import com.solrilor.nfast.marshall.M_StringUTF8;
import com.solrilor.nfast.marshall.M_Tag;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.MarshallTypeError;

import java.lang.reflect.Field;
import java.util.Objects;

public class NFConnection implements NFTransportCallback
{
   /**
    * The transport used to talk to the hardserver.
    */
   protected NFConnTransport trans;
   protected RequestList     reql;

   /**
    * Maximum command size in bytes; defaults to MAX_MARSHAL_LEN.
    */
   protected int maxCommandSize;

   /**
    * Current client ID for this connection
    * Representation: as returned by NewClient or CreateClient
    */
   protected M_ClientID client;

   /**
    * Set to true once a NewClient, CreateClient or ExistingClient
    * command has been submitted on this connection.
    */
   protected boolean clientDone;

   private static final int DIVCHAN_SIZE = 8192;

   public static final int flags_Privileged = 1;
   public static final int flags_NoClientID = 2;
   public static final int flags_ForceClientID = 4;

   private static Debug dbg = new Debug();

   public static final int CHANNEL_CHUNK_SIZE = 8000;
   public static final int MAX_MARSHAL_LEN = 262144;

   public static Debug getDebug() {
	   return dbg;
   }

   @Override
   public boolean handleReply(M_Reply reply) {
	   // Replies for diverted channels are consumed before normal request handling.
	   if (divertResponse(reply)) return true;
	   return reql.handleReply(reply);
   }

   @Override
   public void handleListenerDeath(Exception e) {
	   // Waiting callers are woken with the listener's exception, so none of them blocks forever.
	   reql.wakeTheDead(e);
   }

   /**
    * Initialises the connection state, starts the transport and waits
    * until it is running.
    * 
    * @param flags Any combination of flags that affect the behaviour
    *              of the call.
    * 
    * @param t     A connection transport to use for communications channel.
    * 
    * @throws ClientException - if client failed to start and flags_ForceClientID is set
    * @throws ConnectionFailed
    * 
    * <br><br>Flags:
    * <br>flags_ForceClientID -- Fail if unable to create a clientID for this connection
    * <br>flags_NoClientID    -- Do not start a clientID for this connection.
    */
   private void initState(int flags, NFConnTransport t) throws ClientException, ConnectionFailed {
				 
      maxCommandSize = MAX_MARSHAL_LEN; // default fixed size

      // An instance ID is assigned once per object and, together with the transport, determines
      // equals and hashCode.
      if (instanceId == 0) instanceId = getNewInstanceId();

      reql = new RequestList();
      client = null;
      clientDone = false;

      trans = t;
      trans.setMaxCommandSize(maxCommandSize);
      trans.setCallback(this);

      // Start the transport and wait until it has started up
      try {
    	  	// Holding the transport lock makes start and waitUntilRunning one step relative to
    	  	// other code that locks on the transport.
    	  	synchronized(trans) {
    	  		trans.start();
    	  		trans.waitUntilRunning();
    	  	}
	  } catch ( InterruptedException e ) {
		  String message;

		  message = "Interrupted while waiting for transport to start";
		  dbg.reportDebugMessage(129, "NFJAVA - NFConnection.initState() failed: " + message);
		  // The interrupt flag is restored before throwing, so callers still see the interrupt.
		  Thread.currentThread().interrupt();
		  
		  throw new ConnectionFailed(message);
	  }

      if ( (flags & flags_NoClientID) == 0 )
      {
         try {
        	newClient();  
         } catch ( ClientException e ) {
         	// Failing to get a client is fatal only when flags_ForceClientID is set; otherwise the
         	// connection runs without a client.
         	if ( (flags & flags_ForceClientID) != 0 )
         		throw e;
         }
      }
   }
   

   /**
    * Asks the hardserver with a NewEnquiry whether it supports the
    * CreateClient command.
    */

   private boolean serverHasCreateClient() {
	   M_Reply rep = null;
	   boolean ret = false;
	   M_Command cmd;
	   
	   cmd = new M_Command(M_Cmd.NewEnquiry, 0L, new M_Cmd_Args_NewEnquiry(0L, 4L, new M_ModuleID(0L)));
	   try {
		rep = transact(cmd);
	   } catch (Exception e) {
		   dbg.reportDebugMessage(129, "NFJAVA - NFConnection.serverHasCreateClient(): NewEnquiry failed: " + e);				 
		   return false;
	   }
	   	   
	   // A failed NewEnquiry means CreateClient is treated as unsupported and NewClient is used.
	   if (rep.status != M_Status.OK)
	   {
		   dbg.reportDebugMessage(129, "NFJAVA - NFConnection.serverHasCreateClient(): NewEnquiry error: " + rep.status);
	   } else {
		   M_Cmd_Reply_NewEnquiry res;
		   
		   res = (M_Cmd_Reply_NewEnquiry)rep.reply;
		   if ( (int)res.version == 4 ) {
			   // In version-4 enquiry data, flag bit 0x1000000 advertises CreateClient.
			   ret = (((M_EnqVer_Data_Four)res.data).four.flags & 0x1000000L) != 0L;
			   dbg.reportDebugMessage(128, "NFJAVA - NFConnection.serverHasCreateClient(): " + ret);
		   } 
	   }
	   return ret;
   }
   
   
   /**
    * Starts a new client on this connection, using CreateClient if the
    * hardserver supports it, otherwise NewClient.
    * 
    * @return the new ClientID.
    * @throws ClientException - if client failed to start
    * 
    */
   public M_ClientID newClient() throws ClientException {
	   M_Command cmd = new M_Command();
	   M_Reply rep = null;

      // NFAST_NOPROCINFO is read from the environment, or from a system property on Java 1.3/1.4
      String strNoProcInfo = null;
      String jreVersion = System.getProperty("java.specification.version");
      // System.getenv is read only on Java 1.5 and later; older specifications read a system
      // property instead.
      if( !jreVersion.startsWith("1.4") && !jreVersion.startsWith("1.3") )
          strNoProcInfo = System.getenv("NFAST_NOPROCINFO");
      else strNoProcInfo = System.getProperty("NFAST_NOPROCINFO");
      
      // Setting NFAST_NOPROCINFO to any value other than "0" forces NewClient, so no process name
      // is sent.
      if(serverHasCreateClient() && (strNoProcInfo == null || strNoProcInfo.equals("0"))) {
    	  M_Cmd_Args_CreateClient args = new M_Cmd_Args_CreateClient(0L, 1L,
    			  new M_CreateClientVer_Data_One(new M_CreateClientOne()));
    	
    	  String thisClass = this.getClass().getName();
          
          cmd.cmd = M_Cmd.CreateClient;
          ((M_CreateClientVer_Data_One) args.data).one.pid = new M_Word(0L);
          ((M_CreateClientVer_Data_One) args.data).one.name = new M_StringUTF8(thisClass);

          // use a fake Exception to find the outermost class on the call stack
          try {
			throw new Exception();
		  } catch (Exception e) {
			  StackTraceElement [] stack = e.getStackTrace();
			  // The outermost stack frame gives the entry-point class, which is sent as the client
			  // name.
			  String name = stack[stack.length - 1].getClassName();
			  // Over-long names keep their last 255 characters, the most specific part of the
			  // class name.
			  if (name.length() > 255) name = name.substring(name.length()-255);
			  ((M_CreateClientVer_Data_One) args.data).one.name.s = name;
		  }

          cmd.args = args;
		  try {
			rep = transact(cmd);
		  } catch (Exception e) {
			dbg.reportDebugMessage(129, "NFJAVA - NFConnection.newClient(): Failed to start new client: " + e);				 
			throw new ClientException("Failed to start new client: " + e);
		  }
		  
		  if (rep.cmd != M_Cmd.CreateClient || rep.status != M_Status.OK)
		  {
			  dbg.reportDebugMessage(129, "NFJAVA - NFConnection.newClient(): Error starting new client, status " + 
					  NFUtils.errorString(rep.status, rep.errorinfo));
			  throw new ClientException("Error starting new client, status " +
					  NFUtils.errorString(rep.status, rep.errorinfo));
		  }

		  client = ((M_Cmd_Reply_CreateClient) rep.reply).client;
      }
      else {
    	  M_Cmd_Args args = new M_Cmd_Args_NewClient();

          cmd.cmd = M_Cmd.NewClient;
          cmd.args = args;
  
          try {
			rep = transact(cmd);
          } catch (Exception e) {
			  dbg.reportDebugMessage(129, "NFJAVA - NFConnection.newClient(): Failed to start new client: " + e);				 
			  throw new ClientException("Failed to start new client: " + e);
          }
          
          if (rep.cmd != M_Cmd.NewClient || rep.status != M_Status.OK)
          {
              dbg.reportDebugMessage(129, "NFJAVA - NFConnection.newClient(): Error starting new client, status " +
                      NFUtils.errorString(rep.status, rep.errorinfo));
              throw new ClientException("Error starting new client, status " +
                      NFUtils.errorString(rep.status, rep.errorinfo));
          }
  
          client = ((M_Cmd_Reply_NewClient) rep.reply).client;
      }
      return client;
   }
   
   /**
    * Indicates to the connection that it can reuse the ClientID
    * from another connection.
    * 
    * @throws ClientException - if new client indentification fails
    * 
   */
   public void existingClient(M_ClientID id) throws ClientException {
		  M_Command cmd = new M_Command();
		  M_Reply rep = null;
		  M_Cmd_Args_ExistingClient args = new M_Cmd_Args_ExistingClient();
		  
		  // Asking again for the client this connection already has sends nothing.
		  if ( clientDone && isClient(id) ) // we already have this client
			  return;
		  
		  cmd.cmd = M_Cmd.ExistingClient;
		  cmd.args = args;
		  args.client = id;
		  
		  try {
			rep = transact(cmd);
		  } catch (Exception e) {
			  dbg.reportDebugMessage(129, "NFJAVA - NFConnection.existingClient(): Failed to identify with existing client: " + e);				 
			  throw new ClientException("Failed to identify with existing client: " + e);
		  }
	         
	     if (rep.cmd != M_Cmd.ExistingClient || rep.status != M_Status.OK)
	     {
	         dbg.reportDebugMessage(129, "NFJAVA - NFConnection.existingClient(): Error identifying with existing client, status " + 
	               NFUtils.errorString(rep.status, rep.errorinfo));
	         throw new ClientException("Error identifying with existing client, status " +
	         		NFUtils.errorString(rep.status, rep.errorinfo));
	     }
	     
		  client = id;
	   }
   
   /**
    * Returns the ClientID identified with this connection
    * as starting one or reusing one.
    * 
    * @return the set ClientID.
    * 
    */
   public M_ClientID getClient() {
	  return client;
   }
   

   /**
    * Says whether the given ClientID is the one used by this connection.
    * 
    * @return true if client has the same ID already registered
    * 
    */
   public boolean isClient(M_ClientID id) {
	   M_ClientID cid = getClient();
	   
	   // A reference match also covers the case where both IDs are null.
	   if ( id == cid ) return true;
	   if ( id == null || cid == null ) return false;
	   if ( id.value.length != cid.value.length ) return false;
	   for (int i = 0; i < id.value.length; i++)
		   if (id.value[i] != cid.value[i]) return false;
	   
	   return true;
   }

   
   /**
    * Returns if the connection is still OK: we perform this testing using a no-op
    * (it should be a relatively cheap function, so it acts as a good barometer)
    *  
    * @return true if it detects no errors at this point.
    * 
    */
   public boolean isConnected() {
      M_Command c = new M_Command();
      
      c.cmd = M_Cmd.NoOp;
      c.args = new M_Cmd_Args_NoOp(new M_ModuleID(0L));
      
      try {
		transact(c);
		return true;
      } catch (Exception e) {
		return false;
      }
   }
   
   /**
    * Closes the connection, does tidying up required.
    * 
    * If force==true then the connection will be closed
    * even if some requests are still outstanding.
    * 
    * Otherwise the command will fail if the connection is busy.
    * 
    * @throws HaveOutstandingRequests to indicate the client has outstanding requests
    * 
    */
   
   public void close(boolean force) throws HaveOutstandingRequests
   {
	   if ( !force ) {
		   if ( !reql.isEmpty() ) {
			   dbg.reportDebugMessage(130, "NFJAVA - NFConnection.close(): " + reql.size() + " requests outstanding");
			   throw new HaveOutstandingRequests(reql.size() + " requests outstanding" );
		   }
	   }
      // Stopping before the final NoOp means isRunning() usually gives false, so the loop rarely
      // waits.
      trans.stop();
      M_Command cmd = new M_Command();
      Object req = null;
      M_Reply rep = null;
      M_Cmd_Args_NoOp args = new M_Cmd_Args_NoOp();
      args.module = new M_ModuleID(0L);
      cmd.tag = new M_Tag(0L);
      cmd.cmd = M_Cmd.NoOp;
      cmd.args = args;
      
      try {
    	 if ( trans.isRunning() ) {
    		 req = submit(cmd);
    	 }
    	 // wait for the NoOp reply while the transport is still running
	 while ( trans.isRunning() && rep == null ) rep = wait(req, 1000 );
	 trans.close();
      } catch (Exception e) {
      }
      client = null;
   }

   /**
    * Public constructor to create a connection to the hardserver.
    * If this fails an exception is thrown.
    * 
    * @param flags The usual (flags_Privileged ORed with flags_NoClientID)
    * 
    * @param t     A connection transport to use for communications channel.
    * 
    * @throws ClientException - if client failed to start
    * @throws ConnectionFailed
    * 
    */
   public NFConnection(int flags, NFConnTransport t) throws ClientException, ConnectionFailed {	  
	   initState(flags, t);
   }
   
   private static synchronized int getNewInstanceId() {
		   return ++nextInstanceId;
   }
   private int instanceId;
   private static int nextInstanceId;
   public int getInstanceId() { return instanceId; }

   @Override
   public boolean equals(Object o) {
	   if (this == o) return true;
	   if (o == null || getClass() != o.getClass()) return false;
	   NFConnection that = (NFConnection) o;
	   return instanceId == that.instanceId && Objects.equals(trans, that.trans);
   }

   @Override
   public int hashCode() {
	   return Objects.hash(trans, instanceId);
   }

   
   /**
    * Deprecated public constructor to create a connection using the default transport.
    * If this fails an exception is thrown.
    * @param flags The usual (flags_Privileged ORed with flags_NoClientID)
    * @throws ConnectionFailed
    * @throws ClientException - if client failed to start
    * 
    * @deprecated
    */
   @Deprecated
   public NFConnection(int flags) throws ConnectionFailed, ClientException {
				 
	   this(flags, NFConnectionDefaultTransport.getInstance((flags & flags_Privileged) != 0 ) );
   }

   /**
    * Deprecated constructor using the default transport and flags_ForceClientID.
    * 
    * @deprecated
    */
   @Deprecated
   public NFConnection() throws ConnectionFailed, ClientException
   {
	  this(flags_ForceClientID);
   }

   
   /**
    * Submit returns an Object that identifies the request; pass it to wait()
    * to get the reply.
    *   
    * @param cmd The command to submit
    * 
    * @return an object as identifier.
    * 
    * @throws ConnectionClosed if the connection to the hardserver is lost.
    * 
    * @throws ClientException
    * 
    * @throws CommandTooBig indicates too big to marshall properly
    * 
    * @throws MarshallTypeError some problem in marshalling.
    */  
   public Object submit(M_Command cmd) throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed {

	   return submit(cmd,false);
   }
	   
   private Object submit(M_Command cmd, boolean reservation) throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed {
	   
	   // Setting clientDone on submit lets existingClient skip a repeat identification.
	   if (cmd.cmd == M_Cmd.NewClient || cmd.cmd == M_Cmd.CreateClient || cmd.cmd == M_Cmd.ExistingClient) {
		   clientDone = true;
	   }
	   // for a new ClientID
	   if (cmd.cmd == M_Cmd.ExistingClient)
		   client = ((M_Cmd_Args_ExistingClient)cmd.args).client;
	   
      // Flag bits 1 and 2 are always set on every submitted command.
      cmd.flags |= 3L;

     if ( !trans.isRunning() ) {
    	 dbg.reportDebugMessage(129, "NFJAVA - NFConnection.submit(): Connection to hardserver lost");				 
    	 throw new ConnectionClosed("Connection to hardserver lost");
	 }
    
     // The request is queued before sending so that a fast reply always finds a matching entry.
     OutstandingRequest orq = reql.addToList(cmd, reservation, null);     

     sendCommand(cmd, orq);

     return orq;
   }


	/* Handles a Destroy of a key tracked by NFKeyModuleObjectTracker locally: if other references
	 * to the key remain, the command is answered with a fake reply instead of being sent.
	 * */
	protected boolean handleInternalDestroy(M_Cmd_Args args,OutstandingRequest req){
		boolean handled = false;
		M_Reply rep = null;
		if(args instanceof M_Cmd_Args_Destroy) {
			M_Cmd_Args_Destroy argsDestroy = (M_Cmd_Args_Destroy)args;

			// Destroys issued by the tracker itself are sent as normal commands, so they do not
			// come back into this handler.
			if(argsDestroy.key != null && !(req.command instanceof NFKeyModuleObjectTrackerCommand) && client != null) {
				NFKeyModuleObjectTracker tracker = NFKeyModuleObjectTracker.getInstance();
				// Tracker and tracked client are locked in that order; any other code taking both
				// locks must follow the same order or risk deadlock.
				synchronized (tracker) {
					NFKeyModuleObjectTrackerClient trackedClient = tracker.getTrackerClient(client);

					if(trackedClient == null) {
						rep = NFModuleObject.internalDestroy(this, argsDestroy.key, null);
					} else {
						synchronized(trackedClient) {
							RefCountedKey key = trackedClient.claimExisting(argsDestroy.key);
							if(key != null) {
								try {
									int refcount = key.getRefcount();

									// While other references to the key remain, the Destroy is
									// answered locally with status 6 and cmd 0, and nothing is
									// sent to the module.
									if(refcount > 1) {
										rep = new M_Reply();
										rep.cmd = 0L;
										rep.status = M_Status.ObjectInUse;
									} else if(refcount == 1) {
										trackedClient.destroyKey(key.getKeyID());

										rep = new M_Reply();
										rep.cmd = req.command.cmd;
										rep.status = M_Status.OK;
									}
								} finally {
									// The reference taken by claimExisting is released on every
									// path, including when destroyKey throws.
									key.decRef();
								}
							}
						}
					}
				}
			}
		}
		if(rep != null) {
			// The local reply carries the request's own tag so that RequestList can match it to
			// the waiting caller.
			rep.tag = new M_Tag();
			rep.tag.value = req.my_tag;
			handleReply(rep);
			handled = true;
		}

		return handled;
	}

	protected boolean handleInternalCommand(M_Command cmd, OutstandingRequest req) {
		boolean handled = false;

		// Channel-internal requests, and connections without a client, skip local handling.
		if((req != null && req.internalChannel != null) || client == null) {}
		else switch((int)cmd.cmd) {
			case M_Cmd.Destroy:
				handled = handleInternalDestroy(cmd.args, req);
				break;
		}

		return handled;
	}

	protected void sendCommand(M_Command cmd, OutstandingRequest req) throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed {
		boolean unsentCommand = true;

		dbg.reportDebugMessage(130, "NFJAVA_SUBMIT: Client Tag "+req.their_tag+", My Tag "+req.my_tag);
		dbg.printObjectDebug(130, "command", req.command);

		// Commands handled internally are answered locally and never reach the transport.
		if (handleInternalCommand(cmd, req)) return;

		try {
			if ( eligibleForDivchan(cmd) ) {
				byte[] marshalled = trans.marshallCommand(cmd, req.my_tag);

				// large commands are sent through a channel instead
				if( marshalled.length <= DIVCHAN_SIZE || !divertChannel(cmd, req) ) {
					trans.sendMarshalled(marshalled, cmd.cmd);
				}
				// Once divertChannel returns true, the original request is answered by the channel
				// replies, so it has to stay in the queue.
				unsentCommand = false;
			} else {
				trans.sendCommand(cmd, req.my_tag);
				unsentCommand = false;
			}
		} finally {
			// If sending throws, the request is taken off the queue so that wait() cannot block on
			// a reply that will never come.
			if ( unsentCommand ) {
				reql.removeFromQueue(req);
			}
		}

		return;
	}
   
   /**
    * Waits for the reply to a submitted request.
    * 
    * @param rfor Same as the Object returned by submit()
    * 
    * @return A reply from the hardserver
    * 
    * @throws ObjectNotAnOutstandingRequest
    * @throws ConnectionClosed if no responses will be received.
    * @throws InterruptedException if thread is interrupted.
    * 
    */
   public M_Reply wait(Object rfor) throws ObjectNotAnOutstandingRequest, ConnectionClosed, InterruptedException {
		M_Reply repl = null;
		repl = reql.wait(rfor,false,0,0);
		// change client
		if (repl != null) {
			if (repl.cmd == M_Cmd.CreateClient) client = ((M_Cmd_Reply_CreateClient) repl.reply).client;
			else if (repl.cmd == M_Cmd.NewClient) client = ((M_Cmd_Reply_NewClient) repl.reply).client;
		}
		return repl;
   }

   /**
    * wakes up on response or after a timeout has elapsed
    * 
    * @param rfor   Same as the Object returned by submit()
    * 
    * @param millis milliseconds to wait before timeout
    * 
    * @return A reply from the hardserver, or null if none was returned after a timeout
    * 
    * @throws ObjectNotAnOutstandingRequest
    * @throws InterruptedException
    * @throws ConnectionClosed if no replies will be received.
    */
   public M_Reply wait(Object rfor, long millis) throws ObjectNotAnOutstandingRequest, InterruptedException, ConnectionClosed {
	   M_Reply repl = reql.wait(rfor,true,millis,0);
		// change client
		if (repl != null) {
			if (repl.cmd == M_Cmd.CreateClient) client = ((M_Cmd_Reply_CreateClient) repl.reply).client;
			else if (repl.cmd == M_Cmd.NewClient) client = ((M_Cmd_Reply_NewClient) repl.reply).client;
		}
		return repl;
   }

   /**
    * wakes up on response or after a timeout has elapsed
    * 
    * @param rfor   Same as the Object returned by submit()
    * 
    * @param millis milliseconds to wait before timeout
    *
    * @param nanos  nanoseconds to wait before timeout (added to millis to work
    *               out total timeout).
    * 
    * @return A reply from the hardserver, or null if none was returned after a timeout
    * 
    * @throws ObjectNotAnOutstandingRequest
    * @throws InterruptedException
    * @throws ConnectionClosed if no replies will be received.
    */
   public M_Reply wait(Object rfor, long millis, int nanos) throws ObjectNotAnOutstandingRequest, InterruptedException, ConnectionClosed {
      M_Reply repl = reql.wait(rfor,true,millis,nanos);
		// change client
		if (repl != null) {
			if (repl.cmd == M_Cmd.CreateClient) client = ((M_Cmd_Reply_CreateClient) repl.reply).client;
			else if (repl.cmd == M_Cmd.NewClient) client = ((M_Cmd_Reply_NewClient) repl.reply).client;
		}
		return repl;
   }
   
   /**
    * Does a transaction using <code>submit()</code> and <code>wait()</code>
    * with no timeouts.
    * 
    * Abnormal problems are logged, and a reply with status 16 is returned. 
    * 
    * @param cmd A command to send
    * 
    * @return The reply
    * 
    * @throws ConnectionClosed if the connection to the hardserver is lost.
    * 
    * @throws ClientException
    * 
    * @throws CommandTooBig indicates too big to marshall properly
    * 
    * @throws MarshallTypeError some problem in marshalling.
    */
   public M_Reply transact(M_Command cmd) throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed { 
      M_Reply repl = null;
      String msg = "Abnormal transaction termination\n";
      // Submitting as a reservation keeps this request in the queue until wait() collects it.
      Object req = submit(cmd, true);
      try {
		repl = wait(req);
        if ( repl == null ) msg = "Unexpected transaction reply\n";
      } catch (ObjectNotAnOutstandingRequest e) {
    	 // the request was just submitted, so this is not expected
    	 msg = "CAN\'T HAPPEN: transact got ObjectNotAnOutstandingRequest\n" + e;
    	 repl = null;
      } catch (InterruptedException e) {
   	     msg = "Thread Interrupted: transact couldn't complete\n" + e;
   	     repl = null;
      } finally {
    	  if ( repl == null ) dbg.reportDebugMessage(129, "NFJAVA - NFConnection.transact(): " + msg);
      }
      // A failure inside transact is reported as a local reply with status 16 and cmd 0 instead of
      // an exception.
      if ( repl == null ) {
    	  repl = new M_Reply();
    	  repl.tag = cmd.tag;
    	  repl.cmd = 0L;
    	  repl.status = M_Status.Failed;
      }
	  return repl;
   }

   
   /**
    * Returns the maximum command size (in bytes)
    */
   public int getMaxCommandSize()
   {
      return maxCommandSize;
   }

   /**
    * Sets the maximum command size (in bytes)
    * 
    * @param s - size
    */  
   public void setMaxCommandSize(int s)
   {
      maxCommandSize = s;
      // The transport is told the new limit too, so that both sides enforce the same command size.
      trans.setMaxCommandSize( s );
   }


   /**
    * Say if the command we have is suitable for Diverting to a channel. Note that the
    * ChannelOpen reply may say otherwise.
    * 
    * @param cmd The command to try and Divert
    * 
    * @return If we think the command is suitable
    */
   
   static boolean eligibleForDivchan(M_Command cmd) {
	   boolean eligible = false;
	   long plainTextType = 0;
	   int workingMech = 0;
	   
	   switch ((int) cmd.cmd )
	   {
		case M_Cmd.Sign:
			M_Cmd_Args_Sign sargs = (M_Cmd_Args_Sign) cmd.args;
			plainTextType = sargs.plain.type;
			workingMech = (int) sargs.mech;
			eligible = true;
			break;
		case M_Cmd.Verify:
			M_Cmd_Args_Verify vargs = (M_Cmd_Args_Verify) cmd.args;
			plainTextType = vargs.plain.type;
			workingMech = (int) vargs.mech;
			// Verify and Decrypt fall back to the mechanism stored in the signature or ciphertext
			// when the command gives none.
			if (workingMech == 0) {
				workingMech = (int) vargs.sig.mech;
			}
			eligible = true;
			break;
		case M_Cmd.Encrypt:
			M_Cmd_Args_Encrypt eargs = (M_Cmd_Args_Encrypt) cmd.args;
			plainTextType = eargs.plain.type;
			workingMech = (int) eargs.mech;
			eligible = true;
			break;
		case M_Cmd.Decrypt:
			M_Cmd_Args_Decrypt dargs = (M_Cmd_Args_Decrypt) cmd.args;
			plainTextType = dargs.reply_type;
			workingMech = (int) dargs.mech;
			if (workingMech == 0) {
				workingMech = (int) dargs.cipher.mech;
			}
			eligible = true;
			break;
		case M_Cmd.Hash:
			M_Cmd_Args_Hash hargs = (M_Cmd_Args_Hash) cmd.args;
			workingMech = (int) hargs.mech;
			plainTextType = hargs.plain.type;
			eligible = true;
			break;
	   default:
		   eligible = false;
		   break;
	   }
	   // Only byte plaintext (type 1) can be chunked. A mechanism of 0 is left for the module to
	   // choose when the channel is opened.
	   if ( eligible ) {
		   // only byte plaintext with a known mechanism can be diverted
		   if ( plainTextType != 1L ) return false;
		   if (workingMech != 0) {
			   if ( divertCheckMech(workingMech) == null) return false;
		   }
	   }
	   return eligible;
   }
   
   /**
    * Attempts to redirect an Encrypt, Decrypt, Sign, Verify or Hash command through
    * a channel, sending the input in chunks and assembling the reply locally.
    * 
    * @param cmd - input command
    * @param orq - initial outstanding Request
    * 
    * @return true - request has been satisfied, return to caller
    * @throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed
    */
   
   
   boolean divertChannel(M_Command cmd, OutstandingRequest orq) throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed {
	   M_Reply CORep;
	   M_Cmd_Reply_ChannelOpen CORepData;
	   
	   M_Reply rep;
	   DivertedChannel divchan;
	   int workingMech;
	   Class<?> ctType;

	   switch ((int) cmd.cmd) {
		case M_Cmd.Encrypt:
			M_Cmd_Args_Encrypt eargs = (M_Cmd_Args_Encrypt) cmd.args;
			workingMech = (int) eargs.mech;
			ctType = null;
			if (workingMech != 0) {
				ctType = divertCheckMech(workingMech);
				if (ctType == null) {
					return false;
				}
			}
			if (eargs.plain.type != 1L) {
				return false;
			}
			// Channel mode 1 is used for Encrypt; Decrypt uses 2, Sign and Hash use 3, and Verify
			// uses 4.
			CORep = divertDoChannelOpen(cmd.certs, eargs.given_iv, eargs.key, 1L, eargs.mech);
			// Once ChannelOpen has been attempted, its error is posted to the caller and true is
			// returned, so the original command is not sent as well.
			if (CORep.status != M_Status.OK) {
				divertPostBadReply(orq, CORep);
				return true;
			}
			CORepData = (M_Cmd_Reply_ChannelOpen) CORep.reply;
			divchan = new DivertedChannel(orq, ((M_PlainTextType_Data_Bytes) eargs.plain.data).data,
					CORepData.idch, new M_ByteBlock(new byte[0]));
			rep = divchan.rep;
			rep.tag.value = orq.my_tag;
			rep.cmd = cmd.cmd;
			rep.status = M_Status.OK;
			M_Cmd_Reply_Encrypt encrep = new M_Cmd_Reply_Encrypt();
			rep.reply = encrep;
			encrep.cipher = new M_CipherText();
			// ChannelOpen flag bit 1 means the module generated the IV, so the reply must carry
			// new_iv rather than the given IV.
			if ((CORepData.flags & 1L) != 0) {
				encrep.cipher.iv = CORepData.new_iv.iv;
			} else if (eargs.given_iv != null) {
				encrep.cipher.iv = eargs.given_iv.iv;
			}
			// With no mechanism requested, the real one comes from the IV. If it cannot be mapped,
			// the channel is destroyed and the command is sent normally.
			if (workingMech == 0) {
				if (eargs.given_iv != null) {
					workingMech = (int) eargs.given_iv.mech;
				} else if (CORepData.new_iv != null) {
					workingMech = (int) CORepData.new_iv.mech;
				}
				ctType = divertCheckMech(workingMech);
				if (ctType == null) {
					divchanPostDestroy(divchan);
					String msg = "Attempt to divchan/Encrypt got unrecognised mech in response to ChannelOpen (ignoring)";
					dbg.reportDebugMessage(130,
							"NFJAVA - NFConnection.divertChannel(): " + msg);
					return false;
				}
			}
			encrep.cipher.mech = workingMech;
			// The output object is built by reflection: its byte field becomes the reply buffer,
			// and the channel output is glued into that buffer.
			Object ct;
			try {
				ct = ctType.getDeclaredConstructor().newInstance();
				Field ctf = ctType.getField("cipher");
				Class<?> cipType = ctf.getType();
				Object rb = cipType.getDeclaredConstructor().newInstance();
				divchan.setReplyBuffer(rb, cipType.getField("value"));
				ctf.set(ct, rb);
			} catch (Exception e) {
				divchanPostDestroy(divchan);
				String msg = "Reflection failed in divchan/Encrypt: ";
				dbg.reportDebugMessage(129, "NFJAVA - NFConnection.divertChannel(): " + msg + e);
				return false;
			}
			encrep.cipher.data = (M_Mech_Cipher) ct;
			break;
		case M_Cmd.Decrypt:
			divchan = null;
			M_Cmd_Args_Decrypt dargs = (M_Cmd_Args_Decrypt) cmd.args;
			if (dargs.reply_type != 1L) {
				return false;
			}
			workingMech = (int) dargs.mech;
			if (workingMech == 0) {
				workingMech = (int) dargs.cipher.mech;
			}
			M_IV decryptIV = null;
			if (dargs.cipher.iv != null) {
				decryptIV = new M_IV();
				decryptIV.mech = workingMech;
				decryptIV.iv = dargs.cipher.iv;
			}
			ctType = divertCheckMech(workingMech);
			if (ctType == null) {
				return false;
			}
			CORep = divertDoChannelOpen(cmd.certs, decryptIV, dargs.key, 2L, workingMech);
			if (CORep.status != M_Status.OK) {
				divertPostBadReply(orq, CORep);
				return true;
			}
			CORepData = (M_Cmd_Reply_ChannelOpen) CORep.reply;
			Field dataf = null;
			M_ByteBlock reply = new M_ByteBlock();
			try {
				if (dargs.cipher.data instanceof M_Mech_Cipher_GenericGCM128) {
					// GCM input is the ciphertext followed by the tag
					int cipherLen = ((M_Mech_Cipher_GenericGCM128) dargs.cipher.data).cipher.value.length;
					int tagLen = (int) ((M_Mech_IV_GenericGCM128) dargs.cipher.iv).taglen.value;

					byte[] data = new byte[cipherLen + tagLen];

					System.arraycopy(((M_Mech_Cipher_GenericGCM128) dargs.cipher.data).cipher.value, 0, data, 0,
							cipherLen);
					System.arraycopy(((M_Mech_Cipher_GenericGCM128) dargs.cipher.data).tag.value, 0, data, cipherLen,
							tagLen);

					divchan = new DivertedChannel(orq, new M_ByteBlock(data), CORepData.idch,
							new M_ByteBlock(new byte[0]));
				} else {
					dataf = ctType.getField("cipher");
					divchan = new DivertedChannel(orq, (M_ByteBlock) dataf.get(dargs.cipher.data), CORepData.idch,
							new M_ByteBlock(new byte[0]));
				}

				divchan.setReplyBuffer(reply, M_ByteBlock.class.getField("value"));
			} catch (Exception e) {
				divchanPostDestroy(divchan);
				String msg = "Reflection failed in divchan/Decrypt: ";
				dbg.reportDebugMessage(129, "NFJAVA - NFConnection.divertChannel() Case M_Cmd.Decrypt: " + msg + e);
				return false;
			}
			rep = divchan.rep;
			rep.tag.value = orq.my_tag;
			rep.cmd = cmd.cmd;
			rep.status = M_Status.OK;
			M_Cmd_Reply_Decrypt decrep = new M_Cmd_Reply_Decrypt();
			rep.reply = decrep;
			decrep.plain = new M_PlainText();
			decrep.plain.type = 1L;
			M_PlainTextType_Data_Bytes decryptBytes = new M_PlainTextType_Data_Bytes();
			decrep.plain.data = decryptBytes;
			decryptBytes.data = reply;
			break;
		case M_Cmd.Sign:
			M_Cmd_Args_Sign sargs = (M_Cmd_Args_Sign) cmd.args;
			workingMech = (int) sargs.mech;
			ctType = null;
			if (workingMech != 0) {
				ctType = divertCheckMech(workingMech);
				if (ctType == null) {
					return false;
				}
			}
			if (sargs.plain.type != 1L) {
				return false;
			}
			CORep = divertDoChannelOpen(cmd.certs, sargs.given_iv, sargs.key, 3L, sargs.mech);	
			if (CORep.status != M_Status.OK) {
				divertPostBadReply(orq, CORep);
				return true;
			}
			CORepData = (M_Cmd_Reply_ChannelOpen) CORep.reply;
			divchan = new DivertedChannel(orq, ((M_PlainTextType_Data_Bytes) sargs.plain.data).data, CORepData.idch,
					new M_ByteBlock(new byte[0]));
			rep = divchan.rep;
			rep.tag.value = orq.my_tag;
			rep.cmd = cmd.cmd;
			rep.status = M_Status.OK;
			M_Cmd_Reply_Sign srep = new M_Cmd_Reply_Sign();
			rep.reply = srep;
			srep.sig = new M_CipherText();
			if ((CORepData.flags & 1L) != 0) {
				srep.sig.iv = CORepData.new_iv.iv;
			} else if (sargs.given_iv != null) {
				srep.sig.iv = sargs.given_iv.iv;
			}
			if (workingMech == 0) {
				if (sargs.given_iv != null) {
					workingMech = (int) sargs.given_iv.mech;
				} else if (CORepData.new_iv != null) {
					workingMech = (int) CORepData.new_iv.mech;
				}
				ctType = divertCheckMech(workingMech);
				if (ctType == null) {
					divchanPostDestroy(divchan);
					String msg = "Attempt to divchan/Sign got unrecognised mech in response to ChannelOpen (ignoring)";
					dbg.reportDebugMessage(130, "NFJAVA - NFConnection.divertChannel() Case M_Cmd.Sign: " + msg);
					return false;
				}
			}
			srep.sig.mech = workingMech;
			try {
				ct = ctType.getDeclaredConstructor().newInstance();
				Field ctf = null;
				// Hash signature classes keep their bytes in field h and MAC classes keep them in
				// field mac.
				if ( mechIsHash(workingMech) )
					ctf = ctType.getField("h");
				else
					ctf = ctType.getField("mac");
				Class<?> st = ctf.getType();
				Object rb = st.getDeclaredConstructor().newInstance();
				divchan.setReplyBuffer(rb, st.getField("value"));
				ctf.set(ct, rb);
			} catch (Exception e) {
				divchanPostDestroy(divchan);
				String msg = "Reflection failed in divchan/Sign: ";
				dbg.reportDebugMessage(129, "NFJAVA - NFConnection.divertChannel() Case M_Cmd.Sign: " + msg + e);
				return false;
			}
			srep.sig.data = (M_Mech_Cipher) ct;
			break;
		case M_Cmd.Verify:
			divchan = null;
			M_Cmd_Args_Verify vargs = (M_Cmd_Args_Verify) cmd.args;
			if (vargs.plain.type != 1L) {
				return false;
			}
			workingMech = (int) vargs.mech;
			if (workingMech == 0) {
				workingMech = (int) vargs.sig.mech;
			}
			M_IV verIV = null;
			if (vargs.sig.iv != null) {
				verIV = new M_IV();
				verIV.mech = workingMech;
				verIV.iv = vargs.sig.iv;
			}
			ctType = divertCheckMech(workingMech);
			if (ctType == null) {
				return false;
			}
			CORep = divertDoChannelOpen(cmd.certs, verIV, vargs.key, 4L, workingMech);
			if (CORep.status != M_Status.OK) {
				divertPostBadReply(orq, CORep);
				return true;
			}
			CORepData = (M_Cmd_Reply_ChannelOpen) CORep.reply;
			try {
				// the signature bytes are sent as the final input
				Field dataft;
				if ( mechIsHash(workingMech) ) 
					dataft = ctType.getField("h");
				else
					dataft = ctType.getField("mac");
				// For Verify the signature bytes are read out by reflection and passed as the
				// final channel input.
				Object sigObject = dataft.get(vargs.sig.data);
				Class<?> byteType = dataft.getType();
				Field bytesf = byteType.getField("value");
				byte[] inputArray = (byte[]) bytesf.get(sigObject);
				divchan = new DivertedChannel(orq, ((M_PlainTextType_Data_Bytes) vargs.plain.data).data,
						CORepData.idch, new M_ByteBlock(inputArray));
			} catch (Exception e) {
				divchanPostDestroy(divchan);
				String msg = "Reflection failed in divchan/Verify: ";
				dbg.reportDebugMessage(129, "NFJAVA - NFConnection.divertChannel() Case M_Cmd.Verify: " + msg + e);
				return false;
			}
			// The Verify reply carries no body; the module's status on the final update gives the
			// outcome.
			rep = divchan.rep;
			rep.tag.value = orq.my_tag;
			rep.cmd = cmd.cmd;
			rep.status = M_Status.OK;
			break;
		case M_Cmd.Hash:
			divchan = null;
			M_Cmd_Args_Hash hargs = (M_Cmd_Args_Hash) cmd.args;
			workingMech = (int) hargs.mech;
			ctType = null;
			if (workingMech != 0) {
				ctType = divertCheckMech(workingMech);
				if (ctType == null) {
					return false;
				}
			}
			if (hargs.plain.type != 1L) {
				return false;
			}
			// Hash channels need no key or IV and open in mode 3.
			CORep = divertDoChannelOpen(cmd.certs, null, null, 3L, workingMech);
			if (CORep.status != M_Status.OK) {
				divertPostBadReply(orq, CORep);
				return true;
			}
			CORepData = (M_Cmd_Reply_ChannelOpen) CORep.reply;
			// A null divchan is passed to divchanPostDestroy here, so the opened channel is not
			// destroyed on this path.
			if (workingMech == 0) {
				workingMech = (int) CORepData.new_iv.mech;
				ctType = divertCheckMech(workingMech);
				if (ctType == null) {
					divchanPostDestroy(divchan);
					String msg = "Attempt to divchan/Hash got unrecognised mech in response to ChannelOpen (ignoring)";
					dbg.reportDebugMessage(130,
							"NFJAVA - NFConnection.divertChannel() Case M_Cmd.Hash: " + msg);
					return false;
				}
			}
			divchan = new DivertedChannel(orq, ((M_PlainTextType_Data_Bytes) hargs.plain.data).data,
					CORepData.idch, new M_ByteBlock(new byte[0]));
			rep = divchan.rep;
			rep.tag.value = orq.my_tag;
			rep.cmd = cmd.cmd;
			rep.status = M_Status.OK;
			M_Cmd_Reply_Hash hrep = new M_Cmd_Reply_Hash();
			rep.reply = hrep;
			hrep.sig = new M_CipherText();
			hrep.sig.mech = workingMech;
			try {
				ct = ctType.getDeclaredConstructor().newInstance();
				Field ctf = ctType.getField("h");
				Class<?> cipType = ctf.getType();
				Object rb = cipType.getDeclaredConstructor().newInstance();
				ctf.set(ct, rb);
				divchan.setReplyBuffer(rb, cipType.getField("value"));
			} catch (Exception e) {
				divchanPostDestroy(divchan);
				String msg = "Reflection failed in divchan/Hash: ";
				dbg.reportDebugMessage(129, "NFJAVA - NFConnection.divertChannel() Case M_Cmd.Hash: " + msg + e);
				return false;
			}
			hrep.sig.data = (M_Mech_Cipher) ct;
			break;
		default:
			return false;
	   }
     // Sending the first chunk starts the exchange; every following chunk is sent from
     // divertResponse.
     divertSendNextBlock(divchan);
     return true;
   }


   /**
    * Opens a channel on module 0 for the given key, IV, mode and mechanism.
    * @return the ChannelOpen reply
    * @throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed
    */
   M_Reply divertDoChannelOpen(M_CertificateList certs, M_IV iv,
		M_KeyID key, long mode, long mech) throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed {
	M_Command cmd = new M_Command();
	cmd.cmd = M_Cmd.ChannelOpen;
	if ( certs != null ) {
		cmd.certs = certs;
		// Command flag bit 4 marks that certificates are attached.
		cmd.flags |= 4L;
	}
   	M_Cmd_Args_ChannelOpen args = new M_Cmd_Args_ChannelOpen();
	cmd.args = args;
	args.module = new M_ModuleID(0L);
	args.type = 1L;
	if ( key != null ) {
		args.key = key;
		// ChannelOpen flag bits: 1 means a key is supplied and 2 means an IV is supplied.
		args.flags |= 1L;
	}
	if ( iv != null ) {
		args.given_iv = iv;
		args.flags |= 2L;
	}
	

	args.mode = mode;
	args.mech = mech;

	return transact(cmd);
   }
   
   /**
    * After channel redirection fails, posts an error reply to the
    * original request.
    */
   void divertPostBadReply(OutstandingRequest orq, M_Reply rep) {
	 M_Reply userReply = new M_Reply();
     userReply.cmd = 0L;
     // The error reply takes the original request's tag so that the user's wait() receives it. cmd
     // 0 marks a reply built locally.
     userReply.tag.value = orq.my_tag;
     userReply.status = rep.status;
     userReply.errorinfo = rep.errorinfo;
     reql.handleReply(userReply);
   }

   /**
    * Sends the next chunk of input down the channel, or the final input
    * when no bytes remain.
    * @param chan
    * @throws MarshallTypeError, CommandTooBig, ConnectionClosed, ClientException
    */
   
   void divertSendNextBlock(DivertedChannel chan) throws MarshallTypeError, CommandTooBig, ConnectionClosed, ClientException  {
       M_Command cmd = new M_Command();
       cmd.cmd = M_Cmd.ChannelUpdate;
 
       M_Cmd_Args_ChannelUpdate cuargs = new M_Cmd_Args_ChannelUpdate();
       cmd.args = cuargs;
       cuargs.idch = chan.channel;
       cuargs.flags = 0;
 
       int bytesToGo = chan.bytesRemaining();
       // With no plaintext bytes left, the last update sends finalinput (empty, or the signature
       // for Verify) and sets flag bit 1.
       if ( bytesToGo == 0 )
       {
         cuargs.input = chan.finalinput;
         cuargs.flags |= 1L;
         chan.setAllGone();
       } else {
         // Chunks are capped at CHANNEL_CHUNK_SIZE. Example: 20000 bytes go as 8000, 8000 and
         // 4000, followed by a final update with no plaintext.
         if ( bytesToGo > CHANNEL_CHUNK_SIZE ) bytesToGo = CHANNEL_CHUNK_SIZE;
         byte[] sendBytes = new byte[bytesToGo];
         chan.nextChunk(sendBytes, bytesToGo);
         cuargs.input = new M_ByteBlock(sendBytes);
       }
 
       if ( !trans.isRunning() ) {
    	dbg.reportDebugMessage(129, "NFJAVA - NFConnection.divertSendNextBlock(): Connection to hardserver lost");				 
        throw new ConnectionClosed("Connection to hardserver lost");
       }
	   // The update is queued with this channel attached so that divertResponse can tell its reply
	   // apart from user replies.
	   OutstandingRequest ourReq = reql.addToList(cmd, true, chan);
	   sendCommand( cmd, ourReq );
	   return;
   }
   
   // Maps a mechanism to the M_Mech_Cipher class of its output, or null if it can't be diverted
   static Class<?> divertCheckMech(int mech) {
	   switch(mech) {
	   case 1:
	   case 7:
	   case 19:
	   case 20:
	   case 22:
	   case 24:
	   case 29:
	   case 32:
	   case 34:
	   case 37:
	   case 38:
	   case 40:
	   case 41:
	   case 88:
	   case 89:
	   case 90:
	   case 91:
	   case 113:
	   case 114:
	   case 115:
	   case 117:
	       return M_Mech_Cipher_Generic64.class;
	   case 11:
	       return M_Mech_Cipher_ArcFourpNONE.class;
	   case 17:
	   case 21:
	   case 35:
	   case 39:
	   case 92:
	   case 116:
	   case 130:
	   case 131:
	   case 132:
	   case 134:
	   case 135:
		   return M_Mech_Cipher_Generic64MAC.class;
	   case 44:
	   case 55:
	       return M_Mech_Cipher_SHA1Hash.class;
	   case 45:
	   case 54:
	       return M_Mech_Cipher_MD5Hash.class;
	   case 52:
	   case 56:
           return M_Mech_Cipher_RIPEMD160Hash.class;
	   case 68:
	   case 69:
	   case 70:
	   case 71:
	   case 73:
	   case 74:
	   case 75:
	   case 76:
	   case 78:
	   case 79:
	   case 80:
	   case 81:
	   case 83:
	   case 84:
	   case 85:
	   case 86:
	   case 119:
	   case 120:
	   case 121:
	   case 122:
	   case 175:
	   case 176:
	   case 188:
	   case 189:
		   return M_Mech_Cipher_Generic128.class;
	   case 72:
	   case 77:
	   case 82:
	   case 87:
	   case 123:
	   case 136:
	   case 137:
	   case 138:
	   case 139:
	   case 140:
	   case 177:
		   return M_Mech_Cipher_Generic128MAC.class;
	   case 93:
	   case 97:
		   return M_Mech_Cipher_SHA256Hash.class;
	   case 94:
	   case 98:
		   return M_Mech_Cipher_SHA384Hash.class;
	   case 95:
	   case 99:
		   return M_Mech_Cipher_SHA512Hash.class;
	   case 96:
	   case 100:
		   return M_Mech_Cipher_TigerHash.class;
	   case 109:
           return M_Mech_Cipher_HAS160Hash.class;
	   case 167:
	   case 168:
		   return M_Mech_Cipher_SHA224Hash.class;
	   case 179:
		   return M_Mech_Cipher_GenericGCM128.class;
	   default:
	      return null;
	   }
   }
   
   /**
    * Handles replies to diverted-channel requests. Returns false if the
    * reply does not belong to a diverted channel.
    */
   
   boolean divertResponse(M_Reply rep) {
	 // The channel is read straight from the request found for this tag, so every reply that
	 // arrives must match a queued request.
	 OutstandingRequest req = reql.findReply(rep);
	 // Requests without a diverted channel go on to RequestList.handleReply through handleReply.
	 DivertedChannel foundChannel = req.internalChannel;
   
     if ( foundChannel == null ) { // not one of ours
    	return false;
    }

     // Each internal request gets exactly one reply, so it is removed from the queue here rather
     // than through the normal reply path.
     reql.removeFromQueue(req);
     dbg.reportDebugMessage(130, "NFJAVA_REPLY (Internal): Client Tag "+req.their_tag+", My Tag "+req.my_tag);
     dbg.printObjectDebug(130, "reply", req.reply);

     // replies to the channel's Destroy are swallowed
     if ( rep.cmd == M_Cmd.Destroy ) {
        return true;
     }

      // On a failed ChannelUpdate the user request gets the error, and the channel is still
      // destroyed so it does not stay open on the module.
      if (rep.status != M_Status.OK) {
	  divertPostBadReply(foundChannel.orq, rep);
    	  divchanPostDestroy(foundChannel);
    	  return true;
      }

     M_Cmd_Reply_ChannelUpdate curep = (M_Cmd_Reply_ChannelUpdate) rep.reply;
    foundChannel.appendOutput(curep.output.value);
    // isAllGone becomes true only after the final ChannelUpdate carrying finalinput has been sent,
    // so this reply is the last one for the channel.
    if (foundChannel.isAllGone()) {

    	try {
    		foundChannel.glueTogetherOutput();
    		
    		// GCM output holds the ciphertext followed by the tag; split them
    		if (foundChannel.rep.reply instanceof M_Cmd_Reply_Encrypt) {
    			M_Cmd_Reply_Encrypt encReply = (M_Cmd_Reply_Encrypt) foundChannel.rep.reply;
    			if (encReply.cipher.data instanceof M_Mech_Cipher_GenericGCM128) {
    				M_Mech_IV_GenericGCM128 iv = (M_Mech_IV_GenericGCM128) encReply.cipher.iv;
    				M_Mech_Cipher_GenericGCM128 cipherData = (M_Mech_Cipher_GenericGCM128) encReply.cipher.data;

    				// The channel returns ciphertext and tag as one block, so the cipher length is
    				// the total minus taglen. Example: 48 output bytes with taglen 16 give 32
    				// bytes of ciphertext and a 16-byte tag.
    				byte[] cipher = new byte[cipherData.cipher.value.length - (int) iv.taglen.value];
    				// The tag buffer is always 16 bytes; a shorter taglen leaves the trailing
    				// bytes zero.
    				byte[] tag = new byte[16];
    				System.arraycopy(cipherData.cipher.value, 0, cipher, 0, cipher.length);
    				System.arraycopy(cipherData.cipher.value, cipher.length, tag, 0, (int) iv.taglen.value);

    				cipherData.cipher.value = cipher;
    				cipherData.tag = new M_Block128(tag);
    			}
    		}
    		// The reply is only delivered after the whole output has been collected and, for GCM,
    		// split into ciphertext and tag; the channel is destroyed whether assembly succeeded
    		// or failed.
    		reql.handleReply(foundChannel.rep);
    	} catch (Exception e) {
    		String msg = "Reflection failure while assembling output block: ";
    		dbg.reportDebugMessage(130, "NFJAVA - NFConnection.divertResponse(): " + msg + e);
    		M_Reply frep = new M_Reply();
    		frep.status = M_Status.Failed;
    		divertPostBadReply(foundChannel.orq, frep);
    	}
    	// tidy up the channel and we're done
    	divchanPostDestroy(foundChannel);
    	return true;
    }
    // Each ChannelUpdate is sent only after the reply to the previous one arrives, which keeps the
    // chunks in order.
    try {
      divertSendNextBlock(foundChannel); 
    } catch (Exception ee) {
    	String msg = "Could not send next input block down channel: ";
	dbg.reportDebugMessage(130, "NFJAVA - NFConnection.divertResponse(): " + msg + ee);
	M_Reply frep = new M_Reply();
	frep.status = M_Status.Failed;
	divertPostBadReply(foundChannel.orq, frep);
	divchanPostDestroy(foundChannel);
    }
    return true;
   }


   void divchanPostDestroy(DivertedChannel chan)
   {
	   // Null is accepted for failures that happen before a channel object exists.
	   if ( chan == null ) return;
	   M_Command cmd = new M_Command();
	   cmd.cmd = M_Cmd.Destroy;
	   M_Cmd_Args_Destroy dargs = new M_Cmd_Args_Destroy();
	   cmd.args = dargs;
	   dargs.key = chan.channel;
	   try {
		    if ( !trans.isRunning() ) {
				   String msg = "Connection to hardserver lost";
				   dbg.reportDebugMessage(129, "NFJAVA - NFConnection.divertPostDestroy(): " + msg);
				   throw new ConnectionClosed(msg);
            }
	    // The Destroy is queued with the channel attached, so its reply is swallowed in
	    // divertResponse.
	    OutstandingRequest ourReq = reql.addToList(cmd, true, chan);
	    sendCommand(cmd,ourReq);
	  } catch (Exception e) {
		String msg = "Caught error while destroying channel: "; 
		dbg.reportDebugMessage(129, "NFJAVA - NFConnection.divertPostDestroy(): " + msg + e);
	  }
   }
   
   /**
    * This decides whether a signature object's bytes are read from field h or field mac.
    */
   static boolean mechIsHash(int mech) {
	   switch(mech) {
	   case 54:
	   case 55:
	   case 56:
	   case 97:
	   case 98:
	   case 99:
	   case 100:
	   case 168:
		   return true;
	   }
	   return false;
   }
   
   /**
    * Factory used by newConnection(); when null, a plain NFConnection is created.
    */
   static NFConnectionFactory connectionFactory = null;

     /**
	   * Sets the factory used by newConnection(). Pass null to use the default.
	   * 
	   * @param cfact - the factory
	   */
   public static void setConnectionFactory(NFConnectionFactory cfact) {
		   connectionFactory = cfact;
   }
   
   
   /**
    * Creates a new connection, using the installed factory if there is one.
    * 
    * @param flags - flags passed on to the connection.
    * 
    * @return NFConnection - the connection
    * @throws ConnectionFailed - connected failed
    * @throws ClientException - Unable to identify/create a client
    */
   public static NFConnection newConnection(int flags) throws ConnectionFailed, ClientException  {
		NFConnection conn;
		
		// Locking on the class keeps factory selection and creation consistent while
		// setConnectionFactory may run concurrently.
		synchronized(NFConnection.class) {
			if ( connectionFactory == null )
				conn = new NFConnection(flags);
			else
				conn = connectionFactory.create(flags);
		}
		return conn;
   }

   
   /**
    * Creates a new connection with flags_ForceClientID.
    * 
    * @return NFConnection
    * @throws ConnectionFailed - connected failed
    * @throws ClientException - Unable to identify/create a client
    *
    */
   public static NFConnection newConnection() throws ConnectionFailed, ClientException {
	   // A failure to start a client is thrown.
	   return newConnection(flags_ForceClientID);
   }
   
   
}
