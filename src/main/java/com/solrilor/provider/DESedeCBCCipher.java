package com.solrilor.provider;

import java.security.NoSuchAlgorithmException;

/**
 * Triple DES in CBC mode only (des-ede3-cbc, OID 1.2.840.113549.3.7).  Paddings are those of
 * {@link BlockCipher}.
 */

public final class DESedeCBCCipher extends DESedeCipher {

  /**
   * The mode is fixed to CBC at construction, so the cipher is CBC even if engineSetMode is never
   * called.
   */
  public DESedeCBCCipher() {
    try {
      super.engineSetMode("CBC");
    }
    catch (NoSuchAlgorithmException e) {
      // BlockCipher always supports CBC
    }
  }

  /**
   * Only CBC mode is supported.
   * @param modeName the name of the cipher mode
   * @throws NoSuchAlgorithmException on any mode other than CBC
   */

  protected void engineSetMode(String modeName)
      throws NoSuchAlgorithmException {
    // Case is ignored, so "cbc" is accepted too.
    if (!modeName.equalsIgnoreCase("CBC")) {
      throw new NoSuchAlgorithmException("solriLor DESedeCBC Cipher does not support " + modeName + " mode");
    }
    super.engineSetMode(modeName);
  }

}
