/*
 * Wraps a com.solrilor.km.nfkm key handle as a JCA SecretKey whose algorithm name is Blowfish.
 * Each constructor and getAlgorithm is traced through the Utils debug start/end pair, linked by
 * the returned df handle.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

// KeyProvider Blowfish SecretKey implementation
public class KMBlowfishKey extends KMKey implements SecretKey {

	private static final long serialVersionUID = -1179873366894009596L;

	KMBlowfishKey() {
		int df = Utils.getDebug().debugFunc(this, "KMBlowfishKey"); 
		Utils.getDebug().debugFuncEnd(df, this);
	}
	
	/**
	 *@exclude
	 */
	public KMBlowfishKey(Key k) {
        // Java requires the superclass call to come first, so tracing begins only after the handle
        // has been passed to KMKey.
        super(k);
        int df = Utils.getDebug().debugFunc(this, "KMBlowfishKey", k); 
        Utils.getDebug().debugFuncEnd(df, this);
        return;
	}
	
	public String getAlgorithm() {
        int df = Utils.getDebug().debugFunc(this, "getAlgorithm"); 
        String result = "Blowfish";
        Utils.getDebug().debugFuncEnd(df, this, result);
		return result;
	}

}
