package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Bignum;
import com.solrilor.nfast.marshall.M_CipherText;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_Decrypt;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Decrypt;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_DiscreteLogGroup;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_Data_DHPrivate;
import com.solrilor.nfast.marshall.M_KeyType_Data_DHPublic;
import com.solrilor.nfast.marshall.M_Mech;
import com.solrilor.nfast.marshall.M_Mech_Cipher_DHKeyExchange;
import com.solrilor.nfast.marshall.M_PlainText;
import com.solrilor.nfast.marshall.M_PlainTextType;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Bignum;
import com.solrilor.nfast.marshall.M_Reply;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;

/**
 * Diffie-Hellman key agreement performed on the module.
 * 
 */
public final class nCDHKeyAgreement extends nCKeyAgreement {

    /**
     * Prime Modulus.
     */
    private BigInteger mP = null;

    /**
     * Generator.
     */
    private BigInteger mG = null;

    /**
     * <p>Initialize the key agreement with a DH private key and parameters.</p>
     * @param aKey An object which is instantiating a {@link DHPrivateKey}. Must not be null.
     * @param aParams Algorithm parameters for this key agreement.  Must be a {@link DHParameterSpec DHParameterSpec} or null
     * @param aRng Optional source of randomness. (Ignored.)
     * @exception InvalidKeyException if {@code aKey} is of an inappropriate type
     */
    @Override
    protected void engineInit( Key aKey, AlgorithmParameterSpec aParams, SecureRandom aRng )
    throws InvalidKeyException, InvalidAlgorithmParameterException {

        // Every exit path must close df, either with debugFuncEnd or with debugFuncException
        // before throwing.
        int df = Utils.getDebug().debugFunc(this, "engineInit", aKey, aParams, aRng);

        InvalidKeyException e = null;
        // The type is checked before setKey, which casts the key to DHPrivateKey unconditionally.
        if( !(aKey instanceof DHPrivateKey) ) {
            e = new InvalidKeyException("A Diffie-Hellman key agreement must be initialized with a Diffie-Hellman private key.");
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }

        // The parameters are only type-checked, and their values are not used. The prime and
        // generator always come from the private key in setKey.
        if( ( aParams != null ) && !( aParams instanceof DHParameterSpec  ) ) {
            InvalidAlgorithmParameterException f = new InvalidAlgorithmParameterException("Diffie-Hellman KeyAgreement can only be initialized with Diffie-Hellman parameters.");
            Utils.getDebug().debugFuncException(df, f);
            throw f;
        }

        setKey(aKey);
        Utils.getDebug().debugFuncEnd(df, this);
    }

    /**
     * <p>Initialize the key agreement with a DH private key.</p>
     * @param aKey An object which is instantiating a {@link DHPrivateKey}. Must not be null.
     * @param aRng Optional source of randomness. (Ignored.)
     * @exception InvalidKeyException if {@code aKey} is of an inappropriate type
     */
    @Override
    protected void engineInit( Key aKey, SecureRandom aRng )
    throws InvalidKeyException {

        int df = Utils.getDebug().debugFunc(this, "engineInit", aKey, aRng);

        // This check protects the cast in setKey, the same as in the three-argument form.
        if( !( aKey instanceof DHPrivateKey ) ) {
            InvalidKeyException e = new InvalidKeyException("A Diffie-Hellman key agreement must be initialized with a Diffie-Hellman private key.");
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }

        setKey(aKey);

        Utils.getDebug().debugFuncEnd(df, this);
    }

    /**
     * Copy a big-endian byte array, dropping a leading zero byte if present.
     */
    private byte[] chopLeadingZero(byte[] aBytes) {

        byte[] returnBytes;

        int df = Utils.getDebug().debugFunc(this, "chopLeadingZero", aBytes);

        // Null or empty input gives null. Otherwise a new array is always returned, and at most
        // one leading zero is dropped, e.g. {0x00, 0x8F, 0x12} becomes {0x8F, 0x12}.
        if( (  aBytes != null ) && ( aBytes.length != 0 ) ) {
            // BigInteger.toByteArray adds a 0x00 sign byte when the top bit is set. Removing it
            // keeps the value within the modulus length.
            if( aBytes[0] == 0 ) {
                returnBytes = new byte[ aBytes.length - 1 ];
                System.arraycopy(aBytes, 1, returnBytes, 0, returnBytes.length );
            } else {
                returnBytes = new byte[ aBytes.length ];
                System.arraycopy( aBytes, 0, returnBytes, 0, aBytes.length );
            }

            Utils.getDebug().debugFuncEnd(df, this, returnBytes);
            return returnBytes;
        } else {
            Utils.getDebug().debugFuncEnd(df, this, null);
            return null;
        }
    }
    
    /**
     * <p>Execute the key agreement for the next phase.</p>
     * @param aKey A {@link DHPublicKey} of the peer.
     * @param aLastPhase Whether this is the last phase; if so the shared secret is stored.
     * @return The intermediate key if the passed aLastPhase value is not true; otherwise the method returns null.
     * @exception InvalidKeyException if {@code aKey} is of an inappropriate type or its parameters differ from the private key's
     */
    @Override
    protected Key implEngineDoPhase( Key aKey, boolean aLastPhase )
    throws InvalidKeyException, IllegalStateException {

        int df = Utils.getDebug().debugFunc(this, "implEngineDoPhase", aKey, aLastPhase ? Boolean.TRUE : Boolean.FALSE);

        if( !(aKey instanceof DHPublicKey )) {
            InvalidKeyException e = new InvalidKeyException("The Diffie-Hellman KeyAgreement only accepts a Diffie-Hellman public key in the doPhase.");
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }

        // The group is compared only where both sides supply a value. A peer key whose getParams
        // throws or returns null, or whose P or G is null, skips the comparison.
        if( (mP != null ) || mG != null ) {
            /* Make sure the p and g values match, if they are set */
            DHParameterSpec params = null;

            try {
                params = ((DHPublicKey)aKey).getParams();
            } catch (Exception e)
            {
                params = null; 
            }

            if ( params != null ) {
                if ( mP != null && params.getP() != null && !mP.equals( params.getP() ) ) {
                    InvalidKeyException f = new InvalidKeyException("The key supplied to KeyAgreement.doPhase has a different Prime to the private key it is initialized with.");
                    Utils.getDebug().debugFuncException(df, f);
                    throw f;
                }

                if ( mG != null && params.getG() != null && !mG.equals( params.getG() ) ) {
                    InvalidKeyException f = new InvalidKeyException("The key supplied to KeyAgreement.doPhase has a different Generator to the private key it is initialized with.");
                    Utils.getDebug().debugFuncException(df, f);
                    throw f;
                }
            }
        }

        /* build a Decrypt command using the DH key exchange mechanism */
        M_Command cmd = new M_Command();
        // The agreement runs as a module Decrypt using the DHKeyExchange mechanism with the stored
        // private key. The peer's public value y is sent as gx.
        M_Cmd_Args_Decrypt args = new M_Cmd_Args_Decrypt();
        cmd.cmd = M_Cmd.Decrypt;
        cmd.args = args;
        args.key = mPrivateKey.getKeyID();
        args.cipher = new M_CipherText();
        args.cipher.mech = M_Mech.DHKeyExchange;
        args.cipher.data = new M_Mech_Cipher_DHKeyExchange();
        if (aKey instanceof DHPublicKey) {
            ((M_Mech_Cipher_DHKeyExchange) args.cipher.data).gx = new M_Bignum(((DHPublicKey) aKey).getY());
        } else {
            ((M_Mech_Cipher_DHKeyExchange) args.cipher.data).gx = new M_Bignum(new BigInteger(aKey.getEncoded()));
        }
        args.mech = M_Mech.DHKeyExchange;
        // Requesting a Bignum reply is what makes the casts to the Decrypt reply and the Bignum
        // plaintext below valid.
        args.reply_type = M_PlainTextType.Bignum;

        /* perform the operation and extract result */

        M_Reply reply = Utils.transact(cmd);
        M_PlainText plainTxtSecret = ((M_Cmd_Reply_Decrypt) reply.reply).plain;
        M_Bignum tempSecret = ((M_PlainTextType_Data_Bignum) plainTxtSecret.data).m;

        Key ret = null;
        if( aLastPhase ) {
            // The secret is left-padded with zeros to the byte length of p. For example, a
            // 2048-bit p gives (2048+7)/8 = 256 bytes, and a 255-byte result gets one leading
            // zero.
            byte[] secretBytes = chopLeadingZero( tempSecret.value.toByteArray() );
            mSecret = new byte[ ( mP.bitLength() + 7 ) / 8 ];
            System.arraycopy( secretBytes, 0, mSecret, mSecret.length - secretBytes.length, secretBytes.length );
        } else {
            // On a phase that is not the last, the result is imported into the module as a DH
            // public key in the same group. It is returned for use in the next phase.
            M_KeyType_Data_DHPublic data = new M_KeyType_Data_DHPublic(new M_DiscreteLogGroup(new M_Bignum(mP),
                    new M_Bignum(mG)), tempSecret);
            ret = CoreKey.getInstance(Utils.importKey(new M_KeyData(M_KeyType.DHPublic, data), Utils.DHPUB_PERMS));
        }

        Utils.getDebug().debugFuncEnd(df, this, ret);
        return ret;
    }

    /**
     * Set the private key for this key agreement.
     * @param aKey The DH private key object that should be the one set.
     */
    @Override
    protected void setKey( Key aKey ) throws InvalidKeyException {

        int df = Utils.getDebug().debugFunc(this, "setKey", aKey);
        // Every call overwrites the prime and generator with the new key's values, so
        // re-initializing with another group changes what doPhase compares against.
        DHParameterSpec params = ((DHPrivateKey)aKey).getParams();

        /* store the values from params */
        mP = params.getP();
        mG = params.getG();

        try {
            // A key already held on the module is used directly. Any other DH private key is
            // imported with DHPRIV_PERMS.
            if( aKey instanceof nCKey ) {
                mPrivateKey = (nCKey)aKey;
            } else {
                params = ((DHPrivateKey)(aKey)).getParams();
                M_KeyType_Data_DHPrivate data = new M_KeyType_Data_DHPrivate(new M_DiscreteLogGroup(new M_Bignum(params.getP()),
                        new M_Bignum(params.getG())), new M_Bignum(((DHPrivateKey) aKey).getX()));
                mPrivateKey = CoreKey.getInstance(Utils.importKey(new M_KeyData(M_KeyType.DHPrivate, data), Utils.DHPRIV_PERMS));
            }
        } catch( Exception e ) {
            InvalidKeyException f = new InvalidKeyException("The private Diffie-Hellman key passed is not compatible with KMDHKeyAgreement.");
            Utils.getDebug().debugFuncException(df, f);
            throw f;
        }

        Utils.getDebug().debugFuncEnd(df, this);
    }
}
