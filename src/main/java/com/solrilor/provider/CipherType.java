/*
 * Base for this provider's cipher SPIs: it holds the key and the Channel a cipher works through,
 * splits input into fixed-size chunks for that channel, and builds key wrap and unwrap on top of
 * engineDoFinal, which subclasses supply. Wrapping turns a private key into PKCS#8 bytes via the
 * provider's key factories and PKCS8Conv, or takes another key's own encoding, then encrypts those
 * bytes in one engineDoFinal call. Unwrapping decrypts first and then rebuilds a key from the
 * plaintext, according to the requested key type and algorithm name. Wrap and unwrap open a debug
 * frame with debugFunc and close it with debugFuncEnd on success, or with debugFuncException
 * before each exception they raise themselves.
 */
package com.solrilor.provider;

import com.solrilor.provider.km.KMKey;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.spec.DHPrivateKeySpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CipherType extends CipherSpi {
    /**
     * Set by configureKey: either the caller's nCKey itself or an nCImportedKey built around a
     * foreign key.
     */
    protected nCKey fKey;
    /**
     * Every chunk from the two submit methods is sent to this channel, so it must be set before
     * either of them is called.
     */
    protected Channel fChannel;

    protected int fOpMode;
    protected String fNFJavaAlgorithm;
    protected String[] fJCEAliases;

    /**
     * Keys already of type nCKey are kept as they are; any other Key, for example a plain
     * javax.crypto SecretKeySpec, is wrapped in nCImportedKey.
     */
    protected void configureKey(Key key) throws InvalidKeyException
    {
        if (key instanceof nCKey)
            this.fKey = (nCKey)key;
        else
            this.fKey = new nCImportedKey(key);
    }

    /**
     * The size comes wholly from Utils.getKeySize on the given key; nothing here reads the
     * configured fKey.
     */
    protected int engineGetKeySize(Key key) throws InvalidKeyException
    {
        int result = Utils.getKeySize(key);

        return result;
    }

    /**
     * Sends input in chunks of at most Channel.CHANNEL_CMD_SIZE (2048) bytes, all flagged
     * non-final, and joins the output. Empty input sends nothing and returns an empty array.
     * Example: 5000 bytes go as 2048, 2048, 904.
     */
    protected byte[] submitUpdateToChannel(byte[] input) {
        ByteArrayOutputStream resultBuffer = new ByteArrayOutputStream();
        byte[] cmdBuffer = new byte[Channel.CHANNEL_CMD_SIZE];
        for (int bytesPushed = 0; bytesPushed < input.length; bytesPushed += cmdBuffer.length) {
            // Always positive here, because the loop only runs while bytesPushed is below
            // input.length.
            int bytesLeft = input.length - bytesPushed;
            // A short tail gets its own exact-size array, because the reused 2048-byte buffer
            // would still hold bytes from the previous chunk.
            if (bytesLeft < cmdBuffer.length) {
                byte[] lastBuffer = new byte[bytesLeft];
                System.arraycopy(input, bytesPushed, lastBuffer, 0, bytesLeft);
                this.fChannel.update(lastBuffer, false, resultBuffer);
            } else {
                // A full chunk overwrites all 2048 bytes, so nothing stale remains; the same array
                // is refilled on the next pass, so its contents only mean something during this
                // update call.
                System.arraycopy(input, bytesPushed, cmdBuffer, 0, cmdBuffer.length);
                this.fChannel.update(cmdBuffer, false, resultBuffer);
            }
        }
        byte[] result = resultBuffer.toByteArray();

        return result;
    }

    /**
     * Unlike the update path, this always makes at least one call flagged final, even for empty
     * input, so the channel is closed off. Example: 4096 bytes go as 2048 (non-final) then 2048
     * (final); 4097 bytes go as 2048, 2048, then 1 final byte.
     */
    protected byte[] submitFinalToChannel(byte[] input)
    {
        ByteArrayOutputStream resultBuffer = new ByteArrayOutputStream();
        int bytesPushed = 0;
        byte[] cmdBuffer = new byte[Channel.CHANNEL_CMD_SIZE];
        do {
            // For empty input bytesLeft is 0 on the first pass, so a zero-length array goes out
            // flagged final.
            int bytesLeft = input.length - bytesPushed;
            // Uses <= so that a remainder of exactly 2048 bytes becomes the final chunk rather
            // than a non-final one followed by an empty final.
            if (bytesLeft <= cmdBuffer.length) {
                byte[] lastBuffer = new byte[bytesLeft];
                System.arraycopy(input, bytesPushed, lastBuffer, 0, bytesLeft);
                this.fChannel.update(lastBuffer, true, resultBuffer);
                break;
            } 
            System.arraycopy(input, bytesPushed, cmdBuffer, 0, cmdBuffer.length);
            this.fChannel.update(cmdBuffer, false, resultBuffer);
            // A non-final chunk is only sent when more than 2048 bytes were left, so bytesPushed
            // stays below input.length here and the while test never ends the loop; the break is
            // its only exit.
            bytesPushed += cmdBuffer.length;
        } 
        while (bytesPushed < input.length);
        byte[] result = resultBuffer.toByteArray();

        return result;
    }

    /**
     * The key is first turned into plaintext bytes, then encrypted with engineDoFinal in whatever
     * state the cipher was initialised with.
     */
    protected byte[] engineWrap(Key key)
        throws IllegalBlockSizeException, InvalidKeyException
    {
        byte[] keyMaterial;

        int df = Utils.getDebug().debugFunc(this, "engineWrap", key);

        // Checked before the private key types, so a KMKey is refused even if it also matches one
        // of them.
        if (key instanceof KMKey) {
            InvalidKeyException e = new InvalidKeyException("Key wrapping is not supported for hardware protected keys.");
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }

        // DH, DSA and EC keys go through the matching provider key factory to a spec and then to
        // PKCS#8; a spec failure there is rethrown as InvalidKeyException, a type wrap is allowed
        // to throw.
        if (key instanceof DHPrivateKey) {
            try {
                nCDHKeyFactory dhKF = new nCDHKeyFactory();
                java.security.spec.KeySpec spec = dhKF.engineGetKeySpec(key, DHPrivateKeySpec.class);
                PKCS8EncodedKeySpec pkcs8spec = PKCS8Conv.fromDHPrivate((DHPrivateKeySpec)spec);
                keyMaterial = pkcs8spec.getEncoded();
            } catch (java.security.spec.InvalidKeySpecException e) {
                InvalidKeyException f = new InvalidKeyException("Invalid wrapped PKCS8 key specification encountered when wrapping DH private key");
                Utils.getDebug().debugFuncException(df, f);
                throw f;
            }
        } else if (key instanceof DSAPrivateKey) {
            try {
                nCDSAKeyFactory dsaKF = new nCDSAKeyFactory();
                java.security.spec.KeySpec spec = dsaKF.engineGetKeySpec(key, DSAPrivateKeySpec.class);
                PKCS8EncodedKeySpec pkcs8spec = PKCS8Conv.fromDSAPrivate((DSAPrivateKeySpec)spec);
                keyMaterial = pkcs8spec.getEncoded();
            } catch (java.security.spec.InvalidKeySpecException e) {
                InvalidKeyException f = new InvalidKeyException("Invalid wrapped PKCS8 key specification encountered when wrapping DSA private key");
                Utils.getDebug().debugFuncException(df, f);
                throw f;
            }
        } else if (key instanceof RSAPrivateCrtKey) {
            RSAPrivateCrtKey rsaKey = (RSAPrivateCrtKey)key;
            RSAPrivateCrtKeySpec spec = new RSAPrivateCrtKeySpec(rsaKey.getModulus(),
                    rsaKey.getPublicExponent(), rsaKey.getPrivateExponent(),
                    rsaKey.getPrimeP(), rsaKey.getPrimeQ(), rsaKey.getPrimeExponentP(),
                    rsaKey.getPrimeExponentQ(), rsaKey.getCrtCoefficient());
            PKCS8EncodedKeySpec pkcs8spec = PKCS8Conv.fromRSAPrivate(spec);
            keyMaterial = pkcs8spec.getEncoded();
        } else if (key instanceof ECPrivateKey) {
            try {
                // The EC factory is chosen by the key's own algorithm name.
                nCECKeyFactory ecKF = nCECKeyFactory.createFactory(key.getAlgorithm());
                java.security.spec.KeySpec spec = ecKF.engineGetKeySpec(key, ECPrivateKeySpec.class);
                PKCS8EncodedKeySpec pkcs8spec = PKCS8Conv.fromECPrivate((ECPrivateKeySpec)spec);
                keyMaterial = pkcs8spec.getEncoded();
            } catch (java.security.spec.InvalidKeySpecException e) {
                InvalidKeyException f = new InvalidKeyException("Invalid wrapped PKCS8 key specification encountered when wrapping EC private key");
                Utils.getDebug().debugFuncException(df, f);
                throw f;
            }
        } else {
            // Secret keys and every key type not matched above are wrapped as their own getEncoded
            // bytes, unchanged.
            keyMaterial = key.getEncoded();
        }
        
        try {
            // Wrap may not throw BadPaddingException, so that failure from engineDoFinal is
            // reported as IllegalBlockSizeException instead.
            byte[] wrappedKey = engineDoFinal(keyMaterial, 0, keyMaterial.length);
            Utils.getDebug().debugFuncEnd(df, this, wrappedKey);
            return wrappedKey;
        } catch (BadPaddingException e) {
            IllegalBlockSizeException f = new IllegalBlockSizeException("Unsuitable padding mode for wrapping this key type");
            Utils.getDebug().debugFuncException(df, f);
            throw f;
        }
    }

    /**
     * Decrypts before looking at the key type, so a block size or padding failure surfaces first;
     * the plaintext is then read as PKCS#8 for private keys or used raw for secret keys.
     */
    protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
        throws InvalidKeyException, NoSuchAlgorithmException
    {
        int df = Utils.getDebug().debugFunc(this, "engineUnwrap", wrappedKey, wrappedKeyAlgorithm, wrappedKeyType);

        try {
            byte[] unwrappedKeyMaterial;
        
            unwrappedKeyMaterial = engineDoFinal(wrappedKey, 0, wrappedKey.length);

            // Algorithm names are compared ignoring case, so "rsa" reaches the RSA branch; a name
            // no branch accepts, such as "X25519", ends in the not-supported exception after the
            // last branch.
            if (wrappedKeyType == Cipher.PRIVATE_KEY) {
                PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(unwrappedKeyMaterial);
                if (wrappedKeyAlgorithm.equalsIgnoreCase("DH")) {
                    try {
                        DHPrivateKeySpec dhSpec = PKCS8Conv.toDHPrivate(spec);
                        nCDHKeyFactory dhKF = new nCDHKeyFactory();
                        PrivateKey result = dhKF.engineGeneratePrivate(dhSpec);
                        Utils.getDebug().debugFuncEnd(df, this, result);
                        return result;
                    } catch (InvalidKeySpecException e) {
                        InvalidKeyException f = new InvalidKeyException("Invalid wrapped PKCS8 key specification encountered when unwrapping DH private key");
                        Utils.getDebug().debugFuncException(df, f);
                        throw f;
                    }
                }

                if (wrappedKeyAlgorithm.equalsIgnoreCase("DSA")) {
                    try {
                        DSAPrivateKeySpec dsaSpec = PKCS8Conv.toDSAPrivate(spec);
                        nCDSAKeyFactory dsaKF = new nCDSAKeyFactory();
                        PrivateKey result = dsaKF.engineGeneratePrivate(dsaSpec);
                        Utils.getDebug().debugFuncEnd(df, this, result);
                        return result;
                    } catch (InvalidKeySpecException e) {
                        InvalidKeyException f = new InvalidKeyException("Invalid wrapped PKCS8 key specification encountered when unwrapping DSA private key");
                        Utils.getDebug().debugFuncException(df, f);
                        throw f;
                    }
                }

                if (wrappedKeyAlgorithm.equalsIgnoreCase("RSA")) {
                    try {
                        RSAPrivateKeySpec rsaSpec = PKCS8Conv.toRSAPrivate(spec);
                        nCRSAKeyFactory rsaKF = new nCRSAKeyFactory();
                        PrivateKey result = rsaKF.engineGeneratePrivate(rsaSpec);
                        Utils.getDebug().debugFuncEnd(df, this, result);
                        return result;
                    } catch (InvalidKeySpecException e) {
                        InvalidKeyException f = new InvalidKeyException("Invalid wrapped PKCS8 key specification encountered when unwrapping RSA private key");
                        Utils.getDebug().debugFuncException(df, f);
                        throw f;
                    }
                }

                if (wrappedKeyAlgorithm.equalsIgnoreCase("EC")
                        || wrappedKeyAlgorithm.equalsIgnoreCase("ECDSA")
                        || wrappedKeyAlgorithm.equalsIgnoreCase("ECDH")) {
                    try
                    {
                        // The factory is created from the name the caller gave, while the EC spec
                        // is parsed from the raw PKCS#8 bytes.
                        nCECKeyFactory ecKF = nCECKeyFactory.createFactory(wrappedKeyAlgorithm);
                        ECPrivateKeySpec ecSpec = PKCS8Conv.toECPrivate(spec.getEncoded());
                        PrivateKey result = ecKF.engineGeneratePrivate(ecSpec);
                        Utils.getDebug().debugFuncEnd(df, this, result);
                        return result;
                    } catch(InvalidKeySpecException e)
                    {
                        String errorStr =
                        "Invalid wrapped PKCS8 key specification " +
                        "encountered when unwrapping " +
                        wrappedKeyAlgorithm +
                        " private key";
                        InvalidKeyException f = new InvalidKeyException(errorStr);
                        Utils.getDebug().debugFuncException(df, f);
                        throw f;
                    }
                }
                if (wrappedKeyAlgorithm.equalsIgnoreCase("EdDSA") || wrappedKeyAlgorithm.equalsIgnoreCase("Ed25519")) {
                    try {
                        // EdDSA and Ed25519 share one factory and the same toXEdPrivate parsing.
                        nCEdDsaKeyFactory edKF = new nCEdDsaKeyFactory();
                        XEdPrivateKeySpec edSpec = PKCS8Conv.toXEdPrivate(spec.getEncoded());
                        PrivateKey result = edKF.engineGeneratePrivate(edSpec);
                        Utils.getDebug().debugFuncEnd(df, this, result);
                        return result;
                    } catch (InvalidKeySpecException e) {
                        String errorStr =
                                "Invalid wrapped PKCS8 key specification " +
                                        "encountered when unwrapping " +
                                        wrappedKeyAlgorithm +
                                        " private key";
                        InvalidKeyException f = new InvalidKeyException(errorStr);
                        Utils.getDebug().debugFuncException(df, f);
                        throw f;
                    }
                }

                InvalidKeyException e = new InvalidKeyException("Unwrapping private keys is not supported");
                Utils.getDebug().debugFuncException(df, e);
                throw e;
            } else if (wrappedKeyType == Cipher.PUBLIC_KEY) {
                InvalidKeyException e = new InvalidKeyException("Unwrapping public keys is not supported");
                Utils.getDebug().debugFuncException(df, e);
                throw e;
            } else if (wrappedKeyType == Cipher.SECRET_KEY) {
                // The decrypted bytes become the key as they are, labelled with the caller's
                // algorithm name; SecretKeySpec rejects empty key bytes with
                // IllegalArgumentException.
                Key result = new SecretKeySpec(unwrappedKeyMaterial, wrappedKeyAlgorithm);
                Utils.getDebug().debugFuncEnd(df, this);
                return result;
            } else {
                InvalidKeyException e = new InvalidKeyException("Unknown wrapped key type, supported values are Cipher.PRIVATE_KEY, Cipher.PUBLIC_KEY and Cipher.SECRET_KEY");
                Utils.getDebug().debugFuncException(df, e);
                throw e;
            }
        } catch (IllegalBlockSizeException e) {
            // Unwrap may only throw InvalidKeyException or NoSuchAlgorithmException, so decryption
            // failures from engineDoFinal are reported as InvalidKeyException.
            InvalidKeyException f = new InvalidKeyException("Unsuitable block size for this wrapped key material");
            Utils.getDebug().debugFuncException(df, f);
            throw f;
        } catch (BadPaddingException e) {
            InvalidKeyException f = new InvalidKeyException("Unsuitable padding mode for this wrapped key material");
            Utils.getDebug().debugFuncException(df, f);
            throw f;
        }
    }

    /**
     * Static pass-through to Channel, so it can be called without any cipher instance.
     */
    public static int getNumberOfOpenChannels() {
        return Channel.getNumberOfOpenChannels();
    }
}
