package com.solrilor.provider;

import java.io.IOException;

import javax.crypto.BadPaddingException;

/**
 * Base of the padding schemes of <code>BlockCipher</code>.
 */

abstract class PaddingType {

  /**
   * block size the padding works to
   */
  protected int fBlockSize;

  /**
   * The size is fixed at construction, so a cipher that changes its block size must build a new
   * padding.
   */
  PaddingType(int blockSize) {
    fBlockSize = blockSize;
  }

  /**
   * Returns the padding for a last block that still lacks the given number of bytes.
   */
  abstract byte[] getPadding(int bytesLeftInBlock) throws IOException;

  /**
   * Removes the padding from the decrypted last block.
   */
  abstract byte[] unpad(byte[] input) throws IOException, BadPaddingException;

  /** Padding part of the channel mechanism name, e.g. "pNONE" */
  abstract String getPaddingNFMech();
}
