/*
 * Computes message digests on the module by streaming input through a hash channel opened for the
 * mechanism given at construction. Updates collect bytes in fBuffer, and once it holds more than
 * 1024 bytes, flush sends whole 1024-byte blocks as channel updates and keeps the remainder
 * buffered. engineDigest forces out everything buffered, sends a final empty update whose reply
 * holds the digest, then destroys the channel. fChannel is opened lazily by the first update or
 * digest, so reset, close and finalize only need to destroy it and clear the field.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_ChannelMode;
import com.solrilor.nfast.marshall.M_ChannelType;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_ChannelOpen;
import com.solrilor.nfast.marshall.M_Cmd_Args_ChannelUpdate;
import com.solrilor.nfast.marshall.M_Cmd_Reply_ChannelOpen;
import com.solrilor.nfast.marshall.M_Cmd_Reply_ChannelUpdate;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_Mech;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_Status;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigestSpi;
import java.util.HashMap;
import java.util.Map;

public class nCHash extends MessageDigestSpi implements AutoCloseable {

    /**
     * Serves both as the buffering threshold and as the size of each block sent to the channel.
     */
    private final static int BUFFER_SIZE = 1024;

    private final long hashMech;
    private final int digestLength;

    /**
     * Null whenever no channel is open; updateChannel and digest open one on demand.
     */
    private M_KeyID fChannel;
    private ByteArrayOutputStream fBuffer = new ByteArrayOutputStream();

    /**
     * Several spellings map to the same mechanism, for example "SHA-256" and "SHA256".
     */
    private static Map<String, Integer> nameToMech = new HashMap<>();

    static {
        nameToMech.put("SHA-1", M_Mech.SHA1Hash);
        nameToMech.put("SHA1", M_Mech.SHA1Hash);
        nameToMech.put("SHA", M_Mech.SHA1Hash);
        nameToMech.put("SHA-224", M_Mech.SHA224Hash);
        nameToMech.put("SHA224", M_Mech.SHA224Hash);
        nameToMech.put("SHA-256", M_Mech.SHA256Hash);
        nameToMech.put("SHA256", M_Mech.SHA256Hash);
        nameToMech.put("SHA-384", M_Mech.SHA384Hash);
        nameToMech.put("SHA384", M_Mech.SHA384Hash);
        nameToMech.put("SHA-512", M_Mech.SHA512Hash);
        nameToMech.put("SHA512", M_Mech.SHA512Hash);
        nameToMech.put("TIGER", M_Mech.TigerHash);
        nameToMech.put("RIPEMD160", M_Mech.RIPEMD160Hash);
        nameToMech.put("MD5", M_Mech.MD5Hash);
    }

    public static int getMechByName(String name) {
        // The name is upper-cased before lookup, so "sha-256" and "SHA-256" give the same
        // mechanism; unknown names yield 0.
        Integer mech = nameToMech.get(name.toUpperCase());
        if (mech == null) {
            mech = 0;
        }
        return mech;
    }

    /**
     * len is only reported by engineGetDigestLength and is never compared with the length of the
     * digest the module returns.
     */
    protected nCHash(long mech, int len) {
        super();
        int debugFrame = Utils.getDebug().debugFunc(this, "nCHash", mech, len);
        this.hashMech = mech;
        this.digestLength = len;
        Utils.getDebug().debugFuncEnd(debugFrame, this);
    }

    @Override
    public synchronized void engineReset() {
        int debugFrame = Utils.getDebug().debugFunc(this, "engineReset");
        // Buffered bytes are discarded and the channel destroyed, so the next update starts a new
        // hash on a fresh channel.
        fBuffer.reset();
        closeChannel();
        Utils.getDebug().debugFuncEnd(debugFrame, this);
    }

    @Override
    public byte[] engineDigest() {
        int debugFrame = Utils.getDebug().debugFunc(this, "engineDigest");
        // Forcing sends the remainder kept below the threshold, so every byte reaches the channel
        // before the final update.
        flush(true);
        byte[] result = digest();
        // Clearing the channel after each digest lets the same object hash the next message from
        // scratch.
        closeChannel();
        Utils.getDebug().debugFuncEnd(debugFrame, this, result);
        return result;
    }

    @Override
    public int engineGetDigestLength() {
        return digestLength;
    }

    @Override
    public void engineUpdate(byte b) {
        int debugFrame = Utils.getDebug().debugFunc(this, "engineUpdate", b);
        fBuffer.write(b);
        // Non-forced, so bytes go to the module only when more than 1024 are buffered.
        flush(false);
        Utils.getDebug().debugFuncEnd(debugFrame, this);
    }

    @Override
    public void engineUpdate(byte[] input, int off, int len) {
        int debugFrame = Utils.getDebug().debugFunc(this, "engineUpdate", input, off, len);
        fBuffer.write(input, off, len);
        flush(false);
        Utils.getDebug().debugFuncEnd(debugFrame, this);
    }

    @Override
    @Deprecated
    protected void finalize() throws Throwable {
        int debugFrame = Utils.getDebug().debugFunc(this, "finalize");
        try {
            close();
        } finally {
            super.finalize();
        }
        Utils.getDebug().debugFuncEnd(debugFrame, this);
    }

    @Override
    public void close() {
        int debugFrame = Utils.getDebug().debugFunc(this, "close");
        closeChannel();
        Utils.getDebug().debugFuncEnd(debugFrame, this);
    }

    private void flush(boolean force) {
        try {
            if (force || (fBuffer.size() > BUFFER_SIZE)) {
                if (fBuffer.size() > 0) {
                    // The buffer is emptied before sending, and the unsent remainder is written
                    // back into it in the non-forced case.
                    ByteArrayInputStream in = new ByteArrayInputStream(fBuffer.toByteArray());
                    fBuffer.reset();
                    byte[] buf = new byte[BUFFER_SIZE];
                    // Blocks are sent only while more than 1024 bytes remain; with 2500 buffered,
                    // two blocks of 1024 go out and 452 are left, and with exactly 1024 left
                    // nothing more is sent here.
                    while ((in.available() > BUFFER_SIZE) && (in.read(buf) > 0)) {
                        updateChannel(buf);
                    }
                    // The array is sized to the exact remainder, so the channel never receives
                    // padding bytes; with 0 left the read returns 0 and the loop ends.
                    buf = new byte[in.available()];
                    while (in.read(buf) > 0) {
                        if (force) {
                            updateChannel(buf);
                        } else {
                            fBuffer.write(buf);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Do nothing if read from buffer failed
        }
    }

    private void openChannel() {
        M_Command cmd = new M_Command(M_Cmd.ChannelOpen, 0L, new M_Cmd_Args_ChannelOpen(new M_ModuleID(0L), M_ChannelType.Simple, 0L, M_ChannelMode.Sign, hashMech));
        M_Reply rep = Utils.transact(cmd, true);
        switch ((int) rep.status) {
            case M_Status.OK:
                fChannel = ((M_Cmd_Reply_ChannelOpen) rep.reply).idch;
                break;
            case M_Status.UnknownMechanism:
                // mechanism not available in the module firmware
                nCCommunicationException e = new nCCommunicationException("Mechanism " + M_Mech.toString(hashMech) + " is not supported by this HSM firmware version");
                throw e;
            default:
                e = new nCCommunicationException("Error " + M_Status.toString(rep.status) + " while opening channel for MessageDigest mech " + hashMech + " (" + M_Mech.toString(hashMech) + ")");
                throw e;
        }
    }

    private void updateChannel(byte[] bytes) {
        // The first update opens the channel, so an object that is never updated holds no module
        // channel.
        if (fChannel == null) {
            openChannel();
        }
        M_Command cmd = new M_Command(M_Cmd.ChannelUpdate, 0L, new M_Cmd_Args_ChannelUpdate(0L, fChannel, new M_ByteBlock(bytes)));
        Utils.transact(cmd);
    }

    private byte[] digest() {
        if (fChannel == null) {
            // Input that never passed the threshold, such as an empty message, reaches here with
            // no channel yet, so one is opened before the final update.
            openChannel();
        }
        // final update with an empty block returns the digest
        M_Command cmd = new M_Command(M_Cmd.ChannelUpdate, 0L, new M_Cmd_Args_ChannelUpdate(1L, fChannel, new M_ByteBlock(new byte[0])));
        M_Reply rep = Utils.transact(cmd);
        // Only the final update's reply is read; replies to the intermediate updates in
        // updateChannel are ignored.
        byte[] result = ((M_Cmd_Reply_ChannelUpdate) rep.reply).output.value;
        return result;
    }

    private void closeChannel() {
        if (fChannel != null) {
            // The field is nulled after destroy so a later close or reset does not destroy the
            // same channel twice.
            Utils.destroy(fChannel);
            fChannel = null;
        }
    }

}
