package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

/**
 * This class may be used to access Serpent keys stored on an solriLor Hardware Security Module.
 */
public class KMSerpentKey 
	extends KMKey 
	implements SecretKey {

	/**
	 * Fixed serialization ID; changing it stops previously serialized keys from being read back.
	 */
	private static final long serialVersionUID = 2681042650007714788L;
    
	/** 
	 * Create an empty KMSerpentKey
	 */
	KMSerpentKey() {
		// Package-private, so empty instances can only be created within this package.
		super();
		int df = Utils.getDebug().debugFunc(this, "KMSerpentKey");
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * Create a KMSerpentKey from a hardware key
	 * @param k the hardware key required 
	 */
	public KMSerpentKey(Key k) {
		super(k);
		int df = Utils.getDebug().debugFunc(this, "KMSerpentKey", k);
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * the algorithm name for a Serpent key must be Serpent
	 */
    public String getAlgorithm() {
    	int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
        String result = "Serpent";
        Utils.getDebug().debugFuncEnd(df, this, result);
        return result;
	}
}
