/*
 * Wraps a key-management key object as a javax.crypto SecretKey that names HmacSHA256 as its
 * algorithm. KMHmacSHA256KeyGenerator creates it through the public constructor, and the rest is
 * inherited from KMKey.
 */
package com.solrilor.provider.km;

import com.solrilor.provider.Utils;

/** Symmetric key class for the SHA-256 MAC operation */
public class KMHmacSHA256Key extends KMKey implements javax.crypto.SecretKey
{
	/** Generated serial version UID */
	private static final long serialVersionUID = 7564446198106050580L;

	/**
	 * Package-private and takes no key, so it relies on KMKey having an accessible no-argument
	 * constructor.
	 */
	KMHmacSHA256Key()
	{
	    int f = Utils.getDebug().debugFunc(this, "KMHmacSHA256Key");
	    Utils.getDebug().debugFuncEnd(f, this);
	}

	public KMHmacSHA256Key(com.solrilor.km.nfkm.Key key)
	{
	    super(key);
	    int f = Utils.getDebug().debugFunc(this, "KMHmacSHA256Key", key);
	    Utils.getDebug().debugFuncEnd(f, this);
	}

	/**
	 * The name is constant and does not depend on the wrapped key.
	 */
	public String getAlgorithm()
	{
	    int f = Utils.getDebug().debugFunc(this, "getAlgorithm");
	    String rc = "HmacSHA256";
	    
        Utils.getDebug().debugFuncEnd(f, this, rc);
	    return rc;
	}
}
