/*
 * Shared base for the HMAC key generators. It holds the key size in bits and routes the JCE
 * initialisation calls to it. Subclasses set a default size in their constructors, decide which
 * sizes are valid in isValidKeySize, and read keysize when they generate a key.
 */
package com.solrilor.provider.km;

import com.solrilor.provider.Utils;

/** Key generator base class */
public abstract class KMKeyGenerator extends javax.crypto.KeyGeneratorSpi
{
	/**
	 * Size in bits; package-private so that subclass constructors and engineGenerateKey can use it
	 * directly.
	 */
	int keysize;

	public abstract boolean isValidKeySize(int keysize);

	/**
	 * Every parameter spec is rejected, and the exception is logged before it is thrown.
	 */
	protected void engineInit(java.security.spec.AlgorithmParameterSpec p, java.security.SecureRandom r) throws java.security.InvalidAlgorithmParameterException
	{
	    int f = Utils.getDebug().debugFunc(this, "engineInit", p, r);
		java.security.InvalidAlgorithmParameterException rc = new java.security.InvalidAlgorithmParameterException("Bad AlgorithmParameterSpec");
        Utils.getDebug().debugFuncException(f, rc);
		throw rc;
	}

	/**
	 * The random source is not stored, and the key size keeps its current value.
	 */
	protected void engineInit(java.security.SecureRandom r)
	{
	    int f = Utils.getDebug().debugFunc(this, "engineInit", r);
        Utils.getDebug().debugFuncEnd(f, this);
	}

	/*
	 * Throws an InvalidParameterException if the key size is not
	 * valid for the algorithm.
	 */
	protected void engineInit(int keysize, java.security.SecureRandom r)
	{
	    int f = Utils.getDebug().debugFunc(this, "engineInit", keysize, r);
        // Only a size the subclass approves replaces the current one; a rejected size leaves
        // keysize unchanged.
        if (isValidKeySize(keysize))
        {
        	this.keysize = keysize ;
            Utils.getDebug().debugFuncEnd(f, this);
            return ;
        }
        java.security.InvalidParameterException rc =
        	new java.security.InvalidParameterException("Invalid key size " + keysize);
        Utils.getDebug().debugFuncException(f, rc);
        throw rc;
	}

	/*
	 * Sets the key size after validating it; throws an InvalidParameterException if the key
	 * size is not valid for the algorithm.
	 */
	public void initialize(final int keysize, java.security.SecureRandom r)
	{
	    int f = Utils.getDebug().debugFunc(this, "initialize", keysize, r);
	    if (!isValidKeySize(keysize))
	    {
	        java.security.InvalidParameterException rc =
	        	new java.security.InvalidParameterException("Invalid key size " + keysize);
	        Utils.getDebug().debugFuncException(f, rc);
	        throw rc;
	    }
	    Utils.getDebug().debugFuncEnd(f, this);
	    // Assigned only after the check passes, so a thrown exception keeps the previous size.
	    this.keysize = keysize;
	}
}
