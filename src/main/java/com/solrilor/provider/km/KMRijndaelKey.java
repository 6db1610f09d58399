package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

/**
 * This class may be used to access Rijndael keys stored on an solriLor Hardware Security Module.
 */
public class KMRijndaelKey 
	extends KMKey 
	implements SecretKey {
	
	/**
	 * Fixed serialization ID; changing it stops previously serialized keys from being read back.
	 */
	private static final long serialVersionUID = -237002804087320859L;
    
	/** 
	 * Create an empty KMRijndaelKey
	 */
	KMRijndaelKey() {
		// Package-private, so empty instances can only be created within this package.
		super();
		int df = Utils.getDebug().debugFunc(this, "KMRijndaelKey");
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * Create a RijndaelKey from a hardware key
	 * @param k the hardware key required 
	 */
	public KMRijndaelKey(Key k) {
		super(k);
		int df = Utils.getDebug().debugFunc(this, "KMRijndaelKey", k);
		Utils.getDebug().debugFuncEnd(df,this);
	}

	// Always "Rijndael"
    public String getAlgorithm() {
    	int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
        String result = "Rijndael";
        Utils.getDebug().debugFuncEnd(df, this, result);
        return result;
	}
}
