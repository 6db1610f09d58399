package com.solrilor.provider;

/**
 * DES block cipher.  Modes and paddings are those of {@link BlockCipher}; the module
 * channel runs DESmECBpNONE or DESmCBCpNONE.
 */

public class DESCipher extends BlockCipher {

  public DESCipher() {
    // DES works on 8-byte blocks, and the padding below is sized from this value.
    fBlockSize = 8;
    fNFJavaAlgorithm = "DES";
    fJCEAliases = new String[] { "DES" };
    // BlockCipher built its default padding before the block size was set
    fPaddingType = new PKCS5Padding(fBlockSize);
  }

}
