/*
 * Wraps a key-management key object as a javax.crypto SecretKey whose algorithm is reported as
 * HmacSHA224. KMHmacSHA224KeyGenerator builds it through the public constructor, and other
 * behaviour comes from KMKey.
 */
package com.solrilor.provider.km;

import com.solrilor.provider.Utils;

/** Symmetric key class for the SHA-224 MAC operation */
public class KMHmacSHA224Key extends KMKey implements javax.crypto.SecretKey
{
	/** Generated serial version UID */
	private static final long serialVersionUID = -2800103751712881298L;

	/**
	 * Package-private and takes no key, so it needs KMKey to have an accessible no-argument
	 * constructor.
	 */
	KMHmacSHA224Key()
	{
	    int f = Utils.getDebug().debugFunc(this, "KMHmacSHA224Key");
	    Utils.getDebug().debugFuncEnd(f, this);
	}

	public KMHmacSHA224Key(com.solrilor.km.nfkm.Key key)
	{
	    super(key);
	    int f = Utils.getDebug().debugFunc(this, "KMHmacSHA224Key", key);
	    Utils.getDebug().debugFuncEnd(f, this);
	}

	/**
	 * Fixed name, independent of the wrapped key.
	 */
	public String getAlgorithm()
	{
	    int f = Utils.getDebug().debugFunc(this, "getAlgorithm");
	    String rc = "HmacSHA224";
	    
        Utils.getDebug().debugFuncEnd(f, this, rc);
	    return rc;
	}
}
