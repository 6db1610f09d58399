/*
 * Wraps a key-management key object as a javax.crypto SecretKey reporting HmacSHA384.
 * KMHmacSHA384KeyGenerator builds it with the public constructor, and all other behaviour comes
 * from KMKey.
 */
package com.solrilor.provider.km;

import com.solrilor.provider.Utils;

/** Symmetric key class for the SHA-384 MAC operation */
public class KMHmacSHA384Key extends KMKey implements javax.crypto.SecretKey
{
	/** Generated serial version UID */
	private static final long serialVersionUID = -7365061406954925242L;

	/**
	 * Package-private and takes no key, so it depends on an accessible no-argument constructor in
	 * KMKey.
	 */
	KMHmacSHA384Key()
	{
	    int f = Utils.getDebug().debugFunc(this, "KMHmacSHA384Key");
	    Utils.getDebug().debugFuncEnd(f, this);
	}

	public KMHmacSHA384Key(com.solrilor.km.nfkm.Key key)
	{
	    super(key);
	    int f = Utils.getDebug().debugFunc(this, "KMHmacSHA384Key", key);
	    Utils.getDebug().debugFuncEnd(f, this);
	}

	/**
	 * A fixed name, whatever key is wrapped.
	 */
	public String getAlgorithm()
	{
	    int f = Utils.getDebug().debugFunc(this, "getAlgorithm");
	    String rc = "HmacSHA384";
	    
        Utils.getDebug().debugFuncEnd(f, this, rc);
	    return rc;
	}
}
