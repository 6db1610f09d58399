/*
 * Holds a fixed 32-byte value. The unmarshalling constructor pulls 32 bytes and calls skipPad(32).
 * marshall refuses a null array or any length but 32, then writes the bytes with no pad call.
 * Equality and hashing compare contents, and clone duplicates the array.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_TUAKTOP implements Marshallable {
  
  // constructor
  public M_TUAKTOP() {}
  public M_TUAKTOP(final UnmarshallContext uctx)
     throws UnmarshallNoDataLeft,MarshallTypeError
    {
      super();
      int len = 32;
      value = uctx.pullBytes(len);
      uctx.skipPad(len);
    }

  /**
   * Stores the caller's array directly, with no length check until marshall.
   */
  public M_TUAKTOP(final byte[] bytes) {
    value = bytes;
  }

  // data
  public byte[] value;

  // marshall / printout
  
  public void marshall(final MarshallContext mctx)
    throws MarshallTypeError
    {
      int len = 32;
      if (value == null) {
        throw new MarshallTypeError("M_TUAKTOP.value must not be null (expected a byte["+len+"])");
      }
      if (value.length != len) {
        throw new MarshallTypeError("M_TUAKTOP.value is wrong length (expected "+len+", got " + value.length + ")");
      }
      // The 32 bytes are written with no following pad call.
      mctx.addBytes(value);
    }

  public void printout(final PrintoutContext pctx)
  {
    pctx.print("= ");
    pctx.print(value);
  }
  
  // standard functions

  public boolean equals(final Object obj) {
    if (!(obj instanceof M_TUAKTOP)) return false;
    M_TUAKTOP eobj = (M_TUAKTOP)obj;

    // Equal when both arrays hold the same bytes, or when both are null.
    return Arrays.equals(value, eobj.value);
  }

  public int hashCode() {
    if (null==value) return 0;
    // Seeded at 271828182 and updated as hh*31 + byte for each signed byte, with int overflow
    // wrapping.
    int hh = 271828182;
    for (int __n=0; __n<value.length; __n++) {
      hh = (hh*31) + value[__n];
    }
    return hh;
  }


  public Object clone() {
    // With a null value the clone is a default object; otherwise the 32 bytes are copied.
    if (null==value) return new M_TUAKTOP();
    int l = value.length;
    byte[] dupe = new byte[l];
    System.arraycopy(value,0,dupe,0,l);
    return new M_TUAKTOP(dupe);
  }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
                                    throw new NullPointerException();
                                    }

  public static void printoutNull(PrintoutContext p) {
                                    throw new NullPointerException();
                                    }
}
