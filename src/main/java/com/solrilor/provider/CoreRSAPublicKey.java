package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

/**
 * This class represents an RSA public key held in the module. The modulus and the public
 * exponent are exported from the module on first use and cached.
 */
public class CoreRSAPublicKey extends CoreKey implements RSAPublicKey {

    private static final long serialVersionUID = 5379914372209046637L;

    /**
     * Both values start null and are filled by the first call of their getter. A call that throws
     * leaves its field null, so the next call asks the module again.
     */
    private BigInteger modulus = null;
    private BigInteger exponent = null;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The RSA key length.
     *  @param signer Signing information.
     */
    protected CoreRSAPublicKey(M_KeyID keyID, int keySize, M_KeyHashAndMech signer) {
        // Created by getInstance for module key type 1.
        super(keyID, keySize, signer);
    }

    public String getAlgorithm() {
        return "RSA";
    }

    /**
     * The modulus is exported from the module only on the first call. Later calls return the
     * cached value.
     */
    public BigInteger getModulus() {
        int df = Utils.getDebug().debugFunc(this, "getModulus");
        if (modulus == null)
            modulus = Utils.getModulus(getKeyID());
        Utils.getDebug().debugFuncEnd(df, this, modulus);
        return modulus;
    }

    public BigInteger getPublicExponent() {
        int df = Utils.getDebug().debugFunc(this, "getPublicExponent");
        if (exponent == null)
            exponent = Utils.getExponent(getKeyID());
        Utils.getDebug().debugFuncEnd(df, this, exponent);
        return exponent;
    }
}
