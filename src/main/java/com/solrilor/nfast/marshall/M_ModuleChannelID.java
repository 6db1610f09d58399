/*
 * Holds a fixed 24-byte identifier that is read and written as raw bytes, with equality, hashing
 * and copying based on the array contents.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_ModuleChannelID implements Marshallable
{
    public byte[] value;

public M_ModuleChannelID()
{
         	}

public M_ModuleChannelID(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError
{
    // Reads exactly 24 bytes, then skips the padding for a 24-byte field, so the next field starts
    // after it.
    value = uctx.pullBytes(24) ;
  uctx.skipPad(24);
}

public M_ModuleChannelID(byte[] a_value)
{
    this();
    value=a_value;
}

public void marshall(MarshallContext mctx) throws MarshallTypeError
{
    if (null==value)
        throw new MarshallTypeError
        ("M_ModuleChannelID.value must not be null (expected a byte[24])");
    // A constructor given an array of the wrong length only fails here, at write time.
    if (value.length != 24)
        throw new MarshallTypeError("M_ModuleChannelID.value is wrong length (expected 24, got "+value.length+")");
    mctx.addBytes(value);
}


public void printout(PrintoutContext pctx)
{
pctx.print("= "); pctx.print(value);
}

public boolean equals(Object obj)
{
    if (!(obj instanceof M_ModuleChannelID))
        return false;
    M_ModuleChannelID eobj = (M_ModuleChannelID)obj;
    return Arrays.equals(value, eobj.value);
}

public int hashCode()
{
    // A null array hashes to 0, and otherwise each signed byte is folded in from a fixed seed; for
    // example, the single byte 1 gives 31*271828182+1, which wraps in int arithmetic to
    // -163260949.
    if (null==value)
        return 0;
    int hh = 271828182;
    for (int __n = 0; __n < value.length; __n++)
        hh = 31*hh + value[__n];
    return hh;
}

public Object clone()
{
    // Clone copies the array, so changes to the copy's bytes do not reach this instance.
    if (null==value)
        return new M_ModuleChannelID();
    int l = value.length;
    byte[] dupe = new byte[l];
    System.arraycopy(value, 0, dupe, 0, l);
    return new M_ModuleChannelID(dupe);
}

public static void marshallNull(MarshallContext m) throws MarshallTypeError
{
    throw new NullPointerException();
}

public static void printoutNull(PrintoutContext p)
{
    throw new NullPointerException();
}
}
