package com.solrilor.provider;

/**
 * CAST block cipher.  Modes and paddings are those of {@link BlockCipher}; the module
 * channel runs CASTmECBpNONE or CASTmCBCpNONE.
 */

public class CASTCipher extends BlockCipher {

  public CASTCipher() {
    // 8-byte blocks; the PKCS5Padding below must be built after this so it uses them.
    fBlockSize = 8;
    fNFJavaAlgorithm = "CAST";
    fJCEAliases = new String[] { "CAST", "CAST128", "CAST5" };
    // BlockCipher built its default padding before the block size was set
    fPaddingType = new PKCS5Padding(fBlockSize);
  }

}
