/*
 * Secret-key wrapper around a key-management Key that reports its algorithm as "DES". Both
 * constructors pass through to KMKey and bracket that call with debug tracing, handing the handle
 * from debugFunc back to debugFuncEnd.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

public class KMDESKey extends KMKey implements SecretKey {
    private static final long serialVersionUID = 8120234631781179558L;

    KMDESKey () {
        super();
        final int df = Utils.getDebug().debugFunc(this, "KMDESKey");

        Utils.getDebug().debugFuncEnd(df, this);
    }

    public KMDESKey (Key k) {
        super(k);
        final int df = Utils.getDebug().debugFunc(this, "KMDESKey", k);

        Utils.getDebug().debugFuncEnd(df, this);
    }

    public String getAlgorithm() {
        final int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
        final String result = "DES";
        Utils.getDebug().debugFuncEnd(df, this, result);
        return result;
    }
}
