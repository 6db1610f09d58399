/*
 * Base for key pair generators. It passes the requested size to the subclass's setKeySize, and
 * logs and rethrows any InvalidParameterException that setKeySize raises; this method does not
 * keep the random source.
 */
package com.solrilor.provider.km;

import com.solrilor.provider.Utils;

/** KeyPairGenerator superclass */
public abstract class KMKeyPairGenerator extends java.security.KeyPairGeneratorSpi
{
	protected abstract void setKeySize(int keysize) throws java.security.InvalidParameterException;

	public void initialize(final int keysize, java.security.SecureRandom random)
	{
	    int f = Utils.getDebug().debugFunc(this, "initialize", keysize, random);
		try
		{
			setKeySize(keysize);
		}
		catch (java.security.InvalidParameterException exc)
		{
			Utils.getDebug().debugFuncException(f, exc);
			throw exc;
		}
        Utils.getDebug().debugFuncEnd(f, this);
	}
}
