package com.solrilor.provider;

/**
 * Blowfish block cipher.  Modes and paddings are those of {@link BlockCipher}; the module
 * channel runs BlowfishmECBpNONE or BlowfishmCBCpNONE.
 */

public class BlowfishCipher extends BlockCipher {

  public BlowfishCipher() {
    // 8-byte blocks; the PKCS5Padding below must be built after this so it uses them.
    fBlockSize = 8;
    fNFJavaAlgorithm = "Blowfish";
    fJCEAliases = new String[] { "Blowfish" };
    // BlockCipher built its default padding before the block size was set
    fPaddingType = new PKCS5Padding(fBlockSize);
  }

}
