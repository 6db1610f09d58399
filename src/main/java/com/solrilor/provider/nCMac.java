/*
 * Computes a MAC through a module Channel opened in Sign mode. engineInit checks the key and
 * stores it as an nCKey, wrapping foreign secret keys as nCImportedKey. The first engineUpdate
 * opens the channel with mech and that key's ID, and later updates stream data into it.
 * engineDoFinal asks the channel for the MAC, and engineReset closes the channel and drops it.
 * mech, algname and macLen are only read here, never assigned.
 */
package com.solrilor.provider;

import com.solrilor.nfast.KeyTypeUtils;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_ChannelMode;
import com.solrilor.nfast.marshall.M_Cmd_Reply_ChannelUpdate;
import com.solrilor.nfast.marshall.M_Reply;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.MacSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public abstract class nCMac extends MacSpi {

    /**
     * Mechanism passed to Channel.open when the channel is first opened.
     */
    long mech;
    /**
     * Set by engineInit; its key ID opens the channel, so an update before init fails on this null
     * field.
     */
    nCKey key;
    /**
     * Accepted algorithm names; index 0 is used in error messages and as the algorithm for the
     * HMAC fallback.
     */
    String[] algname;
    /**
     * Null until the first update; non-null means a MAC computation is in progress.
     */
    Channel channel;
    
    /**
     * Returned unchanged by engineGetMacLength; it is not derived from the key or the channel.
     */
    int macLen;
    
    /**
     * This method is not supported by the solriLorKM.
     *@exception CloneNotSupportedException this method is not supported by the solriLorKM.
     */
    public Object clone() throws CloneNotSupportedException {
        int debID = Utils.getDebug().debugFunc(this, "clone");
        
        //create the exception and throw it.
        CloneNotSupportedException cNSE = new CloneNotSupportedException(
        "Clone is not supported by the solriLorKM at present.");
        Utils.getDebug().debugFuncException(debID, cNSE);
        throw cNSE;  
    }      
        
    protected byte[] engineDoFinal() {
        int debID = Utils.getDebug().debugFunc(this, "engineDoFinal");
        
        // With no prior update there is no channel, so asking for the MAC of empty input throws
        // instead.
        if(channel == null) {
            RuntimeException r = new RuntimeException(
                "ASSERT: An attempt was made to obtain the MAC before any bytes had been past in");
            Utils.getDebug().debugFuncException(debID, r);
            throw r;
        }
        
        // The update sends no data and sets the second flag, which asks for the MAC; the reply is
        // cast to a ChannelUpdate reply, whose output carries the MAC bytes.
        M_Reply mRep = channel.update(null, true, false); // ask for the MAC
        M_Cmd_Reply_ChannelUpdate rep = (M_Cmd_Reply_ChannelUpdate)mRep.reply;
        M_ByteBlock output = rep.output;

        Utils.getDebug().debugFuncEnd(debID, this, output.value);
        return output.value;
        
    }
    
    protected int engineGetMacLength() {
        int debID = Utils.getDebug().debugFunc(this, "engineGetMacLength");
        
        Utils.getDebug().debugFuncEnd(debID, this, Integer.valueOf(macLen));
        return macLen;
    }

    protected void engineReset() {
        int debID = Utils.getDebug().debugFunc(this, "engineReset"); 
        
        // Nulling the field makes the next update open a fresh channel; resetting an unused object
        // does nothing.
        if(channel != null) { 
                channel.close();
                channel = null;
            }
            
        Utils.getDebug().debugFuncEnd(debID, this);
        return;
    }
    
    protected void engineUpdate(byte b) {        
        int debID = Utils.getDebug().debugFunc(this, "engineUpdate", Byte.valueOf(b));
        
        // Routing the single byte through the array overload keeps channel opening in one place.
        byte[] buffer = {b};
        engineUpdate(buffer, 0, 1);
        
        Utils.getDebug().debugFuncEnd(debID, this);
    }
    
    protected void engineUpdate(byte[] buf, int off, int len) {
        int debID = Utils.getDebug().debugFunc(this, "engineUpdate", buf, Integer.valueOf(off), Integer.valueOf(len));
        
        // open channel if not already opened
        if(channel == null) {
            channel = new Channel();
            channel.open(mech, M_ChannelMode.Sign, key.getKeyID(), null);
        }

        // update the MAC
        channel.update(buf, off, len);

        Utils.getDebug().debugFuncEnd(debID, this);
    }
    
    protected void engineInit(Key key, AlgorithmParameterSpec params)
        throws InvalidKeyException, InvalidAlgorithmParameterException {
        int debID = Utils.getDebug().debugFunc(this, "engineInit", key, params);
        
        // test for no parameter spec
        if(params != null) {
            // Any non-null spec is rejected, since these MACs take no parameters.
            InvalidAlgorithmParameterException iAPE = new InvalidAlgorithmParameterException(
                        algname[0]+ " doesn't require an AlgorithmParameterSpec.");
            Utils.getDebug().debugFuncException(debID, iAPE);
            throw iAPE;
        }                

        // test key type
        if(!(key instanceof SecretKey)) {
            InvalidKeyException iKE = new InvalidKeyException(
                    algname[0] + " only accepts SecretKeys of type " + algname[0]
                    + ". The key supplied was not a SecretKey.");
            Utils.getDebug().debugFuncException(debID, iKE);
            throw iKE;
        }
        
        //can accept an algname of any length
        boolean isOK = false;
        // Matching is case-insensitive against every name, e.g. algname {"HmacSHA256"} accepts a
        // key whose algorithm is "hmacsha256".
        for (int i = 0; i < algname.length; i++){
            if(key.getAlgorithm().equalsIgnoreCase(algname[i])) isOK = true;
        }
        
        // An nCKey is stored only when its algorithm matches; a mismatched nCKey falls through to
        // the error below.
        if (key instanceof nCKey) {
            if (isOK) this.key = (nCKey) key;
        }
        else {
            if (isOK) {
                this.key = new nCImportedKey((SecretKey) key);
            }
            else {
                // A foreign SecretKey of another algorithm is still accepted when algname[0] is an
                // HMAC type: its encoded bytes are relabelled as algname[0] before import.
                if (KeyTypeUtils.isHmacKey(algname[0])) {
                    SecretKey kTmp = new SecretKeySpec(key.getEncoded(),algname[0]);
                    this.key = new nCImportedKey(kTmp);
                    isOK = true;
                }
            }
        }
        
        // On this failure path this.key keeps whatever an earlier init stored.
        if(!isOK) {
            InvalidKeyException iKE = new InvalidKeyException(
                    algname[0] + " only accepts SecretKeys of type " + algname[0]
                    + ". The key supplied was of type " + key.getAlgorithm());
            Utils.getDebug().debugFuncException(debID, iKE);
            throw iKE;
        }
        Utils.getDebug().debugFuncEnd(debID, this);
        return;
    }    
    
}
