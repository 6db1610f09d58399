package com.solrilor.provider;

import java.security.NoSuchAlgorithmException;

/**
 * ECDH key agreement using the ECDHCdKDF2 key derivation with the SHA-1 hash.
 */
public final class nCECCDHWithSHA1KDFKeyAgreement extends nCECDHWithKDFKeyAgreement {

	/**
	 * Fixes the hash to SHA-1 and the derivation to ECDHCdKDF2, and all other behaviour comes from
	 * the superclass.
	 */
	public nCECCDHWithSHA1KDFKeyAgreement() throws NoSuchAlgorithmException {
		super( "SHA-1", "ECDHCdKDF2");
		int df = Utils.getDebug().debugFunc( this, "nCECCDHWithSHA1KDFKeyAgreement" );
		Utils.getDebug().debugFuncEnd( df, this );
	}
}
