package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Block128;
import com.solrilor.nfast.marshall.M_Block64;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_ChannelOpen;
import com.solrilor.nfast.marshall.M_Cmd_Args_ChannelUpdate;
import com.solrilor.nfast.marshall.M_Cmd_Reply_ChannelOpen;
import com.solrilor.nfast.marshall.M_Cmd_Reply_ChannelUpdate;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_IV;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_Mech_IV_Generic128;
import com.solrilor.nfast.marshall.M_Mech_IV_Generic64;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_Reply;

import java.io.ByteArrayOutputStream;

/** Maintains a channel. Provides direct access to the channel ID, and to
 marshalled channel creation, update and destruction.

 Cleans up after itself on finalization - hence Channel access
 should be single-threaded because a separate finalizer thread 
 may be used
*/
class Channel {

   /**
    * Upper bound on the bytes sent in one update command; the chunking in update(byte[], int, int)
    * and in CipherType both split input at this size, and update(byte[], boolean, boolean) rejects
    * anything larger.
    */
   static final int CHANNEL_CMD_SIZE = 2048;

   M_KeyID channelID = null;    /* non-null when a channel is open */

   /** Number of channels opened by this class and not yet destroyed */
   private static int openChannels = 0;

   static synchronized int getNumberOfOpenChannels() {
      return openChannels;
   }

   private static synchronized void countOpenChannels(int change) {
      openChannels += change;
   }


   /** Opens a channel. Can only do this if the channel isn't open,
    ie. don't have a chain of data packets with interleaving different 
    IVs
    @return the new IV if applicable, null otherwise
   **/

   synchronized byte [] open(long mech, long mode, M_KeyID keyID, byte [] iv) {
      int df = Utils.getDebug().debugFunc(this, "open",
         new Long(mech), new Long(mode), keyID, iv);
      try {
         byte ret[] = null;
   
         // A second open while a channel is already open does nothing and returns null, so an
         // existing IV chain is never replaced mid-stream.
         if (channelID == null) {
            M_Command command = new M_Command();
            M_Cmd_Args_ChannelOpen args = new M_Cmd_Args_ChannelOpen();
   
            command.cmd = M_Cmd.ChannelOpen;
            command.args = args;
   
            args.mech = mech;
            args.mode = mode;
   
            args.module = new M_ModuleID(0L);
            args.type = 0;
            args.flags = 0;
   
            // Flag bit 1 marks that a key is supplied; with a null key the flag stays clear and no
            // key is sent.
            if (keyID != null) {
               args.key = keyID;
               args.flags |= 1L;
            }

            // Flag bit 2 marks a caller-supplied IV. Only 8- and 16-byte IVs are accepted; any
            // other length throws before a command is sent.
            if (iv != null) {
               args.flags |= 2L;
               M_IV giv = new M_IV();
               args.given_iv = giv;
               giv.mech = mech;
               if (iv.length == 8) {
                  M_Mech_IV_Generic64 giv64 = new M_Mech_IV_Generic64();
                  giv.iv = giv64;
                  giv64.iv = new M_Block64();
                  giv64.iv.value = iv;
               } else if (iv.length == 16) {
                  M_Mech_IV_Generic128 giv128 = new M_Mech_IV_Generic128();
                  giv.iv = giv128;
                  giv128.iv = new M_Block128();
                  giv128.iv.value = iv;
               } else
                  throw new RuntimeException
                  ("ASSERT: Bad iv length " + iv.length + " in Channel.open()");
            }
   
            M_Reply reply = Utils.transact(command);
   
            M_Cmd_Reply_ChannelOpen res =
               (M_Cmd_Reply_ChannelOpen) reply.reply;
            // The reply carries an IV only when the module generated one; a null new_iv leaves ret
            // null, matching the documented return.
            if (res.new_iv != null && res.new_iv.iv != null) {
               if (res.new_iv.iv instanceof M_Mech_IV_Generic64) {
                  M_Mech_IV_Generic64 iv64 = (M_Mech_IV_Generic64)
                     res.new_iv.iv;
                  ret = iv64.iv.value;
               } else if (res.new_iv.iv instanceof M_Mech_IV_Generic128) {
                  M_Mech_IV_Generic128 iv128 = (M_Mech_IV_Generic128)
                     res.new_iv.iv;
                  ret = iv128.iv.value;
               } else
                  throw new RuntimeException("ASSERT: Bad iv returned from " +
                     "Channel.open() - " + res.new_iv.iv.getClass().getName());
            }
   
            // Set only after the reply is read, so if transact throws the channel stays closed and
            // open can be retried.
            channelID = res.idch;
   
            if (channelID!=null) {
               countOpenChannels(1);
               Utils.getDebug().reportDebugMessage(
                     4, "created channelID " + channelID.value);
            }
         }
         Utils.getDebug().debugFuncEnd(df, ret);
         return ret;
      } catch (RuntimeException e) {
         Utils.getDebug().debugFuncException(df, e);
         throw e;
      }
   }


    /** Test whether the channel is open
    **/
    boolean isOpen() {
       return (channelID != null);
    }


   /** Updates an open channel
   **/

   synchronized M_Reply update(byte b[], boolean last, boolean canfail) {
      int df = Utils.getDebug().debugFunc(this, "update",
         b, new Boolean(last), new Boolean(canfail));
      try {
         if (channelID == null)
            throw new RuntimeException(
                  "ASSERT: In channelUpdate with null channelID");
   
         // A null buffer is sent as an empty block, so a final update with no data still ends the
         // channel.
         if (b==null) {
            b = new byte[0];
         }
   
         // A single command may carry at most CHANNEL_CMD_SIZE bytes; callers with more data must
         // split it first.
         if (b.length > CHANNEL_CMD_SIZE)
            throw new RuntimeException(
                  "Byte array too large, length " + b.length);
   
         M_Command command = new M_Command();
         M_Cmd_Args_ChannelUpdate args = new M_Cmd_Args_ChannelUpdate();
   
         command.cmd = M_Cmd.ChannelUpdate;
         command.args = args;
   
         args.flags = last ? 1 :
                             0;
         args.idch = channelID;
         args.input = new M_ByteBlock(b);
   
         M_Reply reply = Utils.transact(command, canfail);
   
         // The final packet destroys the channel, so the next operation must call open again.
         if (last)
            close();
         Utils.getDebug().debugFuncEnd(df, null, reply);
         return reply;
      } catch (RuntimeException e) {
         Utils.getDebug().debugFuncException(df, e);
         throw e;
      }
   }


   /** Segment the input into maximum channel sized chunks and send
    them to the accelerator, not worrying about the output.
    @param b The data to send
    @param offset An offset within b to start from
    @param len The length of data to send
    @exception RuntimeException if an accelerator error occurs.
   **/

   synchronized void update(byte b[], int offset, int len) {

      // The buffer is reused while chunks are the same size. For len 5000 the chunks are 2048,
      // 2048 and 904, and only the last one needs a new array.
      byte [] data = null;

      while (len > 0) {
         int copysize = (len > CHANNEL_CMD_SIZE ? CHANNEL_CMD_SIZE : len );
         if (data==null || copysize != data.length)
            data = new byte[copysize];
         System.arraycopy(b, offset, data, 0, copysize);
         offset += copysize;
         len -= copysize;
         // Every chunk is sent as non-final, so the channel stays open and its output is
         // discarded.
         update(data, false, false);
      }
   }


   /** Update an installed channel and return the result
    @param b the data to update
    @param last is this the last packet?
    @return the channel output
    @exception RuntimeException if an accelerator error occurs.
   **/

   synchronized byte[] update(byte [] b, boolean last) {

      M_Reply reply = update(b, last, false);
      M_Cmd_Reply_ChannelUpdate res =
         (M_Cmd_Reply_ChannelUpdate) reply.reply;
      return res.output.value;
   }


   /** Send data to the accelerator, writing the result to an output
    stream
    @param b the data to update
    @param last is this the last packet?
    @param out the OutputStream on which the result should be written
    @return the reply from the accelerator
    @exception RuntimeException if an accelerator error occurs.
   **/

   synchronized M_Reply update(byte [] b, boolean last, ByteArrayOutputStream out) {
      M_Reply reply = update(b, last, false);
      M_Cmd_Reply_ChannelUpdate res = (M_Cmd_Reply_ChannelUpdate) reply.reply;

      out.write(res.output.value, 0, res.output.value.length);
      return reply;
   }


   /** Destroys an open channel
   **/

   synchronized void close() {
      int df = Utils.getDebug().debugFunc(this, "close");
      try {
         // Closing twice is harmless, because only an open channel is destroyed.
         if (channelID != null) {
            Utils.destroy(channelID);
            channelID = null;
            countOpenChannels(-1);
         }
      } catch (RuntimeException e) {
         Utils.getDebug().debugFuncException(df, e);
         throw e;
      }
      Utils.getDebug().debugFuncEnd(df, null);
   }


   /** Closes the channel
   **/

   protected void finalize()
   throws
   Throwable {
      int df = Utils.getDebug().debugFunc(this, "finalize");
      try {
         super.finalize();
         // The finalizer may run on a separate thread, which is why close is synchronized.
         close();
         Utils.getDebug().debugFuncEnd(df, null);
      } catch (RuntimeException e) {
         Utils.getDebug().debugFuncException(df, e);
         throw e;
      }
   }
}
