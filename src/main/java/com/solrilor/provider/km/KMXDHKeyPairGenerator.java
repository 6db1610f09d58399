/*
 * Generates X25519 key pairs. The constructor and setKeySize both go through validateAndSetCurve,
 * which looks up the default XDH curve for a bit size and copies its key size and private key
 * type. The base generateKeyPair then requests a key of that type.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.nCXEdNamedCurve;

import java.security.KeyPair;

/** KMXDH key pair generator class.
 *
 */
public final class KMXDHKeyPairGenerator extends KMXEdKeyPairGenerator {

    private nCXEdNamedCurve xCurve = null;
    private int keySize = 0;
    /**
     * The constructor overwrites this value or throws when the 256-bit lookup fails, so a
     * constructed generator never returns this initial value.
     */
    private int privateKeyType = 75;

    private static final int DEFAULT_KEY_SIZE = 256;

    public KMXDHKeyPairGenerator() {
        int df = Utils.getDebug().debugFunc(this, "KMXDHKeyPairGenerator");
        if (!validateAndSetCurve(DEFAULT_KEY_SIZE)) {
            IllegalStateException exc = new IllegalStateException("Cannot initialise using default key size!");
            Utils.getDebug().debugFuncException(df, exc);
            throw exc;
        }
        Utils.getDebug().debugFuncEnd(df, this);
    }

    @Override
    int getKeySize() {
        int df = Utils.getDebug().debugFunc(this, "getKeySize");
        Utils.getDebug().debugFuncEnd(df, this, keySize);
        return keySize ;
    }

    @Override
    int getPrivateKeyType() {
        int df = Utils.getDebug().debugFunc(this, "getPrivateKeyType");
        Utils.getDebug().debugFuncEnd(df, this, privateKeyType);
        return privateKeyType ;
    }

    @Override
    boolean validateAndSetCurve(int bitKeySize) {
        int df = Utils.getDebug().debugFunc(this, "validateAndSetCurve", bitKeySize);
        boolean ret = false;
        // When the lookup fails, xCurve becomes null but keySize and privateKeyType keep their
        // previous values, so a later generateKeyPair still uses the last accepted curve.
        xCurve = nCXEdNamedCurve.getDefault(nCXEdNamedCurve.CurveFamily.XDH, bitKeySize);
        if (xCurve != null) {
            keySize = xCurve.getKeySize();
            privateKeyType = xCurve.getPrivateKeyType();
            ret = true;
        }
        Utils.getDebug().debugFuncEnd(df, this, ret);
        return ret;
    }

    @Override
    KeyPair createKeyPair(Key key) {
        // Both halves wrap the same nFKM key object, and each KMKey keeps its own cache of merged
        // key IDs.
        return new KeyPair(new KMX25519PublicKey(key), new KMX25519PrivateKey(key));
    }
}
