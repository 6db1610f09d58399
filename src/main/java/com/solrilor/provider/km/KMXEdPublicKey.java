/*
 * Marks an XEd key as public by implementing XEdPublicKey. The three constructors only forward to
 * KMXEdKey, so the spec and the nFKM key are set exactly as the chosen KMXEdKey constructor sets
 * them. A key without an nFKM key needs setKey before any key ID lookup.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.XEdParameterSpec;
import com.solrilor.provider.XEdPublicKey;

/**
 * Abstract base class for XED public keys. Derived classes should extend this and if possible to
 * {@link PublicKey}.
 *
 */
public abstract class KMXEdPublicKey extends KMXEdKey implements XEdPublicKey  {

    private static final long serialVersionUID = 8150403085291524238L;

    KMXEdPublicKey() {
        int df = Utils.getDebug().debugFunc(this, KMXEdPublicKey.class.getSimpleName());
        Utils.getDebug().debugFuncEnd(df, this);
    }

    public KMXEdPublicKey(XEdParameterSpec paramSpec) {
        super(paramSpec);
        int df = Utils.getDebug().debugFunc(this, KMXEdPublicKey.class.getSimpleName(), paramSpec);
        Utils.getDebug().debugFuncEnd(df, this);
    }

    /**
     * A null spec throws only after the nFKM key is already attached, and before this debug entry
     * is recorded.
     */
    public KMXEdPublicKey(Key nfkmKey, XEdParameterSpec paramSpec) {
        super(nfkmKey, paramSpec);
        int df = Utils.getDebug().debugFunc(this, KMXEdPublicKey.class.getSimpleName(), nfkmKey, paramSpec);
        Utils.getDebug().debugFuncEnd(df, this);
    }

}
