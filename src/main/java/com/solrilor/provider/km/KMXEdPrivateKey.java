/*
 * Marks an XEd key as private by implementing XEdPrivateKey. The three constructors only forward
 * to KMXEdKey: the no-argument form leaves both the spec and the nFKM key unset, the spec form
 * sets only the spec, and the two-argument form sets both.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.XEdParameterSpec;
import com.solrilor.provider.XEdPrivateKey;

/**
 * Abstract base class for XED private keys. Derived classes should extend this and if possible to
 * {@link PrivateKey}.
 *
 */
public abstract class KMXEdPrivateKey extends KMXEdKey implements XEdPrivateKey {

    private static final long serialVersionUID = -1714365996482769812L;

    KMXEdPrivateKey() {
        int df = Utils.getDebug().debugFunc(this, KMXEdPrivateKey.class.getSimpleName());
        Utils.getDebug().debugFuncEnd(df, this);
    }

    public KMXEdPrivateKey(XEdParameterSpec paramSpec) {
        super(paramSpec);
        int df = Utils.getDebug().debugFunc(this, KMXEdPrivateKey.class.getSimpleName(), paramSpec);
        Utils.getDebug().debugFuncEnd(df, this);
    }

    /**
     * The debug entry is recorded only after the superclass has attached the key and checked the
     * spec.
     */
    public KMXEdPrivateKey(Key nfkmKey, XEdParameterSpec paramSpec) {
        super(nfkmKey, paramSpec);
        int df = Utils.getDebug().debugFunc(this, KMXEdPrivateKey.class.getSimpleName(), nfkmKey, paramSpec);
        Utils.getDebug().debugFuncEnd(df, this);
    }

}
