package com.solrilor.provider;

/**
 * ArcFour (RC4) stream cipher; the module channel runs ArcFourpNONE.
 */

public final class ArcFourCipher extends StreamCipher {

  public ArcFourCipher() {
    // A stream cipher has no mode or padding part in its channel mechanism name.
    fNFJavaAlgorithm = "ArcFourpNONE";
    fJCEAliases = new String[] { "ArcFour", "RC4" };
  }

}
