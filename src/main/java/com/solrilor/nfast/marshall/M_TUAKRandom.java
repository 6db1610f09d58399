/*
 * Holds a fixed 16-byte value. The unmarshalling constructor pulls 16 bytes and calls skipPad(16).
 * marshall rejects a null array or any length other than 16, then writes the bytes with no pad
 * call. Equality and hashing work on array contents, and clone duplicates the array.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_TUAKRandom implements Marshallable {
  
  // constructor
  public M_TUAKRandom() {}
  public M_TUAKRandom(final UnmarshallContext uctx)
     throws UnmarshallNoDataLeft,MarshallTypeError
    {
      super();
      int len = 16;
      value = uctx.pullBytes(len);
      uctx.skipPad(len);
    }

  /**
   * Stores the given array reference unchecked; a length other than 16 is rejected only when
   * marshalling.
   */
  public M_TUAKRandom(final byte[] bytes) {
    value = bytes;
  }

  // data
  public byte[] value;

  // marshall / printout
  
  public void marshall(final MarshallContext mctx)
    throws MarshallTypeError
    {
      int len = 16;
      if (value == null) {
        throw new MarshallTypeError("M_TUAKRandom.value must not be null (expected a byte["+len+"])");
      }
      if (value.length != len) {
        throw new MarshallTypeError("M_TUAKRandom.value is wrong length (expected "+len+", got " + value.length + ")");
      }
      // Unlike the 2- and 6-byte variants, no pad call follows the bytes here.
      mctx.addBytes(value);
    }

  public void printout(final PrintoutContext pctx)
  {
    pctx.print("= ");
    pctx.print(value);
  }
  
  // standard functions

  public boolean equals(final Object obj) {
    if (!(obj instanceof M_TUAKRandom)) return false;
    M_TUAKRandom eobj = (M_TUAKRandom)obj;

    // Two null values compare equal through Arrays.equals.
    return Arrays.equals(value, eobj.value);
  }

  public int hashCode() {
    if (null==value) return 0;
    // Seed 271828182, then hh*31 plus each signed byte, with int overflow wrapping; a null array
    // hashes to 0.
    int hh = 271828182;
    for (int __n=0; __n<value.length; __n++) {
      hh = (hh*31) + value[__n];
    }
    return hh;
  }


  public Object clone() {
    // A null value yields a fresh default object; otherwise the 16 bytes are copied so the clone
    // shares nothing.
    if (null==value) return new M_TUAKRandom();
    int l = value.length;
    byte[] dupe = new byte[l];
    System.arraycopy(value,0,dupe,0,l);
    return new M_TUAKRandom(dupe);
  }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
                                    throw new NullPointerException();
                                    }

  public static void printoutNull(PrintoutContext p) {
                                    throw new NullPointerException();
                                    }
}
