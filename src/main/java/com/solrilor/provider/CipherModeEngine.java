package com.solrilor.provider;

/**
 * Base of the cipher modes.  A mode either runs inside the module channel
 * (<code>HardwareCipherModeEngine</code>) or around the module's ECB mechanism
 * (<code>SoftwareCipherModeEngine</code>).
 */

abstract class CipherModeEngine {

  /**
   * Cipher operation mode (Cipher.ENCRYPT_MODE, DECRYPT_MODE, WRAP_MODE or UNWRAP_MODE)
   */
  protected int fOpMode;

  /**
   * Stores the Cipher operation mode given at creation; nothing in this class changes it later,
   * and subclasses read it from fOpMode.
   */
  CipherModeEngine(int opMode) {
    fOpMode = opMode;
  }

  /** Mode part of the channel mechanism name, e.g. "mCBC" */
  abstract String getCipherModeNFMech();

  /** Changes a block before it goes to the channel */
  abstract byte[] preProcess(byte[] input);

  /** Changes a block that came back from the channel */
  abstract byte[] postProcess(byte[] input);

  /** Channel mode used to encrypt or wrap */
  abstract int getChannelModeEncryptNFMech();

  /** Channel mode used to decrypt or unwrap */
  abstract int getChannelModeDecryptNFMech();
}
