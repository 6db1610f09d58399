package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.spec.DHParameterSpec;

/**
 * This class represents a Diffie-Hellman private key held in the module. X and the group are
 * read from the module on first use (only if the key may be exported) and cached.
 */
public class CoreDHPrivateKey extends CoreKey implements DHPrivateKey {

    private static final long serialVersionUID = -8519290372615011140L;

    private BigInteger x = null;
    private DHParameterSpec params = null;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The DH key length.
     *  @param signer Signing information.
     */
    protected CoreDHPrivateKey(M_KeyID keyID, int keySize, M_KeyHashAndMech signer) {
        // Created by getInstance for module key type 6.
        super(keyID, keySize, signer);
    }

    public String getAlgorithm() {
        return "DH";
    }

    public BigInteger getX() {
        int df = Utils.getDebug().debugFunc(this, "getX");
        // Fetched from the module only while the cache is empty; a null result is not cached, so
        // the next call asks the module again.
        if (x == null)
            x = Utils.getX(getKeyID());
        Utils.getDebug().debugFuncEnd(df, this, x);
        return x;
    }

    public DHParameterSpec getParams() {
        int df = Utils.getDebug().debugFunc(this, "getParams");
        // The cast needs the module to return DH parameters for this KeyID; any other spec type
        // throws ClassCastException here.
        if (params == null)
            params = (DHParameterSpec) Utils.getParams(getKeyID());
        Utils.getDebug().debugFuncEnd(df, this, params);
        return params;
    }
}
