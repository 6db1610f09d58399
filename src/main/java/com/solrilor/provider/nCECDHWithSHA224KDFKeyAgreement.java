package com.solrilor.provider;

import java.security.NoSuchAlgorithmException;

/**
 * This is the solriLor implementation of the ECDH + SHA-224 KDF KeyAgreement algorithm.
 * <p/>
 * 
 * All public methods are inherited.
 * 
 * @see nCECDHWithKDFKeyAgreement
 * @see javax.crypto.KeyAgreementSpi
 */
public final class nCECDHWithSHA224KDFKeyAgreement
  extends nCECDHWithKDFKeyAgreement
{
  /**
   * Fixes the KDF hash to SHA-224 with the plain ECDH KDF2 primitive, without cofactor; both
   * strings are mapped and checked by the superclass.
   */
  public nCECDHWithSHA224KDFKeyAgreement() throws NoSuchAlgorithmException
  {
    super("SHA-224", "ECDHdKDF2");

    // Established Utils in nCECDHWithKDFKeyAgreement.
    int debugIdent = Utils.getDebug().debugFunc(this,
                                                "nCECDHWithSHA224KDFKeyAgreement");

    Utils.getDebug().debugFuncEnd(debugIdent, this);
  }

}
