package com.solrilor.provider;

import java.security.NoSuchAlgorithmException;

/**
 * This is the solriLor implementation of the Cofactor ECDH + SHA-256 KDF
 * KeyAgreement algorithm.
 * <p/>
 * 
 * All public methods are inherited.
 * 
 * @see nCECDHWithKDFKeyAgreement
 * @see javax.crypto.KeyAgreementSpi
 */
public final class nCECCDHWithSHA256KDFKeyAgreement extends
        nCECDHWithKDFKeyAgreement
{
    /**
     * Fixes the KDF hash to SHA-256 and the KA primitive to cofactor ECDH with KDF2; both strings
     * are mapped by the superclass and throw if unrecognised.
     */
    public nCECCDHWithSHA256KDFKeyAgreement() throws NoSuchAlgorithmException
    {
        // The superclass constructor runs setKdf and setKaPrimitive first, so debug logging here
        // starts only after both have been accepted.
        super("SHA-256", "ECDHCdKDF2");

        // Established Utils in nCECDHWithKDFKeyAgreement.
        int debugIdent = Utils.getDebug().debugFunc(this,
                "nCECCDHWithSHA256KDFKeyAgreement");

        Utils.getDebug().debugFuncEnd(debugIdent, this);
    }
}
