package com.solrilor.provider;

/**
 * Two-key triple DES block cipher.  Modes and paddings are those of {@link BlockCipher}; the module
 * channel runs DES2mECBpNONE or DES2mCBCpNONE.
 */

public class DES2Cipher extends BlockCipher {

  /**
   * Two-key triple DES still works in 8-byte blocks, the DES block size.
   */
  public DES2Cipher() {
    fBlockSize = 8;
    fNFJavaAlgorithm = "DES2";
    fJCEAliases = new String[] { "DES2" };
    // BlockCipher built its default padding before the block size was set
    fPaddingType = new PKCS5Padding(fBlockSize);
  }

}
