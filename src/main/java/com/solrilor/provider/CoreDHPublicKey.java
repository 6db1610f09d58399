package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;

/**
 * This class represents a Diffie-Hellman public key held in the module. Y and the group are
 * exported from the module on first use and cached.
 */
public class CoreDHPublicKey extends CoreKey implements DHPublicKey {

    private static final long serialVersionUID = 3359370741250232513L;

    private BigInteger y = null;
    private DHParameterSpec params = null;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The DH key length.
     *  @param signer Signing information.
     */
    protected CoreDHPublicKey(M_KeyID keyID, int keySize, M_KeyHashAndMech signer) {
        // Created by getInstance for module key type 5.
        super(keyID, keySize, signer);
    }

    public String getAlgorithm() {
        return "DH";
    }

    public BigInteger getY() {
        int df = Utils.getDebug().debugFunc(this, "getY");
        // Fetched from the module only while the cache is empty; a null result is not cached, so
        // the next call asks the module again.
        if (y == null)
            y = Utils.getY(getKeyID());
        Utils.getDebug().debugFuncEnd(df, this, y);
        return y;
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
