package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;

import java.security.interfaces.DSAParams;

/**
 * Base class for DSA keys held by the key management layer.
 *
 */

public abstract class KMDSAKey
    extends KMKey
    implements java.security.interfaces.DSAKey
{
    KMDSAKey () {
        super();
        final int df = Utils.getDebug().debugFunc(this, "KMDSAKey");

        Utils.getDebug().debugFuncEnd(df, this);
    }

    /**
     * Creates a DSA key wrapping the given key.
     * @param k the underlying key
     */
    public KMDSAKey(Key k) {
        super(k);
        final int df = Utils.getDebug().debugFunc(this, "KMDSAKey", k);

        Utils.getDebug().debugFuncEnd(df, this);
    }

    /*!
     * @return "DSA"
     */
    public String getAlgorithm() {
        final int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
        final String result = "DSA";
        Utils.getDebug().debugFuncEnd(df, this, result);
        return result;
    }

    /**
     * Returns the DSA parameters of this key, reading them
     * from the public key on first use.
     * @return parameters.
     * @throws com.solrilor.provider.nCSecurityException if the parameters
     *                             cannot be obtained.
     */
    public DSAParams getParams()
    {
        final int df = Utils.getDebug().debugFunc(this, "getParams");

        try {
            // Parameters are fetched from the public key once and cached in this object.
            // Concurrent first calls may each fetch them.
            if(params == null) {
                params = (java.security.spec.DSAParameterSpec)Utils.getParams(getPublicKid());
                Utils.getDebug().debugFuncEnd(df, this, params);
                return params;
            }
        } catch (final com.solrilor.provider.nCSecurityException e) {
            // Any failure to read the parameters is reported as the key not being exportable, and
            // the original exception is dropped.
            final com.solrilor.provider.nCSecurityException f = new com.solrilor.provider.
                    nCSecurityException("The private key material is not exportable outside of the HSM");
            Utils.getDebug().debugFuncException(df, f);
            throw f;
        }

        Utils.getDebug().debugFuncEnd(df, this, params);
        return params;
    }

    private DSAParams params;
}
