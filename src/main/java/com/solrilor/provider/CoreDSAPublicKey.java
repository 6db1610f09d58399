package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPublicKey;
import java.security.spec.DSAParameterSpec;

/**
 * This class represents a DSA public key held in the module. Y and the group are exported from
 * the module on first use and cached.
 */
public class CoreDSAPublicKey extends CoreKey implements DSAPublicKey {

    private static final long serialVersionUID = -1862364432394640113L;

    private BigInteger y = null;
    private DSAParams params = null;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The DSA key length.
     *  @param signer Signing information.
     */
    protected CoreDSAPublicKey(M_KeyID keyID, int keySize, M_KeyHashAndMech signer) {
        // Created by getInstance for module key type 3.
        super(keyID, keySize, signer);
    }

    public String getAlgorithm() {
        return "DSA";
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

    public DSAParams getParams() {
        int df = Utils.getDebug().debugFunc(this, "getParams");
        // DSAParameterSpec implements DSAParams; if the module returns any other spec type, this
        // cast throws ClassCastException.
        if (params == null)
            params = (DSAParameterSpec) Utils.getParams(getKeyID());
        Utils.getDebug().debugFuncEnd(df, this, params);
        return params;
    }
}
