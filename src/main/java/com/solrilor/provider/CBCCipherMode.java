package com.solrilor.provider;

/**
 * Implements CBC mode block cipher operations.
 * The mode itself is carried out within the hardware channel.
 */

public class CBCCipherMode extends HardwareCipherModeEngine {

  CBCCipherMode(int opMode) {
    super(opMode);
  }

  String getCipherModeNFMech() {
    // Mode name added to the channel mechanism name; the channel itself performs the chaining.
    return "mCBC";
  }

}
