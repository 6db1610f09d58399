/*
 * Wraps a fixed 16-byte value, read as exactly 16 bytes and written only when the array is
 * non-null and exactly 16 long. Equality and hashing compare contents, and a null array hashes to
 * 0.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_Hash16 implements Marshallable
{

    public byte[] value;

    public M_Hash16() {
    }

    public M_Hash16(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.value = uctx.pullBytes(16);
        uctx.skipPad(16);
    }

    /**
     * No length check here; a 20-byte array is accepted now but makes marshall throw with
     * "expected 16, got 20".
     */
    public M_Hash16(byte[] b) {
        this.value = b;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        if (this.value == null)
            throw new MarshallTypeError("M_Hash16.value must not be null (expected a byte[16])");
        if (this.value.length != 16)
            throw new MarshallTypeError("M_Hash16.value is wrong length (expected 16, got " + this.value.length + ")");
        mctx.addBytes(this.value);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print("= ");

        pctx.print(this.value);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof M_Hash16))
            return false;
        M_Hash16 eobj = (M_Hash16) obj;
        return Arrays.equals(this.value, eobj.value);
    }

    /**
     * Each byte is signed, so 0xFF adds -1: the array {0xFF} hashes to 31 * 271828182 - 1, which
     * wraps to -163260951.
     */
    public int hashCode() {
        if (null == this.value)
            return 0;
        int hh = 271828182;
        for (int i = 0; i < this.value.length; i++)
            hh = 31 * hh + this.value[i];
        return hh;
    }

    /**
     * A null value gives an empty M_Hash16 rather than a copy of null.
     */
    public Object clone() {
        if (null == this.value)
            return new M_Hash16();
        int l = this.value.length;
        byte[] dupe = new byte[l];
        System.arraycopy(this.value, 0, dupe, 0, l);
        return new M_Hash16(dupe);
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
