package com.solrilor.provider;

/**
 * Twofish block cipher.  Modes and paddings are those of {@link BlockCipher}; the module
 * channel runs TwofishmECBpNONE or TwofishmCBCpNONE.
 */

public class TwofishCipher extends BlockCipher {

  public TwofishCipher() {
    fBlockSize = 16;
    fNFJavaAlgorithm = "Twofish";
    fJCEAliases = new String[] { "Twofish" };
    // BlockCipher built its default padding before the block size was set
    fPaddingType = new PKCS5Padding(fBlockSize);
  }

}
