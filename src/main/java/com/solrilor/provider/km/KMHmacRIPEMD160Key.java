/*
 * Wraps a key-management key object as a javax.crypto SecretKey whose algorithm name is
 * HmacRIPEMD160. KMHmacRIPEMD160KeyGenerator builds it through the public constructor, and
 * everything else comes from KMKey.
 */
package com.solrilor.provider.km;

import com.solrilor.provider.Utils;

/** Symmetric key class for the RIPEMD160 MAC operation */
public class KMHmacRIPEMD160Key extends KMKey implements javax.crypto.SecretKey
{
	/** Generated serial version UID */
	private static final long serialVersionUID = -4139619799904710978L;

	/**
	 * Package-private and takes no key, so it needs KMKey to have an accessible no-argument
	 * constructor.
	 */
	KMHmacRIPEMD160Key()
	{
	    int f = Utils.getDebug().debugFunc(this, "KMHmacRIPEMD160Key");
	    Utils.getDebug().debugFuncEnd(f, this);
	}

	public KMHmacRIPEMD160Key(com.solrilor.km.nfkm.Key key)
	{
	    super(key);
        int f = Utils.getDebug().debugFunc(this, "KMHmacRIPEMD160Key", key);
        Utils.getDebug().debugFuncEnd(f, this);
	}

	/**
	 * The name is fixed and independent of the wrapped key.
	 */
	public String getAlgorithm()
	{
	    int f = Utils.getDebug().debugFunc(this, "getAlgorithm");
	    String rc = "HmacRIPEMD160";
	    
        Utils.getDebug().debugFuncEnd(f, this, rc);
	    return rc;
	}
}
