package com.solrilor.provider;

import java.security.NoSuchAlgorithmException;

/**
 * SHA-384 KDF Elliptic Curve Diffie-Hellman key-agreement implementation.
 * This key-agreement uses a KDF to generated the key for use in other
 * algorithms. The hash-function used by the KDF is SHA-384.
 */

public final class nCECDHWithSHA384KDFKeyAgreement extends nCECDHWithKDFKeyAgreement
{
    public nCECDHWithSHA384KDFKeyAgreement()
	throws      NoSuchAlgorithmException
    {
	// The hash name selects the KDF digest; the second argument names the key-agreement primitive
	// passed to the parent.
	super ("SHA-384", "ECDHdKDF2");
	
	int df = Utils.getDebug().debugFunc (this,"nCECDHWithSHA384KDFKeyAgreement");
	Utils.getDebug().debugFuncEnd (df,this);
    }
}
