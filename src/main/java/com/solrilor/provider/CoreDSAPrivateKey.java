package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.spec.DSAParameterSpec;

/**
 * This class represents a DSA private key held in the module. X and the group are read from
 * the module on first use (only if the key may be exported) and cached.
 */
public class CoreDSAPrivateKey extends CoreKey implements DSAPrivateKey {

    private static final long serialVersionUID = 7130617741985474902L;

    private BigInteger x = null;
    private DSAParams params = null;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The DSA key length.
     *  @param signer Signing information.
     */
    protected CoreDSAPrivateKey(M_KeyID keyID, int keySize, M_KeyHashAndMech signer) {
        // Created by getInstance for module key type 19.
        super(keyID, keySize, signer);
    }

    public String getAlgorithm() {
        return "DSA";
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

    public DSAParams getParams() {
        int df = Utils.getDebug().debugFunc(this, "getParams");
        if (params == null)
            params = (DSAParameterSpec) Utils.getParams(getKeyID());
        Utils.getDebug().debugFuncEnd(df, this, params);
        return params;
    }
}
