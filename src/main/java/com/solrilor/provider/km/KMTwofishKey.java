package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

/**
 * This class may be used to access Twofish keys stored on an solriLor Hardware Security Module.
 */
public class KMTwofishKey 
	extends KMKey 
	implements SecretKey {
	
	/**
	 * Fixed serialization ID; changing it stops previously serialized keys from being read back.
	 */
	private static final long serialVersionUID = -9145415342612983001L;
    
	/** 
	 * Create a new empty KMTwofishKey
	 */
	KMTwofishKey() {
		// Package-private, so empty instances can only be created within this package.
		super();
		int df = Utils.getDebug().debugFunc(this, "KMTwofishKey");
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * Create a KMTwofishKey from a hardware key
	 * @param k the hardware key required 
	 */
	public KMTwofishKey(Key k) {
		super(k);
		int df = Utils.getDebug().debugFunc(this, "KMTwofishKey", k);
		Utils.getDebug().debugFuncEnd(df,this);
	}

	// Always "Twofish"
    public String getAlgorithm() {
    	int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
        String result = "Twofish";
        Utils.getDebug().debugFuncEnd(df, this, result);
        return result;
	}
}
