/*
 * CFB feedback done in software around a channel that always encrypts: preProcess saves the input
 * block and returns the previous result (first the IV), then postProcess combines the channel
 * output with the saved block through xorArray. Each block needs preProcess before postProcess.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_ChannelMode;
import javax.crypto.Cipher;

/**
 * Implements CFB mode block cipher operations
 */

public class CFBCipherMode extends SoftwareCipherModeEngine {

  byte[] fPlainText;
  byte[] fPreviousResult;

  CFBCipherMode(int opMode, byte[] iv) {
    super(opMode);
    fPreviousResult = iv;
  }

  byte[] preProcess(byte[] input) {
    fPlainText = input;
    return fPreviousResult;
  }

  byte[] postProcess(byte[] input) {
    if ( (fOpMode == Cipher.ENCRYPT_MODE) || (fOpMode == Cipher.WRAP_MODE)) { // CFB Mode Encrypt
      fPreviousResult = xorArray(input, fPlainText);
      return fPreviousResult;
    }
    else { // Assume CFB Mode Decrypt
      // Decryption feeds back the ciphertext block, not the output.
      fPreviousResult = fPlainText;
      return xorArray(input, fPlainText);
    }
  }

  int getChannelModeEncryptNFMech() {
    return M_ChannelMode.Encrypt;
  }

  /**
   * CFB needs only the forward cipher, so decryption also uses Encrypt.
   */
  int getChannelModeDecryptNFMech() {
    return M_ChannelMode.Encrypt;
  }

}
