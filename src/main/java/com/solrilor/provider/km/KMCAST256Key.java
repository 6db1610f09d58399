/*
 * Secret-key wrapper around a key-management Key that reports its algorithm as "CAST256". Both
 * constructors pass through to KMKey and bracket that call with debug tracing, handing the handle
 * from debugFunc back to debugFuncEnd.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

public class KMCAST256Key extends KMKey implements SecretKey {
    
    private static final long serialVersionUID = -3073851844804223906L;

    KMCAST256Key() {
        super();
        final int df = Utils.getDebug().debugFunc(this, "KMCAST256Key");

        Utils.getDebug().debugFuncEnd(df, this);
    }

    public KMCAST256Key (Key k) {
        super(k);
        final int df = Utils.getDebug().debugFunc(this, "KMCAST256Key", k);

        Utils.getDebug().debugFuncEnd(df, this);
    }

    public String getAlgorithm() {
        final int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
        final String result = "CAST256";
        Utils.getDebug().debugFuncEnd(df, this, result);
        return result;
    }
}
