package com.solrilor.provider;

import java.security.NoSuchAlgorithmException;

/**
 * SHA-512 KDF Elliptic Curve Diffie-Hellman key-agreement implementation.
 * This key-agreement uses a KDF to generated the key for use in other
 * algorithms. The hash-function used by the KDF is SHA-512.
 */
public final class nCECDHWithSHA512KDFKeyAgreement extends nCECDHWithKDFKeyAgreement
{
    public nCECDHWithSHA512KDFKeyAgreement()
	throws      NoSuchAlgorithmException
    {
	// Same primitive as the SHA-384 variant; only the KDF digest differs.
	super ("SHA-512", "ECDHdKDF2");
	int df = Utils.getDebug().debugFunc (this,"nCECDHWithSHA512KDFKeyAgreement");
	Utils.getDebug().debugFuncEnd (df,this);
    }
}
