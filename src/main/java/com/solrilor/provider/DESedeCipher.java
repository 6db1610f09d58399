package com.solrilor.provider;

/**
 * Triple DES block cipher.  Modes and paddings are those of {@link BlockCipher}; the module
 * channel runs DES3mECBpNONE or DES3mCBCpNONE.
 */

public class DESedeCipher extends BlockCipher {

  public DESedeCipher() {
    // Triple DES keeps the 8-byte DES block, and the padding below is sized from it.
    fBlockSize = 8;
    fNFJavaAlgorithm = "DES3";
    fJCEAliases = new String[] { "DESede", "TripleDES", "Triple-DES", "DES3" };
    // BlockCipher built its default padding before the block size was set
    fPaddingType = new PKCS5Padding(fBlockSize);
  }

}
