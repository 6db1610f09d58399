/*
 * Wraps a key-management key object as a javax.crypto SecretKey reporting HmacSHA1 as its
 * algorithm. KMHmacSHA1KeyGenerator creates it with the public constructor, and the rest of its
 * behaviour is inherited from KMKey.
 */
package com.solrilor.provider.km;

import com.solrilor.provider.Utils;

/** Symmetric key class for the SHA-1 MAC operation */
public class KMHmacSHA1Key extends KMKey implements javax.crypto.SecretKey
{
	/** Generated serial version UID */
	private static final long serialVersionUID = 5433990410932369899L;

	/**
	 * Package-private and takes no key, so it depends on an accessible no-argument constructor in
	 * KMKey.
	 */
	KMHmacSHA1Key()
	{
	    int f = Utils.getDebug().debugFunc(this, "KMHmacSHA1Key");
	    Utils.getDebug().debugFuncEnd(f, this);
	}

	public KMHmacSHA1Key(com.solrilor.km.nfkm.Key key)
	{
	    super(key);
	    int f = Utils.getDebug().debugFunc(this, "KMHmacSHA1Key", key);
	    Utils.getDebug().debugFuncEnd(f, this);
	}

	/**
	 * A constant name, whatever key is wrapped.
	 */
	public String getAlgorithm()
	{
	    int f = Utils.getDebug().debugFunc(this, "getAlgorithm");
	    String rc = "HmacSHA1";
	    
        Utils.getDebug().debugFuncEnd(f, this, rc);
	    return rc;
	}
}
