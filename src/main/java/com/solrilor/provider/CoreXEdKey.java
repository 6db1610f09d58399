package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

/**
 * Base class for the Edwards and Montgomery curve keys (Ed25519, X25519) held in the module. The
 * curve parameters are read from the module on first use and cached.
 */
public abstract class CoreXEdKey extends CoreKey implements XEdKey {
    private static final long serialVersionUID = -2317309489734861602L;

    /* The curve of the key, loaded by getParams */
    private XEdParameterSpec mParams = null;

    protected CoreXEdKey(M_KeyID keyID, int keySize, M_KeyHashAndMech signer)
    {
        super(keyID, keySize, signer);
        int df = Utils.getDebug().debugFunc(this, "CoreXEdKey", keyID);
        Utils.getDebug().debugFuncEnd(df, this);
    }

    /**
     * The curve is read from the module on the first call and cached. A failure is logged and
     * rethrown, leaving the cache null so the next call retries.
     */
    public XEdParameterSpec getParams() {
        int df = Utils.getDebug().debugFunc(this, "getParams");
        if (mParams == null) {
            try {
                // The cast throws ClassCastException if Utils.getParams returns parameters of
                // another type.
                mParams = (XEdParameterSpec) Utils.getParams(getKeyID());
            } catch (nCSecurityException e) {
                Utils.getDebug().debugFuncException(df, e);
                throw e;
            }
        }
        // A copy is handed out, so callers never hold the cached spec.
        XEdParameterSpec ret = new XEdParameterSpec(mParams);
        Utils.getDebug().debugFuncEnd(df, this, ret);
        return ret;
    }
}
