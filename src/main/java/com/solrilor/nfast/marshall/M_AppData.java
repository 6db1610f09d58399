/*
 * Holds exactly 64 bytes of application data, read and written as a fixed-length block with no
 * length prefix.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

/**
 * Container class for a 64-byte byte array.
 */
public class M_AppData implements Marshallable {
    public byte[] value;

    public M_AppData() {
    }

    public M_AppData(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        // Reads a fixed 64 bytes, then calls skipPad with the same count before any following
        // field is read.
        value = uctx.pullBytes(64);
        uctx.skipPad(64);
    }

    /** Construct from byte array.
     * @param b Array to be used.  It must be of length <code>64</code> or else marshalling will fail.
     */
    public M_AppData(byte[] b) {
        // Keeps the caller's array without copying it or checking its length; a wrong length only
        // shows up as an error from marshall.
        value = b;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        if (value == null) throw new MarshallTypeError("M_AppData.value must not be null (expected a byte[64])");
        if (value.length != 64) throw new MarshallTypeError("M_AppData.value is wrong length (expected 64, got " + value.length + ")");
        mctx.addBytes(value);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print("= ");
        pctx.print(value);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof M_AppData)) return false;
        M_AppData eobj = (M_AppData)obj;
        return Arrays.equals(value, eobj.value);
    }

    public int hashCode() {
        if (null == value) return 0;
        int hh = 271828182;
        // Signed bytes are folded into the seed one at a time; for a single byte 1 the result is
        // 31*271828182+1, which wraps in int arithmetic.
        for (int i=0; i < value.length; i++) hh = 31*hh + value[i];
        return hh;
    }

    public Object clone() {
        // A null value clones to an empty instance; otherwise the array is copied, so the clone
        // shares no bytes with the original.
        if (null == value) return new M_AppData();
        int l = value.length;
        byte[] dupe = new byte[l];
        System.arraycopy(value, 0, dupe, 0, l);
        return new M_AppData(dupe);
    }

    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
}
