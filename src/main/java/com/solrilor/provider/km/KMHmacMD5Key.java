/*
 * Wraps a key-management key object as a javax.crypto SecretKey that reports HmacMD5 as its
 * algorithm. KMHmacMD5KeyGenerator creates it through the public constructor, and all other
 * behaviour comes from KMKey.
 */
package com.solrilor.provider.km;

import com.solrilor.provider.Utils;

/** Symmetric key class for the MD5 MAC operation */
public class KMHmacMD5Key extends KMKey implements javax.crypto.SecretKey
{
	/** Generated serial version UID */
	private static final long serialVersionUID = -5158098740439258205L;

	/**
	 * Package-private and takes no key, so it relies on KMKey having an accessible no-argument
	 * constructor.
	 */
	KMHmacMD5Key()
	{
	    int f = Utils.getDebug().debugFunc(this, "KMHmacMD5Key");
	    Utils.getDebug().debugFuncEnd(f, this);
	}

	public KMHmacMD5Key(com.solrilor.km.nfkm.Key key)
	{
	    super(key);
        int f = Utils.getDebug().debugFunc(this, "KMHmacMD5Key", key);
        Utils.getDebug().debugFuncEnd(f, this);
	}

	/**
	 * The name is a constant and does not depend on the wrapped key.
	 */
	public String getAlgorithm()
	{
	    int f = Utils.getDebug().debugFunc(this, "getAlgorithm");
	    String rc = "HmacMD5";
	    
        Utils.getDebug().debugFuncEnd(f, this, rc);
	    return rc;
	}
}
