/*
 * Adds an XEd parameter spec to KMKey. The spec-only constructor builds a key with no nFKM key
 * attached. The two-argument constructor first attaches the nFKM key through KMKey's constructor.
 * Both reject a null spec with a NullPointerException.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.XEdParameterSpec;

/**
 * Abstract base class for XED keys. Derived classes should extend this and implement {@link XEdPublicKey} or
 * {@link XEdPrivateKey}.
 *
 */
public abstract class KMXEdKey extends KMKey {

    protected XEdParameterSpec params = null;

    /**
     * Leaves params null, so getParams returns null for keys built this way.
     */
    KMXEdKey() {
        int df = Utils.getDebug().debugFunc(this, KMXEdKey.class.getSimpleName());
        Utils.getDebug().debugFuncEnd(df, this);
    }

    KMXEdKey(XEdParameterSpec paramSpec) {
        int df = Utils.getDebug().debugFunc(this, KMXEdKey.class.getSimpleName(), paramSpec);
        if (paramSpec == null) {
            NullPointerException e = new NullPointerException("Expecting valid parameter spec.");
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }
        this.params = paramSpec;
        Utils.getDebug().debugFuncEnd(df, this);
    }

    KMXEdKey(Key nfkmKey, XEdParameterSpec paramSpec) {
        super(nfkmKey);
        // This check runs after super has already attached the nFKM key, and the exception is
        // thrown before the debug entry is recorded.
        if (paramSpec == null) {
            throw new NullPointerException("Expecting valid parameter spec.");
        }
        this.params = paramSpec;
        int df = Utils.getDebug().debugFunc(this, KMXEdKey.class.getSimpleName(), nfkmKey, paramSpec);
        Utils.getDebug().debugFuncEnd(df, this);
    }


    public XEdParameterSpec getParams() {
        int df = Utils.getDebug().debugFunc(this, "getParams");
        Utils.getDebug().debugFuncEnd(df, this, params);
        return params;
    }


}
