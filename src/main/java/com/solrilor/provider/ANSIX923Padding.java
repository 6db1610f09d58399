/*
 * Adds and strips ANSI X9.23-style block padding, made of zero bytes followed by one final byte
 * that holds the total pad length. getPadding builds the pad for a requested length, and unpad
 * checks and removes it from decrypted data.
 */
package com.solrilor.provider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.crypto.BadPaddingException;

class ANSIX923Padding extends SoftwarePaddingType
{
  ANSIX923Padding(int blockSize)
  {
    super(blockSize);
  }
  
  byte[] unpad(byte[] input)
    throws IOException, BadPaddingException
  {
    // Empty input has no length byte to read.
    if( input.length == 0 ) {
      throw new BadPaddingException("Malformed ANSI X923 padding: no padding bytes present");
    }
    // Masked so the length byte reads as 0 to 255; input ending 00 00 03 gives 3, while a length
    // of 0 or one longer than the input is rejected.
    int paddingBytes = input[input.length-1] & 0xFF;
    if( paddingBytes < 1 || paddingBytes > input.length ) {
      throw new BadPaddingException("Malformed ANSI X923 padding: invalid padding length");
    }
    int startOfPadding = input.length - paddingBytes;

    // Only the bytes before the length byte must be zero, because the final byte holds the length
    // itself.
    for( int i=startOfPadding; i<input.length-1; i++ ) {
      if( input[i] != 0 ) {
        throw new BadPaddingException("Malformed ANSI X923 padding: non-zero values found in non-terminal padding bytes");
      }
    }

    byte[] out = new byte[startOfPadding];
    System.arraycopy( input, 0, out, 0, startOfPadding );
    return out;
  }

  /**
   * len is the number of pad bytes wanted: len 3 gives 00 00 03, and len 0 gives a whole block
   * whose last byte is fBlockSize.
   */
  byte[] getPadding(int len) throws IOException
  {
    // create buffer for output
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    // padding length; a full block when len is zero
    int paddingLength = len;
    if( paddingLength == 0 ) {
      paddingLength = fBlockSize;
    }

    for( int i=0; i<paddingLength-1; i++ ) {
      out.write( (byte)0x00 );
    }
    out.write( (byte) paddingLength );

    return out.toByteArray();
  }
}
