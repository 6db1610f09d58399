package com.solrilor.provider;

/**
 * Serpent block cipher.  Modes and paddings are those of {@link BlockCipher}; the module
 * channel runs SerpentmECBpNONE or SerpentmCBCpNONE.
 */

public class SerpentCipher extends BlockCipher {

  public SerpentCipher() {
    fBlockSize = 16;
    fNFJavaAlgorithm = "Serpent";
    fJCEAliases = new String[] { "Serpent" };
    // BlockCipher built its default padding before the block size was set
    fPaddingType = new PKCS5Padding(fBlockSize);
  }

}
