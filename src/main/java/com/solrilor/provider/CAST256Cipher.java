package com.solrilor.provider;

/**
 * CAST256 block cipher.  Modes and paddings are those of {@link BlockCipher}; the module
 * channel runs CAST256mECBpNONE or CAST256mCBCpNONE.
 */

public class CAST256Cipher extends BlockCipher {

  public CAST256Cipher() {
    // 16-byte blocks; the PKCS5Padding below must be built after this so it uses them.
    fBlockSize = 16;
    fNFJavaAlgorithm = "CAST256";
    fJCEAliases = new String[] { "CAST256", "CAST6" };
    // BlockCipher built its default padding before the block size was set
    fPaddingType = new PKCS5Padding(fBlockSize);
  }

}
