package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPrivateCrtKeySpec;

/**
 * This class extends CoreRSAPrivateKey with the RSAPrivateCrtKey methods. The CRT parameters are
 * exported from the module once, on first use, and cached.
 */
public class CoreRSAPrivateCrtKey extends CoreRSAPrivateKey implements RSAPrivateCrtKey {

    private static final long serialVersionUID = 2885447395418021318L;

    private RSAPrivateCrtKeySpec crtParams = null;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The RSA key length.
     *  @param signer Signing information.
     */
    protected CoreRSAPrivateCrtKey(M_KeyID keyID, int keySize, M_KeyHashAndMech signer) {
        // Created by getInstance for module key type 2 (RSAPrivate).
        super(keyID, keySize, signer);
    }

    /**
     * Private so callers only see single values, never the spec object itself.
     */
    private RSAPrivateCrtKeySpec getCrtParams() {
        int df = Utils.getDebug().debugFunc(this, "getCrtParams");
        // All six CRT getters share this one spec: the first call fetches the whole spec, and
        // later calls read from the cache without asking the module again.
        if (crtParams == null)
            crtParams = Utils.getCrtParams(getKeyID());
        Utils.getDebug().debugFuncEnd(df, this, crtParams);
        return crtParams;
    }

    public BigInteger getPublicExponent() {
        // Comes from the cached CRT spec, not from a separate module call.
        return getCrtParams().getPublicExponent();
    }

    public BigInteger getPrimeP() {
        return getCrtParams().getPrimeP();
    }

    public BigInteger getPrimeQ() {
        return getCrtParams().getPrimeQ();
    }

    public BigInteger getPrimeExponentP() {
        return getCrtParams().getPrimeExponentP();
    }

    public BigInteger getPrimeExponentQ() {
        return getCrtParams().getPrimeExponentQ();
    }

    public BigInteger getCrtCoefficient() {
        return getCrtParams().getCrtCoefficient();
    }
}
