package com.solrilor.nfast.connect.utils;

import com.solrilor.nfast.connect.ClientException;
import com.solrilor.nfast.connect.CommandTooBig;
import com.solrilor.nfast.connect.ConnectionClosed;
import com.solrilor.nfast.connect.StatusNotOK;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_ChannelUpdate;
import com.solrilor.nfast.marshall.M_Cmd_Reply_ChannelUpdate;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_IV;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_Mech_IV;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_Status;
import com.solrilor.nfast.marshall.MarshallTypeError;

/**
 * Superclass for utility channels. Not always used directly.
 */
public abstract class Channel implements AutoCloseable {

  /**
   * Actual mode this channel operates in
   */
  public final long mode;

  /**
   * Actual mech this channel operates in
   */
  public final long mech;

  /**
   * Actual IV used by the channel.
   */
  public final M_Mech_IV iv;

  /**
   * Key this channel operates on, if available.
   * This may be null if not applicable.
   */
  protected final M_KeyID keyID;

  /**
   * Handle of the module-side channel; destroy() sets its value to 0 once the channel is gone, so
   * this object is mutated in place.
   */
  protected final M_KeyID channelID;
  protected EasyConnection parent;
  private boolean alive;
  private static final byte[] VERIFY_FAILED_MARKER = new byte[1];

  /**
   * Only iv.iv is kept, so a null iv leaves the field null and getIV() then rebuilds an M_IV from
   * mech and a null value.
   */
  protected Channel(long mode, long mech, M_KeyID keyID, M_IV iv, M_KeyID channelID, EasyConnection parent) {
    this.mode = mode;
    this.mech = mech;
    this.keyID = keyID;
    if (iv != null) {
      this.iv = iv.iv;
    } else {
      this.iv = null;
    }
    this.channelID = channelID;
    this.parent = parent;
    this.alive = true;
  }

  /**
   * @return A new M_KeyID object having the same {@code value} as {@link #keyID},
   * or null if there is no key.
   */
  public M_KeyID getKeyID() {
    if (keyID != null) {
      return new M_KeyID(keyID.value);
    }
    return null;
  }

  /**
   * @return A new M_IV hybrid object
   */
  public M_IV getIV() {
    return new M_IV(mech, iv);
  }

  /**
   * Sends one ChannelUpdate step; a final step also destroys the channel, after which every
   * further call throws IllegalStateException.
   */
  public byte[] update(byte[] input, boolean isFinal, boolean mayVF) throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
    if (!alive) {
      throw new IllegalStateException("Channel is closed");
    }

    M_Reply rep = parent.transactChecked(new M_Command(M_Cmd.ChannelUpdate, 0, new M_Cmd_Args_ChannelUpdate(isFinal ? 1 : 0, this.channelID, new M_ByteBlock(input))), mayVF?EasyConnection.VERIFYFAILED:null);
    // Status 11 is returned before the isFinal destroy step, so on that path the channel stays
    // alive until close() is called.
    if (rep.status == M_Status.VerifyFailed) {
      // was already a verify fail
      // and mayVF is set!
      return VERIFY_FAILED_MARKER;
    }

    // The destroy comes after the reply is read, so an exception from the transaction leaves the
    // channel alive.
    if (isFinal) {
      this.destroy();
    }

    return ((M_Cmd_Reply_ChannelUpdate) rep.reply).output.value;
  }

  /**
   * Idempotent: alive is cleared before the parent call, so if that call throws, later calls do
   * nothing and the module channel is not retried.
   */
  protected void destroy() throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
    if (alive) {
      alive = false;
      parent.destroy(this.channelID);
      this.channelID.value = 0;
    }
  }

  @Deprecated
  @Override
  protected void finalize() throws Throwable {
    // Runs the same destroy as close(), so a channel already finished or closed does nothing here.
    close();
  }

  /**
   * Destroy the channel, freeing the associated resources for reuse.
   * @throws MarshallTypeError
   * @throws CommandTooBig
   * @throws ClientException
   * @throws ConnectionClosed
   * @throws StatusNotOK
   */
  @Override
  public void close() throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
    this.destroy();
  }

  /**
   * Channel used to apply crypto to multiple pieces of data under one key/mech/iv tuple
   */
  public static class Crypt extends Channel {
    public Crypt(long mode, long mech, M_KeyID keyID, M_IV iv, M_KeyID channelID, EasyConnection parent) {
      super(mode, mech, keyID, iv, channelID, parent);
    }

    /**
     * Step along the channel.
     * @param input Input data for this step.
     * @return the output produced by the module for this step
     * @throws MarshallTypeError
     * @throws CommandTooBig
     * @throws ClientException
     * @throws ConnectionClosed
     * @throws StatusNotOK
     */
    public byte[] update(byte[] input) throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
      return super.update(input, false, false);
    }

    /**
     * Step along the channel and signal that this is the last block of data (the channel will be destroyed)
     * @return the final block of output
     * @throws MarshallTypeError
     * @throws CommandTooBig
     * @throws ClientException
     * @throws ConnectionClosed
     * @throws StatusNotOK
     */
    public byte[] updateFinal(byte[] input) throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
      return super.update(input, true, false);
    }
  }

  /**
   * Channel used for signing multiple bodies of data under one key and mech
   */
  public static class Sign extends Channel {
    public Sign(long mech, M_KeyID keyID, M_IV iv, M_KeyID channelID, EasyConnection parent) {
      // Sign channels are always built with mode 3.
      super(3L, mech, keyID, iv, channelID, parent);
    }

    /**
     * Provide data to be signed
     * @throws MarshallTypeError
     * @throws CommandTooBig
     * @throws ClientException
     * @throws ConnectionClosed
     * @throws StatusNotOK
     */
    public void update(byte[] input) throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
      super.update(input, false, false);
    }

    /**
     * Step along the channel and signal that this is the last block of data (the channel will be destroyed).
     * Returns to you a signature on a body of data
     * @throws MarshallTypeError
     * @throws CommandTooBig
     * @throws ClientException
     * @throws ConnectionClosed
     * @throws StatusNotOK
     */
    public byte[] updateFinal(byte[] input) throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
      return super.update(input, true, false);
    }
  }

  /**
   * Channel used for verifying signatures on multiple bodies of data under one key and mech
   */
  public static class Verify extends Channel {
    public Verify(long mech, M_KeyID keyID, M_IV iv, M_KeyID channelID, EasyConnection parent) {
      // Verify channels are always built with mode 4.
      super(4L, mech, keyID, iv, channelID, parent);
    }

    /**
     * Provide data to the verify mechanism for checking
     * @throws MarshallTypeError
     * @throws CommandTooBig
     * @throws ClientException
     * @throws ConnectionClosed
     * @throws StatusNotOK
     */
    public void update(byte[] input) throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
      super.update(input, false, false);
    }

    /**
     * Provide the signature you want to check and find out the result.
     * Returns true if signature verified ok, otherwise returns false.
     * @throws MarshallTypeError
     * @throws CommandTooBig
     * @throws ClientException
     * @throws ConnectionClosed
     * @throws StatusNotOK
     */
    public boolean finish(byte[] signature) throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
      // mayVF is true only here, so only a verify failure can yield the one-byte marker.
      byte[] rv = super.update(signature, true, true);
      // Any output other than the marker means the final update went through without a verify-failed status.
      if (rv != VERIFY_FAILED_MARKER) {
        return true;
      } else {
        return false;
      }
    }
  }
}
