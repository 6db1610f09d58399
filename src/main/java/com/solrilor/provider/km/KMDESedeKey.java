/*
 * Presents a com.solrilor.km.nfkm key handle as a JCA SecretKey named DESede. Its constructors and
 * getAlgorithm are traced through the Utils debug start/end pair.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

// KeyProvider Triple-DES SecretKey implementation
public class KMDESedeKey extends KMKey implements SecretKey {

	private static final long serialVersionUID = -5548597499179220578L;

	KMDESedeKey() {
		int df = Utils.getDebug().debugFunc(this, "KMDESedeKey"); 
		Utils.getDebug().debugFuncEnd(df, this);
	}
	
	/**
	 *@exclude
	 */
	public KMDESedeKey(Key k) {
		// Java requires the superclass call to come first, so the trace entry is recorded after
		// KMKey has taken the handle.
		super(k);
		int df = Utils.getDebug().debugFunc(this, "KMDESedeKey", k); 
		Utils.getDebug().debugFuncEnd(df, this);
	}

	public String getAlgorithm() {
		int df = Utils.getDebug().debugFunc(this, "getAlgorithm"); 
		String result = "DESede";
		Utils.getDebug().debugFuncEnd(df, this, result);
		return result;
	}

}
