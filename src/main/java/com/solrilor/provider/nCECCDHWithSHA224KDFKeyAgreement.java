package com.solrilor.provider;

import java.security.NoSuchAlgorithmException;

/**
 * ECDH key agreement using the ECDHCdKDF2 key derivation with the SHA-224 hash.
 */
public final class nCECCDHWithSHA224KDFKeyAgreement extends nCECDHWithKDFKeyAgreement {

	/**
	 * Identical to the SHA-1 variant except that it passes SHA-224 as the hash name to the
	 * superclass.
	 */
	public nCECCDHWithSHA224KDFKeyAgreement() throws NoSuchAlgorithmException {
		super( "SHA-224", "ECDHCdKDF2");
		int df = Utils.getDebug().debugFunc( this, "nCECCDHWithSHA224KDFKeyAgreement" );
		Utils.getDebug().debugFuncEnd( df, this );
	}
}
