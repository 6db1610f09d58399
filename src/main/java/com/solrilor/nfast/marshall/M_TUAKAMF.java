/*
 * Holds a fixed 2-byte value. The unmarshalling constructor pulls 2 bytes and skips their padding.
 * marshall checks the array is non-null and exactly 2 bytes long, then writes it followed by
 * pad(2). Equality and hashing use array contents, and clone copies the array.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_TUAKAMF implements Marshallable {
  
  // constructor
  public M_TUAKAMF() {}
  public M_TUAKAMF(final UnmarshallContext uctx)
     throws UnmarshallNoDataLeft,MarshallTypeError
    {
      super();
      int len = 2;
      value = uctx.pullBytes(len);
      uctx.skipPad(len);
    }

  /**
   * Keeps the caller's array itself rather than a copy, and checks no length; a wrong length is
   * caught only by marshall.
   */
  public M_TUAKAMF(final byte[] bytes) {
    value = bytes;
  }

  // data
  public byte[] value;

  // marshall / printout
  
  public void marshall(final MarshallContext mctx)
    throws MarshallTypeError
    {
      int len = 2;
      if (value == null) {
        throw new MarshallTypeError("M_TUAKAMF.value must not be null (expected a byte["+len+"])");
      }
      if (value.length != len) {
        throw new MarshallTypeError("M_TUAKAMF.value is wrong length (expected "+len+", got " + value.length + ")");
      }
      // addBytes followed by pad(2) is the write-side counterpart of pullBytes and skipPad in the
      // unmarshalling constructor.
      mctx.addBytes(value);
      mctx.pad(2);
    }

  public void printout(final PrintoutContext pctx)
  {
    pctx.print("= ");
    pctx.print(value);
  }
  
  // standard functions

  public boolean equals(final Object obj) {
    if (!(obj instanceof M_TUAKAMF)) return false;
    M_TUAKAMF eobj = (M_TUAKAMF)obj;

    // Arrays.equals treats two null arrays as equal, so two default-constructed objects compare
    // equal.
    return Arrays.equals(value, eobj.value);
  }

  public int hashCode() {
    if (null==value) return 0;
    // Starts from 271828182 and folds in each byte as hh*31 + byte, with int overflow wrapping;
    // bytes are signed, so 0xFF adds -1.
    int hh = 271828182;
    for (int __n=0; __n<value.length; __n++) {
      hh = (hh*31) + value[__n];
    }
    return hh;
  }


  public Object clone() {
    // A null value clones to a default object instead of failing.
    if (null==value) return new M_TUAKAMF();
    int l = value.length;
    byte[] dupe = new byte[l];
    System.arraycopy(value,0,dupe,0,l);
    return new M_TUAKAMF(dupe);
  }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
                                    throw new NullPointerException();
                                    }

  public static void printoutNull(PrintoutContext p) {
                                    throw new NullPointerException();
                                    }
}
