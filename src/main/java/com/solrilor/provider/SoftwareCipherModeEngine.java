/*
 * Forms the abstract base for cipher modes done in software: subclasses supply preProcess and
 * postProcess around the underlying operation, which is reported as "mECB".
 */
package com.solrilor.provider;

abstract class SoftwareCipherModeEngine extends CipherModeEngine {

   
   SoftwareCipherModeEngine(int opMode) {
      super(opMode);
   }

   abstract byte[] postProcess(byte[] input);
   abstract byte[] preProcess(byte[] input);

   String getCipherModeNFMech() {
      return "mECB";
   }

   /**
    * Returns null if either array is null, and throws with both arrays printed if their lengths
    * differ.
    */
   protected byte[] xorArray(byte[] array1, byte[] array2) {
      if (array1 == null || array2 == null) {
         return null;
      } else if (array1.length != array2.length) {
         throw new IllegalArgumentException(new StringBuffer().append("Different array lengths encountered in SoftwareCipherModeEngine: 1: ").append(this.arrayToString(array1)).append(" 2: ").append(this.arrayToString(array2)).toString());
      } else {
         byte[] result = new byte[array1.length];

         for (int i = 0; i < array1.length; ++i) {
            result[i] = (byte) (array1[i] ^ array2[i]);
         }

         return result;
      }
   }

   /**
    * Formats as the length, a colon and signed byte values separated by spaces, e.g. {1, -2} gives
    * "2: 1 -2".
    */
   protected String arrayToString(byte[] array) {
      if (array == null) {
         return "NULL";
      } else {
         String result = new StringBuffer().append(array.length).append(": ").toString();

         for (int i = 0; i < array.length; ++i) {
            result = new StringBuffer().append(result).append(array[i]).toString();
            if (i != array.length - 1) {
               result = new StringBuffer().append(result).append(" ").toString();
            }
         }

         return result;
      }
   }
}
