package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_DES2Key;
import com.solrilor.nfast.marshall.M_DES3Key;
import com.solrilor.nfast.marshall.M_DESKey;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_Data_DES;
import com.solrilor.nfast.marshall.M_KeyType_Data_DES2;
import com.solrilor.nfast.marshall.M_KeyType_Data_DES3;
import com.solrilor.nfast.marshall.M_KeyType_Data_Random;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyAgreementSpi;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base for key agreement SPIs. Subclasses implement the phases and store the finished shared
 * secret in mSecret. Each engineGenerateSecret variant hands out that secret once and then clears
 * mSecret, so another call fails until a new exchange completes.
 */
public abstract class nCKeyAgreement extends KeyAgreementSpi {

        //the shared secret, once the key exchange has been completed.
        protected byte[] mSecret = null;

        //the private key this agreement was initialized with.
        protected nCKey mPrivateKey = null;

        /**
         * Called by engineDoPhase only after mPrivateKey has been set. The returned key, which may
         * be null, goes back to the caller unchanged.
         */
        protected abstract Key implEngineDoPhase(Key aKey, boolean aLastPhase)
                throws InvalidKeyException, IllegalStateException;

        protected abstract void setKey(Key aKey) throws InvalidKeyException;

        /**
         * Refuses to run any phase until mPrivateKey is set. Exceptions from the subclass are
         * logged and rethrown as they are. Other runtime exceptions pass through without a debug
         * end record.
         */
        protected Key engineDoPhase(Key aKey, boolean aLastPhase)
                throws InvalidKeyException, IllegalStateException {

            int debID = Utils.getDebug().debugFunc(this, "engineDoPhase", aKey,
            Boolean.valueOf(aLastPhase));

            //the key agreement must be initialized first.
            if (mPrivateKey == null) {
                IllegalStateException iSE = new IllegalStateException(
                "The KeyAgreement must be initialized first.");
                Utils.getDebug().debugFuncException(debID, iSE);
                throw iSE;
            }
        
            Key result = null;
            
            // The catch blocks only log and rethrow, so callers see exactly the exceptions
            // implEngineDoPhase raised.
            try {
                //do the required phase..
                result = implEngineDoPhase(aKey, aLastPhase);
            } 
            catch (InvalidKeyException iKE) {
                Utils.getDebug().debugFuncException(debID, iKE);
                throw iKE;
            }
            catch (IllegalStateException iSE) {
                Utils.getDebug().debugFuncException(debID, iSE);
                throw iSE;
            }

            Utils.getDebug().debugFuncEnd(debID, this, result);
            return result;
        }
        
        /**
        * Generates the shared secret and returns it in a new buffer.
        *<br>
        *This method resets this KeyAgreement object,
        *so that it can be reused for further key agreements. 
        *Alternatively, this KeyAgreement object can be reinitialized via one of the init() methods. 
        *Thus, this KeyAgreement object can be used to carry out several independent key agreements.
        *
        *@return the new buffer with the shared secret. 
        *@exception IllegalStateException if the key agreement has not been completed yet.
        */
        
        protected byte[] engineGenerateSecret() throws IllegalStateException {
        
            int debID = Utils.getDebug().debugFunc(this, "engineGenerateSecret");
            
    
            //first, check if the key agreement has been completed.
            if (mSecret == null) {
                IllegalStateException iSE = new IllegalStateException(
                "GenerateSecret failed. The key exchange has not yet been completed.");
                Utils.getDebug().debugFuncException(debID, iSE);
                throw iSE;
        
            }        
            
            // The caller gets its own array. Clearing mSecret below drops this object's reference,
            // so a second call throws IllegalStateException.
            byte[] sharedSecret = mSecret.clone();
            mSecret = null;
            
            Utils.getDebug().debugFuncEnd(debID, this, sharedSecret);
            return sharedSecret;
            
        }
        
        /**
        * Generates the shared secret and copies it into the given buffer.
        *<br>
        *This method resets this KeyAgreement object,
        *so that it can be reused for further key agreements. 
        *Alternatively, this KeyAgreement object can be reinitialized via one of the init() methods. 
        *Thus, this KeyAgreement object can be used to carry out several independent key agreements.
        *
        *@param sharedSecret the buffer for the shared secret. 
        *@param offset the offset in sharedSecret where the shared secret will be stored. 
        *@return the number of bytes placed into sharedSecret.
        *@exception IllegalStateException if the key agreement has not been completed yet.
        *@exception ShortBufferException if the given output buffer is too small to hold the secret.
        */
        
        protected int engineGenerateSecret(byte[] aSharedSecret, int anOffset) 
                    throws IllegalStateException, ShortBufferException {
      
            int debID = Utils.getDebug().debugFunc(this, "engineGenerateSecret", aSharedSecret, 
            Integer.valueOf(anOffset));
    
            
            if (mSecret == null) {
                IllegalStateException iSE = new IllegalStateException(
                "GenerateSecret failed. The key exchange has not yet been completed.");
                Utils.getDebug().debugFuncException(debID, iSE);
                throw iSE;
        
            }
            
            // mSecret is cleared only after the copy succeeds. If the buffer is too small, the
            // secret stays available and the caller can retry with a larger buffer.
            byte[] tmpHolder = mSecret.clone();
            
            // A null buffer is reported as ShortBufferException. With a 128 byte secret, a 130
            // byte buffer and offset 4, only 126 bytes fit, so this throws.
            if(aSharedSecret == null 
            || (aSharedSecret.length - anOffset) < tmpHolder.length) {
                
                ShortBufferException sBE = new ShortBufferException(
                "The sharedSecret buffer is not big enough to hold the secret."); 
                Utils.getDebug().debugFuncException(debID, sBE);
                throw sBE;
            }
            
            System.arraycopy(tmpHolder, 0, aSharedSecret, anOffset, tmpHolder.length);
            // The state is reset only on success, matching the other two variants.
            mSecret = null;
            Utils.getDebug().debugFuncEnd(debID, this, Integer.valueOf(tmpHolder.length));
            return tmpHolder.length;
        }
        
        
        /**
        * Creates a secret key of the given algorithm type.
        *<br>
        *This method resets this KeyAgreement object,
        *so that it can be reused for further key agreements.
        *Alternatively, this KeyAgreement object can be reinitialized via one of the init() methods. 
        *Thus, this KeyAgreement object can be used to carry out several independent key agreements.
        *
        *@param algorithm the requested secret-key algorithm.
        *@return the new SecretKey object. 
        *@exception IllegalStateException if the key agreement has not been completed yet.
        *@exception NoSuchAlgorithmException if the specified secret-key algorithm is not available.
        *@exception InvalidKeyException if the shared secret-key material cannot be used to create a secret key of the 
        *requested algorithm type (for example, the algorithm requires keys with a certain size property, but the shared
        *secret-key material doesn't comply with it).
        */        
        protected SecretKey engineGenerateSecret(String aAlgorithm) 
                throws IllegalStateException, NoSuchAlgorithmException, InvalidKeyException {
            
            int debID = Utils.getDebug().debugFunc(this, "engineGenerateSecret", aAlgorithm);
            
            if (mSecret == null) {
                IllegalStateException iSE = new IllegalStateException(
                "GenerateSecret failed. The key exchange has not yet been completed.");
                Utils.getDebug().debugFuncException(debID, iSE);
                throw iSE;
            }                
                
            // This is checked after mSecret, so an unfinished exchange is reported as
            // IllegalStateException even when the name is null.
            if (aAlgorithm == null){
                NoSuchAlgorithmException noSE = new NoSuchAlgorithmException(
                "A valid algorithm must be specified");
                Utils.getDebug().debugFuncException(debID, noSE);
                throw noSE;
            }                      
        
            // Each branch below works on this copy, so any truncation or parity change in
            // getKeyData never touches mSecret.
            byte[] sharedSecret = mSecret.clone();            
            SecretKey key;            
            // This list must hold exactly the names importKey accepts, compared
            // case-insensitively. A name missing here gets a host SecretKeySpec over the full
            // secret. A name listed here but not handled in importKey would throw
            // NoSuchAlgorithmException.
            
            //algorithms the module supports are imported, others are kept on the host.
            if ((!aAlgorithm.equalsIgnoreCase("DES"))
            && (!aAlgorithm.equalsIgnoreCase("DES2"))
            && (!aAlgorithm.equalsIgnoreCase("DESede"))
            && (!aAlgorithm.equalsIgnoreCase("TripleDES"))
            && (!aAlgorithm.equalsIgnoreCase("Triple-DES"))
            && (!aAlgorithm.equalsIgnoreCase("DES3"))
            && (!aAlgorithm.equalsIgnoreCase("Rijndael"))
            && (!aAlgorithm.equalsIgnoreCase("AES"))
            && (!aAlgorithm.equalsIgnoreCase("CAST"))
            && (!aAlgorithm.equalsIgnoreCase("CAST128"))
            && (!aAlgorithm.equalsIgnoreCase("CAST256"))
            && (!aAlgorithm.equalsIgnoreCase("Blowfish"))
            && (!aAlgorithm.equalsIgnoreCase("Twofish"))
            && (!aAlgorithm.equalsIgnoreCase("Serpent"))
            && (!aAlgorithm.equalsIgnoreCase("ArcFour"))) {
                // The whole secret is used, labelled with the caller's name as given.
                key = new SecretKeySpec(sharedSecret, aAlgorithm);
            }
            else {
                // importKey can throw InvalidKeyException when the secret is shorter than the
                // algorithm needs. mSecret is then still set, so the secret can be requested again
                // under another algorithm.
                key = (SecretKey) importKey(sharedSecret, aAlgorithm);
            }
            // The state is reset only after a key has been built.
            mSecret = null;
            Utils.getDebug().debugFuncEnd(debID, this, key);
            return key;
        }
        
        /*for internal use only.
        *get appropriate nfkm keyData from the supplied byte[]. 
        */
        private M_KeyData getKeyData(int aType, byte[] aRawKey) 
        throws NoSuchAlgorithmException, InvalidKeyException {
           
            // Builds module key data for one of the type codes used by importKey. Each case
            // enforces a minimum secret length and uses only a prefix of the secret, so surplus
            // bytes are ignored. For example, a 40 byte secret gives DES bytes 0..7, or Blowfish
            // bytes 0..39. Any code without a case throws NoSuchAlgorithmException.
            int debID = Utils.getDebug().debugFunc(Utils.class, "getKeyData");
            
            M_KeyData keyData = new M_KeyData();
            keyData.type = aType;
            
            switch(aType) {
            
                //DES.
                case M_KeyType.DES:
                    
                    // DES needs at least 8 bytes. Only the first 8 are used, and parity is fixed
                    // on that copy, not on aRawKey.
                    M_KeyType_Data_DES keyDES = new M_KeyType_Data_DES();
                    keyData.data = keyDES;
                    
                    M_DESKey desKey = new M_DESKey();
                    keyDES.k = desKey;
                    
                    //fail if the provided key is not big enough.
                    if(aRawKey.length < 8) {
                        InvalidKeyException iKE = new InvalidKeyException(
                        "DES key too short");
                               
                        Utils.getDebug().debugFuncException(debID, iKE);
                        throw iKE;
                    }

                    //take first 8 bytes of the supplied key.
                    byte[] desKeyBuf = new byte[8];
                    System.arraycopy(aRawKey, 0, desKeyBuf, 0, 8);
            
                    //correct parity.
                    Utils.setDESParity(desKeyBuf);
            
                    //put in the buffer.
                    desKey.value = desKeyBuf;                    

                    //set up and return.
                    keyData.data = keyDES;
                    break;

                //DES2.
                case M_KeyType.DES2:
                    
                    // DES2 needs at least 16 bytes and uses the first 16, with parity fixed on the
                    // copy.
                    M_KeyType_Data_DES2 keyDES2 = new M_KeyType_Data_DES2();
                    keyData.data = keyDES2;
                    
                    M_DES2Key desKey2 = new M_DES2Key();
                    keyDES2.k = desKey2;
                    
                    //fail if the provided key is not big enough.
                    if(aRawKey.length < 16) {
                        InvalidKeyException iKE = new InvalidKeyException(
                        "DES2 key too short");
                               
                        Utils.getDebug().debugFuncException(debID, iKE);
                        throw iKE;
                    }

                    //take first 16 bytes of the supplied key.
                    byte[] des2KeyBuf = new byte[16];
                    System.arraycopy(aRawKey, 0, des2KeyBuf, 0, 16);
            
                    //correct parity.
                    Utils.setDESParity(des2KeyBuf);
            
                    //put in the buffer.
                    desKey2.value = des2KeyBuf;                    

                    //set up and return.
                    keyData.data = keyDES2;
                    break;
                    
                //DES3.
                case M_KeyType.DES3:
                    
                    // DES3 needs at least 24 bytes and uses the first 24, with parity fixed on the
                    // copy.
                    M_KeyType_Data_DES3 keyDES3 = new M_KeyType_Data_DES3();
                    keyData.data = keyDES3;
                    
                    M_DES3Key desKey3 = new M_DES3Key();
                    keyDES3.k = desKey3;
                    
                    //fail if the provided key is not big enough.
                    if(aRawKey.length < 24) {
                        InvalidKeyException iKE = new InvalidKeyException(
                        "DES3 key too short");
                               
                        Utils.getDebug().debugFuncException(debID, iKE);
                        throw iKE;
                    }

                    //take first 24 bytes of the supplied key.
                    byte[] des3KeyBuf = new byte[24];
                    System.arraycopy(aRawKey, 0, des3KeyBuf, 0, 24);
            
                    //correct parity.
                    Utils.setDESParity(des3KeyBuf);
            
                    //put in the buffer.
                    desKey3.value = des3KeyBuf;                    

                    //set up and return.
                    keyData.data = keyDES3;
                    break;
                    
                //Rijndael.
                case M_KeyType.Rijndael:
                
                    // Rijndael needs at least 16 bytes. The key size is the largest of 16, 24 or
                    // 32 that the secret can fill.
                    M_KeyType_Data_Random keyRijn = new M_KeyType_Data_Random();
                    keyData.data = keyRijn;
                    
                    M_ByteBlock keyRijnB = new M_ByteBlock();
                    keyRijn.k = keyRijnB;

                    //put in the buffer.
                    byte[] keyRijnBuf = null;

                    //fail if the provided key is not big enough.
                    if(aRawKey.length < 16) {
                        InvalidKeyException iKE = new InvalidKeyException(
                        "Rijndael key too short");
                               
                        Utils.getDebug().debugFuncException(debID, iKE);
                        throw iKE;
                    }
                    
                    //depending on the size of the supplied key, pick the key length.
                    if(aRawKey.length < 24) {
                        // Lengths 16..23 give a 16 byte key and 24..31 give 24. Anything longer
                        // gives 32, so a 20 byte secret yields bytes 0..15.
                        keyRijnBuf = new byte[16];                    
                    }
                    else if(aRawKey.length < 32) {
                        keyRijnBuf = new byte[24];                    
                    }
                    else {
                        keyRijnBuf = new byte[32];                    
                    }
                    
                    //take the first bytes of the supplied key.
                    System.arraycopy(aRawKey, 0, keyRijnBuf, 0, 
                    Math.min(aRawKey.length, keyRijnBuf.length));
            
                    keyRijnB.value = keyRijnBuf;                    

                    keyData.data = keyRijn;
                    break;  
                    
                //Twofish.
                case M_KeyType.Twofish:
                
                    // Twofish needs at least 4 bytes. Up to 32 are used as is, and longer secrets
                    // are cut to their first 32.
                    M_KeyType_Data_Random keyTF = new M_KeyType_Data_Random();
                    keyData.data = keyTF;
                    
                    M_ByteBlock keyTFB = new M_ByteBlock();
                    keyTF.k = keyTFB;

                    //fail if the provided key is not big enough.
                    if(aRawKey.length < 4) {
                        InvalidKeyException iKE = new InvalidKeyException(
                        "Twofish key too short");
                               
                        Utils.getDebug().debugFuncException(debID, iKE);
                        throw iKE;
                    }

                    //put in the buffer.
                    byte[] keyTFBuf = null;
                    
                    //truncate the supplied key if it is too long.
                    if(aRawKey.length <= 32) {
                        // The array is shared with aRawKey, not copied. When called from
                        // engineGenerateSecret, that is the per-call clone.
                        keyTFBuf = aRawKey;                    
                    }
                    else {
                        keyTFBuf = new byte[32];     
                        System.arraycopy(aRawKey, 0, keyTFBuf, 0, 
                        32);               
                    }
             
                    keyTFB.value = keyTFBuf;                    
                    keyData.data = keyTF;
                    break;     
                    
                //CAST.
                case M_KeyType.CAST:
                
                    // CAST needs at least 1 byte. Up to 16 are used as is, and longer secrets are
                    // cut to 16.
                    M_KeyType_Data_Random keyCast = new M_KeyType_Data_Random();
                    keyData.data = keyCast;
                    
                    M_ByteBlock keyCastB = new M_ByteBlock();
                    keyCast.k = keyCastB;

                    //fail if the provided key is not big enough.
                    if(aRawKey.length < 1) {
                        InvalidKeyException iKE = new InvalidKeyException(
                        "CAST key too short");
                               
                        Utils.getDebug().debugFuncException(debID, iKE);
                        throw iKE;
                    }

                    //put in the buffer.
                    byte[] keyCastBuf = null;
                    
                    //truncate the supplied key if it is too long.
                    if(aRawKey.length <= 16) {
                        // The array is shared with aRawKey, not copied.
                        keyCastBuf = aRawKey;                    
                    }
                    else {
                        keyCastBuf = new byte[16];     
                        System.arraycopy(aRawKey, 0, keyCastBuf, 0, 
                        16);               
                    }
             
                    keyCastB.value = keyCastBuf;                    
                    keyData.data = keyCast;
                    break;

                //CAST256.
                case M_KeyType.CAST256:
                
                    // CAST256 needs at least 1 byte. Up to 32 are used as is, and longer secrets
                    // are cut to 32.
                    M_KeyType_Data_Random keyCast256 = new M_KeyType_Data_Random();
                    keyData.data = keyCast256;
                    
                    M_ByteBlock keyCast256B = new M_ByteBlock();
                    keyCast256.k = keyCast256B;

                    //fail if the provided key is not big enough.
                    if(aRawKey.length < 1) {
                        InvalidKeyException iKE = new InvalidKeyException(
                        "CAST256 key too short");
                               
                        Utils.getDebug().debugFuncException(debID, iKE);
                        throw iKE;
                    }

                    //put in the buffer.
                    byte[] keyCast256Buf = null;
                    
                    //truncate the supplied key if it is too long.
                    if(aRawKey.length <= 32) {
                        keyCast256Buf = aRawKey;                    
                    }
                    else {
                        keyCast256Buf = new byte[32];     
                        System.arraycopy(aRawKey, 0, keyCast256Buf, 0, 
                        32);               
                    }
             
                    keyCast256B.value = keyCast256Buf;                    
                    keyData.data = keyCast256;
                    break;                         
                    
                //Blowfish.
                case M_KeyType.Blowfish:
                
                    // Blowfish needs at least 1 byte. Up to 56 are used as is, and longer secrets
                    // are cut to 56.
                    M_KeyType_Data_Random keyBlowfish = new M_KeyType_Data_Random();
                    keyData.data = keyBlowfish;
                    
                    M_ByteBlock keyBlowfishB = new M_ByteBlock();
                    keyBlowfish.k = keyBlowfishB;

                    //fail if the provided key is not big enough.
                    if(aRawKey.length < 1) {
                        InvalidKeyException iKE = new InvalidKeyException(
                        "Blowfish key too short");
                               
                        Utils.getDebug().debugFuncException(debID, iKE);
                        throw iKE;
                    }

                    //put in the buffer.
                    byte[] keyBlowfishBuf = null;
                    
                    //truncate the supplied key if it is too long.
                    if(aRawKey.length <= 56) {
                        keyBlowfishBuf = aRawKey;                    
                    }
                    else {
                        keyBlowfishBuf = new byte[56];     
                        System.arraycopy(aRawKey, 0, keyBlowfishBuf, 0, 
                        56);               
                    }
             
                    keyBlowfishB.value = keyBlowfishBuf;                    
                    keyData.data = keyBlowfish;
                    break;
                    
                //ArcFour.
                case M_KeyType.ArcFour:
                
                    // ArcFour needs at least 1 byte. Up to 24 are used as is, and longer secrets
                    // are cut to 24.
                    M_KeyType_Data_Random keyArcFour = new M_KeyType_Data_Random();
                    keyData.data = keyArcFour;
                   
                    M_ByteBlock keyArcFourB = new M_ByteBlock();
                    keyArcFour.k = keyArcFourB;

                    //fail if the provided key is not big enough.
                    if(aRawKey.length < 1) {
                        InvalidKeyException iKE = new InvalidKeyException(
                        "ArcFour key too short");
                               
                        Utils.getDebug().debugFuncException(debID, iKE);
                        throw iKE;
                    }

                    //put in the buffer.
                    byte[] keyArcFourBBuf = null;
                   
                    //truncate the supplied key if it is too long.
                    if(aRawKey.length <= 24) {
                        keyArcFourBBuf = aRawKey;
                    }
                    else {
                        keyArcFourBBuf = new byte[24];     
                        System.arraycopy(aRawKey, 0, keyArcFourBBuf, 0, 
                        24);               
                    }
             
                    keyArcFourB.value = keyArcFourBBuf;
                    keyData.data = keyArcFour;
                    break;       
               
                //Serpent.
                case M_KeyType.Serpent:
                
                    // Serpent needs at least 1 byte. Up to 32 are used as is, and longer secrets
                    // are cut to 32.
                    M_KeyType_Data_Random keySerpent = new M_KeyType_Data_Random();
                    keyData.data = keySerpent;
                   
                    M_ByteBlock keySerpentB = new M_ByteBlock();
                    keySerpent.k = keySerpentB;

                    //fail if the provided key is not big enough.
                    if(aRawKey.length < 1) {
                        InvalidKeyException iKE = new InvalidKeyException(
                        "Serpent key too short");
                               
                        Utils.getDebug().debugFuncException(debID, iKE);
                        throw iKE;
                    }

                    //put in the buffer.
                    byte[] keySerpentBBuf = null;
                   
                    //truncate the supplied key if it is too long.
                    if(aRawKey.length <= 32) {
                        keySerpentBBuf = aRawKey;
                    }
                    else {
                        keySerpentBBuf = new byte[32];     
                        System.arraycopy(aRawKey, 0, keySerpentBBuf, 0, 
                        32);               
                    }
             
                    keySerpentB.value = keySerpentBBuf;
                    keyData.data = keySerpent;
                    break;
                        
                //unsupported alg
                default:
                    // importKey passes only codes that have a case above. A code added there needs
                    // a matching case here.
                    NoSuchAlgorithmException nSAE = new NoSuchAlgorithmException(
                    "The requested algorithm is not supported.");
                    Utils.getDebug().debugFuncException(debID, nSAE);
                    throw nSAE;
           
            }
                
            Utils.getDebug().debugFuncEnd(debID, Utils.class);
                    
            return keyData;

        }
        
        
        /* Create a keyid from the raw data provided.
        */
        private CoreKey importKey(byte[] aRawBytes, String aAlgorithm) 
        throws NoSuchAlgorithmException, InvalidKeyException {
            
            // Maps an algorithm name, ignoring case, to a type code and imports the resulting key
            // data into the module. Aliases share a code: DESede, TripleDES, Triple-DES and DES3
            // all map to 12, and AES and Rijndael both map to 30. Length errors come from
            // getKeyData as InvalidKeyException.
            int debID = Utils.getDebug().debugFunc(Utils.class, "importKey", 
            aRawBytes, aAlgorithm);
 
            //this is the keydata that will be used to import the key.
            M_KeyData keyData = null;
            
            //this is the key that will be returned to the JCE and used there after.
            M_KeyID keyID = null;
            
            
            //now, determine the key type.
            
            //try des.
            if(aAlgorithm.equalsIgnoreCase("DES")) {
            
                //get the appropriate keydata.
                keyData = getKeyData(M_KeyType.DES, aRawBytes);
            }
        
            //try des2.
            else if(aAlgorithm.equalsIgnoreCase("DES2")) {
            
                //get the appropriate keydata.
                keyData = getKeyData(M_KeyType.DES2, aRawBytes);
            }
            
            //try des3.
            else if((aAlgorithm.equalsIgnoreCase("DESede")) 
            || (aAlgorithm.equalsIgnoreCase("TripleDES"))
            || (aAlgorithm.equalsIgnoreCase("Triple-DES"))
            || (aAlgorithm.equalsIgnoreCase("DES3"))) {
            
                //get the appropriate keydata.
                keyData = getKeyData(M_KeyType.DES3, aRawBytes);
            }            
            
            //try rijndael.
            else if((aAlgorithm.equalsIgnoreCase("Rijndael"))
            || (aAlgorithm.equalsIgnoreCase("AES"))) {
            
                //get the appropriate keydata.
                keyData = getKeyData(M_KeyType.Rijndael, aRawBytes);
            }        
            
            //try cast.
            else if((aAlgorithm.equalsIgnoreCase("CAST"))
            || (aAlgorithm.equalsIgnoreCase("CAST128"))) {
            
                //get the appropriate keydata.
                keyData = getKeyData(M_KeyType.CAST, aRawBytes);
            }

            //try cast256.
            else if(aAlgorithm.equalsIgnoreCase("CAST256")) {
            
                //get the appropriate keydata.
                keyData = getKeyData(M_KeyType.CAST256, aRawBytes);
            }
                        
            
            //try blowfish.
            else if(aAlgorithm.equalsIgnoreCase("Blowfish")) {
            
                //get the appropriate keydata.
                keyData = getKeyData(M_KeyType.Blowfish, aRawBytes);
            }          
            
            //try twofish.
            else if(aAlgorithm.equalsIgnoreCase("Twofish")) {
            
                //get the appropriate keydata.
                keyData = getKeyData(M_KeyType.Twofish, aRawBytes);
            }     
            
            //try serpent.
            else if(aAlgorithm.equalsIgnoreCase("Serpent")) {
            
                //get the appropriate keydata.
                keyData = getKeyData(M_KeyType.Serpent, aRawBytes);
            }
            
            //try ArcFour.
            else if(aAlgorithm.equalsIgnoreCase("ArcFour")) {
            
                //get the appropriate keydata.
                keyData = getKeyData(M_KeyType.ArcFour, aRawBytes);
            }
            
            //unsupported alg
            else {
                // engineGenerateSecret filters names with the same list, so from there this branch
                // is reached only if the two lists diverge.
                NoSuchAlgorithmException nSAE = new NoSuchAlgorithmException(
                "The algorithm " + aAlgorithm + " is not supported.");
                Utils.getDebug().debugFuncException(debID, nSAE);
                throw nSAE;
            }
            
            
            //Now, convert the key to a keyID.
            keyID = Utils.importKey(keyData, Utils.SYMKEY_PERMS);
                                         
            // keyID may be null here. Only the debug message is skipped, and the value is still
            // passed to CoreKey.getInstance.
            if (keyID != null) {
                Utils.getDebug().reportDebugMessage(4, 
                "created imported keyid " + keyID.value);
            }

            Utils.getDebug().debugFuncEnd(debID, Utils.class);
            
            //make key object.                        
            return CoreKey.getInstance(keyID);
        } 
            
}
