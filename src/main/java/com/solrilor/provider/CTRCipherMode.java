package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_ChannelMode;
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
    // The IV is read as an unsigned number.
    fCounter = new BigInteger(1, iv);
    fBlockSize = blockSize;
    fCounterLength = blockSize;

    if (fCounterLength > 0) {
      byte[] temp = new byte[fCounterLength];

      for (int i = 0; i < temp.length; i++) {
        temp[i] = (byte) 0xff;
      }
      // The largest value of blockSize bytes; the counter is reset to zero once it passes this value.
      fMaxValue = new BigInteger(1, temp);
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

    // Copies the counter to the right end of the block, without its sign byte; the left side stays zero.
    int length = Math.min(counterBytes.length, fCounterLength);
    System.arraycopy(counterBytes, counterBytes.length - length, result, fCounterLength - length, length);

    return result;
  }

  byte[] postProcess(byte[] input) {
    fCounter = fCounter.add(BigInteger.ONE);
    // Overflow past fMaxValue wraps to zero.
    if (fCounter.compareTo(fMaxValue) ==1) {
      fCounter = BigInteger.ZERO;
    }

    return super.xorArray(input, fPlainText);
  }

  int getChannelModeEncryptNFMech() {
    return M_ChannelMode.Encrypt;
  }

  int getChannelModeDecryptNFMech() {
    return M_ChannelMode.Encrypt;
  }

}
