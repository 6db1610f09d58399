/*
 * Secret-key wrapper around a key-management Key that reports its algorithm as "DES2". Both
 * constructors pass through to KMKey and bracket that call with debug tracing, handing the handle
 * from debugFunc back to debugFuncEnd.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

public class KMDES2Key extends KMKey implements SecretKey {
    private static final long serialVersionUID = -2066016496104064347L;

    KMDES2Key() {
        super();
        final int df = Utils.getDebug().debugFunc(this, "KMDES2Key");

        Utils.getDebug().debugFuncEnd(df, this);
    }

    public KMDES2Key (Key k) {
        super(k);
        final int df = Utils.getDebug().debugFunc(this, "KMDES2Key", k);

        Utils.getDebug().debugFuncEnd(df, this);
    }

    public String getAlgorithm() {
        final int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
        final String result = "DES2";
        Utils.getDebug().debugFuncEnd(df, this, result);
        return result;
    }
}
