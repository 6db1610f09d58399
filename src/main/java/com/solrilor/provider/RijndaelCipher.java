package com.solrilor.provider;

/**
 * Rijndael (AES) block cipher.  Modes and paddings are those of {@link BlockCipher}; the module
 * channel runs RijndaelmECBpNONE or RijndaelmCBCpNONE.
 */

public class RijndaelCipher extends BlockCipher {

  public RijndaelCipher() {
    // Rijndael runs here with the 16-byte AES block, and the padding below is sized to it.
    fBlockSize = 16;
    fNFJavaAlgorithm = "Rijndael";
    fJCEAliases = new String[] { "Rijndael", "AES" };
    // BlockCipher built its default padding before the block size was set
    fPaddingType = new PKCS5Padding(fBlockSize);
  }

}
