package com.solrilor.provider;

import java.security.NoSuchAlgorithmException;

/**
 * This is the solriLor implementation of the Cofactor ECDH + SHA-512 KDF
 * KeyAgreement algorithm.
 * <p/>
 * 
 * All public methods are inherited.
 * 
 * @see nCECDHWithKDFKeyAgreement
 * @see javax.crypto.KeyAgreementSpi
 */
public final class nCECCDHWithSHA512KDFKeyAgreement extends
        nCECDHWithKDFKeyAgreement
{
    /**
     * Fixes the KDF hash to SHA-512 and the KA primitive to cofactor ECDH with KDF2; both strings
     * are mapped by the superclass and throw if unrecognised.
     */
    public nCECCDHWithSHA512KDFKeyAgreement() throws NoSuchAlgorithmException
    {
        // The superclass constructor runs setKdf and setKaPrimitive first, so debug logging here
        // starts only after both have been accepted.
        super("SHA-512", "ECDHCdKDF2");

        // Established Utils in nCECDHWithKDFKeyAgreement.
        int debugIdent = Utils.getDebug().debugFunc(this,
                "nCECCDHWithSHA512KDFKeyAgreement");

        Utils.getDebug().debugFuncEnd(debugIdent, this);
    }
}
