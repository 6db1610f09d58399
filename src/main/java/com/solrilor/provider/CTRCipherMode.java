package com.solrilor.provider;

import java.math.BigInteger;

/**
 * Class to perform CTR mode encryption and decryption
 */

public class CTRCipherMode extends SoftwareCipherModeEngine {

  byte[] fPlainText;
  BigInteger fCounter;
  int fBlockSize;

  CTRCipherMode(int opMode, byte[] iv, int blockSize) {
    super(opMode);
    // The IV is read as a signed two's-complement number, so an IV whose top bit is set gives a
    // negative counter.
    fCounter = new BigInteger(iv);
    fBlockSize = blockSize;
    fCounterLength = blockSize;

    if (fCounterLength > 0) {
      byte[] temp = new byte[fCounterLength];

      for (int i = 0; i < temp.length; i++) {
        temp[i] = (byte) 0x80;
      }
      // Gives the largest positive value of blockSize bytes with a 0x7f lead byte; the counter is
      // reset to zero once it passes this value.
      temp[0] = (byte) 0x7f;

      fMaxValue = new BigInteger(temp);
    }
    else {
      fMaxValue = BigInteger.ZERO;
    }
  }

  BigInteger fMaxValue;
  int fCounterLength;

  byte[] preProcess(byte[] input) {
    fPlainText = input;

    byte[] result = new byte[fBlockSize];

    byte[] counterBytes = fCounter.toByteArray();

    // Copies the counter to the right end of the block; the left side stays zero. A negative
    // counter is sign extended only to its own minimal length.
    System.arraycopy(counterBytes, 0, result, fCounterLength - counterBytes.length, counterBytes.length);

    return result;
  }

  byte[] postProcess(byte[] input) {
    fCounter = fCounter.add(BigInteger.ONE);
    // Overflow past fMaxValue wraps to zero, not to the counter's start value.
    if (fCounter.compareTo(fMaxValue) ==1) {
      fCounter = BigInteger.ZERO;
    }

    return super.xorArray(input, fPlainText);
  }

  int getChannelModeEncryptNFMech() {
    return 1;
  }

  int getChannelModeDecryptNFMech() {
    return 1;
  }

}
