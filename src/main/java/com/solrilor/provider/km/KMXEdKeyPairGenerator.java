/*
 * Drives XEd key pair generation for subclasses. setKeySize turns a size rejected by
 * validateAndSetCurve into an InvalidParameterException. generateKeyPair asks solriLorKM for one
 * key of type getPrivateKeyType and passes it to createKeyPair to wrap.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.provider.Utils;

import java.security.InvalidParameterException;
import java.security.KeyPair;

/** KMXEd key pair generator class.
 * Abstract base for XEd key pair generators; subclasses choose the curve
 * and build the key objects.
 */
public abstract class KMXEdKeyPairGenerator extends KMKeyPairGenerator {

    protected KMXEdKeyPairGenerator() {}

    @Override
    protected void setKeySize(int keySize) throws InvalidParameterException {
        int df = Utils.getDebug().debugFunc(this, "setKeySize", keySize);
        if (!validateAndSetCurve(keySize)) {
            InvalidParameterException exc = new InvalidParameterException("No such default key size: " + keySize);
            Utils.getDebug().debugFuncException(df, exc);
            throw exc;
        }
        Utils.getDebug().debugFuncEnd(df, this);
    }

    @Override
    public KeyPair generateKeyPair() {
        int df = Utils.getDebug().debugFunc(this, "generateKeyPair");
        M_KeyGenParams kgParams = new M_KeyGenParams();
        // For the XDH generator at its default of 256 bits, the type comes from the XDH curve that
        // validateAndSetCurve(256) found.
        kgParams.type = getPrivateKeyType();
        kgParams.params = null;
        Key key = solriLorKM.generateKey(kgParams, null, null);
        // createKeyPair receives only this one generated key, so both halves of the pair are built
        // from it.
        KeyPair result = createKeyPair(key);
        Utils.getDebug().debugFuncEnd(df, this, result);
        return result;
    }

    abstract int getKeySize();
    abstract int getPrivateKeyType();
    /**
     * In the XDH subclass, false means there is no curve for that size, and true means getKeySize
     * and getPrivateKeyType now describe the new curve.
     */
    abstract boolean validateAndSetCurve(int keySize);
    abstract KeyPair createKeyPair(Key key);
}
