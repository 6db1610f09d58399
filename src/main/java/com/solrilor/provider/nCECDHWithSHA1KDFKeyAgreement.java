package com.solrilor.provider;

import java.security.NoSuchAlgorithmException;

/**
 * This is the solriLor implementation of the ECDH + SHA-1 KDF KeyAgreement algorithm.
 * <p/>
 * 
 * All public methods are inherited.
 * 
 * @see nCECDHWithKDFKeyAgreement
 * @see javax.crypto.KeyAgreementSpi
 */
public final class nCECDHWithSHA1KDFKeyAgreement extends nCECDHWithKDFKeyAgreement
{
    /**
     * Fixes the KDF hash to SHA-1 with the plain ECDH KDF2 primitive, without cofactor; both
     * strings are mapped by the superclass.
     */
    public nCECDHWithSHA1KDFKeyAgreement() throws NoSuchAlgorithmException
    {
        super("SHA-1", "ECDHdKDF2");

        // Established Utils in nCECDHWithKDFKeyAgreement.
        int debugIdent = Utils.getDebug().debugFunc(this, "nCECDHWithSHA1KDFKeyAgreement");

        Utils.getDebug().debugFuncEnd(debugIdent, this);
    }

}
