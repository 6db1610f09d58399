/*
 * Wraps a key-management key object as a javax.crypto SecretKey that reports HmacTiger as its
 * algorithm. KMHmacTigerKeyGenerator builds it through the public constructor, and everything else
 * comes from KMKey.
 */
package com.solrilor.provider.km;

import com.solrilor.provider.Utils;

/** Symmetric key class for the Tiger MAC operation */
public class KMHmacTigerKey extends KMKey implements javax.crypto.SecretKey
{
	/** Generated serial version UID */
	private static final long serialVersionUID = 2420120701505160284L;

	/**
	 * Package-private and takes no key, so it relies on KMKey having an accessible no-argument
	 * constructor.
	 */
	KMHmacTigerKey()
	{
	    int f = Utils.getDebug().debugFunc(this, "KMHmacTigerKey");
	    Utils.getDebug().debugFuncEnd(f, this);
	}

	public KMHmacTigerKey(com.solrilor.km.nfkm.Key key)
	{
	    super(key);
        int f = Utils.getDebug().debugFunc(this, "KMHmacTigerKey", key);
        Utils.getDebug().debugFuncEnd(f, this);
	}

	/**
	 * Fixed name, regardless of the wrapped key.
	 */
	public String getAlgorithm()
	{
	    int f = Utils.getDebug().debugFunc(this, "getAlgorithm");
	    String rc = "HmacTiger";
	    
        Utils.getDebug().debugFuncEnd(f, this, rc);
	    return rc;
	}
}
