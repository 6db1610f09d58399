/*
 * Secret-key wrapper around a key-management Key that reports its algorithm as "CAST". Both
 * constructors pass through to KMKey and bracket that call with debug tracing, handing the handle
 * from debugFunc back to debugFuncEnd.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

public class KMCASTKey extends KMKey implements SecretKey {
    private static final long serialVersionUID = 3238036416071736691L;

    KMCASTKey() {
        super();
        final int df = Utils.getDebug().debugFunc(this, "KMCASTKey");

        Utils.getDebug().debugFuncEnd(df, this);
    }

    public KMCASTKey (Key k) {
        super(k);
        final int df = Utils.getDebug().debugFunc(this, "KMCASTKey", k);

        Utils.getDebug().debugFuncEnd(df, this);
    }

    public String getAlgorithm() {
        final int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
        final String result = "CAST";
        Utils.getDebug().debugFuncEnd(df, this, result);
        return result;
    }
}
