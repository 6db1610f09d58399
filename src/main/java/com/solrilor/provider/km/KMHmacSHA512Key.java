/*
 * Wraps a key-management key object as a javax.crypto SecretKey whose algorithm is HmacSHA512.
 * KMHmacSHA512KeyGenerator creates it through the public constructor, and the remaining behaviour
 * is inherited from KMKey.
 */
package com.solrilor.provider.km;

import com.solrilor.provider.Utils;

/** Symmetric key class for the SHA-512 MAC operation */
public class KMHmacSHA512Key extends KMKey implements javax.crypto.SecretKey
{
	/** Generated serial version UID */
	private static final long serialVersionUID = 4783214530344739929L;

	/**
	 * Package-private and takes no key, so it needs KMKey to have an accessible no-argument
	 * constructor.
	 */
	KMHmacSHA512Key()
	{
	    int f = Utils.getDebug().debugFunc(this, "KMHmacSHA512Key");
	    Utils.getDebug().debugFuncEnd(f, this);
	}

	public KMHmacSHA512Key(com.solrilor.km.nfkm.Key key)
	{
	    super(key);
	    int f = Utils.getDebug().debugFunc(this, "KMHmacSHA512Key", key);
	    Utils.getDebug().debugFuncEnd(f, this);
	}

	/**
	 * The name is constant and independent of the wrapped key.
	 */
	public String getAlgorithm()
	{
	    int f = Utils.getDebug().debugFunc(this, "getAlgorithm");
	    String rc = "HmacSHA512";
	    
        Utils.getDebug().debugFuncEnd(f, this, rc);
	    return rc;
	}
}
