/*
 * Holds a fixed 11-byte file identifier. Unmarshalling pulls exactly 11 bytes and then skips the
 * padding after them. marshall requires a non-null 11-byte array and adds the bytes followed by
 * padding. Unlike most types here, equality, hashing and cloning are written out over the byte
 * contents.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_FileID implements Marshallable {
    public M_FileID() { }
    public M_FileID(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        value = uctx.pullBytes(11);
        uctx.skipPad(11);
    }

    public byte[] value;
    /**
     * Stores the caller's array itself, so later changes to that array show through. The length is
     * checked only when marshalling.
     */
    public M_FileID(byte[] b) { value=b; }

    public void marshall(MarshallContext mctx)
        throws MarshallTypeError
    {
        if(value==null) throw new MarshallTypeError("M_FileID.value must not be null (expected a byte[11])");
        if(value.length!=11) throw new MarshallTypeError("M_FileID.value is wrong length (expected 11, got "+value.length+")");
        mctx.addBytes(value);
        mctx.pad(1);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print("= ");
        pctx.print(value);
    }

    public boolean equals(Object obj) {
        if(!(obj instanceof M_FileID)) return false;
        M_FileID eobj = (M_FileID) obj;
        // Compares contents, so two instances whose value is null are equal.
        return Arrays.equals(value, eobj.value);
    }

    public int hashCode()
    {
        // A null value hashes to 0, consistent with equals treating two null arrays as equal.
        if(null==value) return 0;
        int hh=271828182;
        // Bytes are signed, so 0xff adds -1. Equal arrays always give equal hashes.
        for(int __n=0;__n<value.length;__n++) hh = 31*hh+value[__n];
        return hh;
    }

    /**
     * Copies the array so the clone shares no bytes with the original.
     */
    public Object clone() {
        if(null==value) return new M_FileID();
        int l=value.length;
        byte[] dupe=new byte[l];
        System.arraycopy(value, 0, dupe, 0, l);
        return new M_FileID(dupe);
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
