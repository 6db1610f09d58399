/*
 * Abstract padding base whose subclasses unpad in software, reporting the device padding mechanism
 * as "pNONE".
 */
package com.solrilor.provider;

import java.io.IOException;

import javax.crypto.BadPaddingException;

abstract class SoftwarePaddingType extends PaddingType {
   
   SoftwarePaddingType(int blockSize) {
      super(blockSize);
   }

   abstract byte[] unpad(byte[] input) throws IOException, BadPaddingException;

   String getPaddingNFMech() {
      return "pNONE";
   }
}
