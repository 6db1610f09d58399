/*
 * Holds a fixed 6-byte value. The unmarshalling constructor pulls 6 bytes and skips their padding.
 * marshall insists on a non-null array of exactly 6 bytes, writes them, then calls pad(2).
 * Equality and hashing depend on array contents, and clone copies the bytes.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_TUAKSequence implements Marshallable {
  
  // constructor
  public M_TUAKSequence() {}
  public M_TUAKSequence(final UnmarshallContext uctx)
     throws UnmarshallNoDataLeft,MarshallTypeError
    {
      super();
      int len = 6;
      value = uctx.pullBytes(len);
      uctx.skipPad(len);
    }

  /**
   * The array is kept by reference and not length-checked; a wrong size fails later, in marshall.
   */
  public M_TUAKSequence(final byte[] bytes) {
    value = bytes;
  }

  // data
  public byte[] value;

  // marshall / printout
  
  public void marshall(final MarshallContext mctx)
    throws MarshallTypeError
    {
      int len = 6;
      if (value == null) {
        throw new MarshallTypeError("M_TUAKSequence.value must not be null (expected a byte["+len+"])");
      }
      // A 5- or 7-byte array throws here, naming both the expected and actual lengths.
      if (value.length != len) {
        throw new MarshallTypeError("M_TUAKSequence.value is wrong length (expected "+len+", got " + value.length + ")");
      }
      mctx.addBytes(value);
      // pad(2) follows the 6 bytes, as in the 2-byte variant; the 16- and 32-byte variants write
      // no padding.
      mctx.pad(2);
    }

  public void printout(final PrintoutContext pctx)
  {
    pctx.print("= ");
    pctx.print(value);
  }
  
  // standard functions

  public boolean equals(final Object obj) {
    if (!(obj instanceof M_TUAKSequence)) return false;
    M_TUAKSequence eobj = (M_TUAKSequence)obj;

    // Arrays.equals makes two null values equal.
    return Arrays.equals(value, eobj.value);
  }

  public int hashCode() {
    if (null==value) return 0;
    // The hash starts at 271828182 and applies hh*31 + byte per element; bytes are signed and int
    // overflow wraps.
    int hh = 271828182;
    for (int __n=0; __n<value.length; __n++) {
      hh = (hh*31) + value[__n];
    }
    return hh;
  }


  public Object clone() {
    // A null value clones to a default object; otherwise the array is duplicated.
    if (null==value) return new M_TUAKSequence();
    int l = value.length;
    byte[] dupe = new byte[l];
    System.arraycopy(value,0,dupe,0,l);
    return new M_TUAKSequence(dupe);
  }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
                                    throw new NullPointerException();
                                    }

  public static void printoutNull(PrintoutContext p) {
                                    throw new NullPointerException();
                                    }
}
