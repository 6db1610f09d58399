/*
 * Holds a fixed 12-byte value. Decoding pulls 12 bytes and then skips padding, and encoding
 * rejects a null array or any array not exactly 12 long. equals, hashCode and clone work on the
 * array contents rather than on the reference.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_Hash12 implements Marshallable {
   public byte[] value;

   public M_Hash12() {
   }

   public M_Hash12(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
      this.value = context.pullBytes(12);
      // Called with the same count just pulled, so the context can step over any padding that
      // follows the 12 bytes.
      context.skipPad(12);
   }

   public M_Hash12(byte[] value) {
      // Stores the caller's array itself, not a copy, so later changes by the caller show up in
      // this instance.
      this.value = value;
   }

   public void marshall(MarshallContext context) throws MarshallTypeError {
      if (this.value == null) {
         throw new MarshallTypeError("M_Hash12.value must not be null (expected a byte[12])");
      } else if (this.value.length != 12) {
         throw new MarshallTypeError("M_Hash12.value is wrong length (expected 12, got " + this.value.length + ")");
      } else {
         context.addBytes(this.value);
      }
   }

   public void printout(PrintoutContext context) {
      context.print("= ");
      context.print(this.value);
   }

   public boolean equals(Object other) {
      if (!(other instanceof M_Hash12)) {
         return false;
      } else {
         M_Hash12 hash = (M_Hash12)other;
         // Arrays.equals treats two null arrays as equal, so two empty instances compare equal.
         return Arrays.equals(this.value, hash.value);
      }
   }

   public int hashCode() {
      if (null == this.value) {
         return 0;
      } else {
         // Starts from a fixed seed and folds in each signed byte as 31 * hash + b, letting the
         // int wrap on overflow. Equal contents always give equal hashes.
         int hash = 271828182;

         for(int i = 0; i < this.value.length; ++i) {
            hash = 31 * hash + this.value[i];
         }

         return hash;
      }
   }

   public Object clone() {
      if (null == this.value) {
         return new M_Hash12();
      } else {
         // Copies the array, of whatever length, so the clone and the original share no bytes; a
         // null array gives an instance with no value.
         int length = this.value.length;
         byte[] copy = new byte[length];
         System.arraycopy(this.value, 0, copy, 0, length);
         return new M_Hash12(copy);
      }
   }

   public static void marshallNull(MarshallContext context) throws MarshallTypeError {
      throw new NullPointerException();
   }

   public static void printoutNull(PrintoutContext context) {
      throw new NullPointerException();
   }
}
