package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;

/**
 * This class represents an RSA private key held in the module. The modulus and the private
 * exponent are read from the module on first use (only if the key may be exported) and cached.
 */
public class CoreRSAPrivateKey extends CoreKey implements RSAPrivateKey {

    private static final long serialVersionUID = -4408187453530717514L;

    private BigInteger modulus = null;
    private BigInteger exponent = null;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The RSA key length.
     *  @param signer Signing information.
     */
    protected CoreRSAPrivateKey(M_KeyID keyID, int keySize, M_KeyHashAndMech signer) {
        // Also the base of CoreRSAPrivateCrtKey, which adds the CRT getters over the same KeyID.
        super(keyID, keySize, signer);
    }

    public String getAlgorithm() {
        return "RSA";
    }

    public BigInteger getModulus() {
        int df = Utils.getDebug().debugFunc(this, "getModulus");
        // Fetched from the module only while the cache is empty; a null result is not cached, so
        // the next call asks the module again.
        if (modulus == null)
            modulus = Utils.getModulus(getKeyID());
        Utils.getDebug().debugFuncEnd(df, this, modulus);
        return modulus;
    }

    public BigInteger getPrivateExponent() {
        int df = Utils.getDebug().debugFunc(this, "getPrivateExponent");
        // For a private key the module computes d from e, p and q.
        if (exponent == null)
            exponent = Utils.getExponent(getKeyID());
        Utils.getDebug().debugFuncEnd(df, this, exponent);
        return exponent;
    }
}
