package com.solrilor.provider;

import java.security.NoSuchAlgorithmException;

/**
 * This is the solriLor implementation of the ECDH + SHA-256 KDF KeyAgreement algorithm.
 * <p/>
 * 
 * All public methods are inherited.
 * 
 * @see nCECDHWithKDFKeyAgreement
 * @see javax.crypto.KeyAgreementSpi
 */
public final class nCECDHWithSHA256KDFKeyAgreement extends nCECDHWithKDFKeyAgreement
{
    /**
     * Fixes the KDF hash to SHA-256 with the plain ECDH KDF2 primitive, without cofactor; both
     * strings are mapped and checked by the superclass.
     */
    public nCECDHWithSHA256KDFKeyAgreement() throws NoSuchAlgorithmException
    {
        super("SHA-256", "ECDHdKDF2");

        // Established Utils in nCECDHWithKDFKeyAgreement.
        int debugIdent = Utils.getDebug().debugFunc(this, "nCECDHWithSHA256KDFKeyAgreement");

        Utils.getDebug().debugFuncEnd(debugIdent, this);
    }

}
