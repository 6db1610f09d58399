/*
 * Holds an 8-byte identifier as a raw byte array and moves it to and from the stream. Unlike its
 * sibling types, it compares, hashes and clones by array content rather than through
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_TokenUniqueID implements Marshallable
{
  public M_TokenUniqueID()
  {
  }
  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    // Null and any length other than 8 are rejected before addBytes, so exactly 8 bytes reach the
    // stream.
    if (value == null)
      throw new MarshallTypeError("M_TokenUniqueID.value must not be null (expected a byte[8])");
    if (value.length != 8)
      throw new MarshallTypeError("M_TokenUniqueID.value is wrong length (expected 8, got "+value.length+")");
    mctx.addBytes(value);
  }
  /**
   * Stores the array reference as given, so later changes to the caller's array show in this
   * object.
   */
  public M_TokenUniqueID(byte[] b)
  {
    value = b;
  }
  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  { throw new NullPointerException(); }
  public M_TokenUniqueID(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Reads the same 8 bytes that marshall requires, then passes that same length to skipPad.
    value = uctx.pullBytes(8);
    uctx.skipPad(8);
  }
  public void printout(PrintoutContext pctx)
  {
    pctx.print("= ");
    pctx.print(value);
  }
  static public void printoutNull(PrintoutContext p)
  { throw new NullPointerException(); }

  public boolean equals(Object obj) {
      if(!(obj instanceof M_TokenUniqueID)) return false;
      M_TokenUniqueID eobj = (M_TokenUniqueID)obj;
      return Arrays.equals(value, eobj.value); }
  public int hashCode() {
    if(null == value) return 0;
    int hh = 271828182;
    // Each byte is sign-extended, so 0xFF adds -1, and an empty array returns the seed unchanged.
    for (int __n = 0; __n < value.length; __n++)
      hh = 31*hh+((int)value[__n]);
    return hh; };
  public Object clone() {
    if(null == value) return new M_TokenUniqueID();
    int l = value.length;
    byte[] dupe = new byte[l];
    System.arraycopy(value, 0, dupe, 0, l);
    return new M_TokenUniqueID(dupe); };
  public byte[] value;
}
