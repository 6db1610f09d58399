/*
 * Wraps a fixed 20-byte value. Reading takes exactly 20 bytes from the context, writing refuses a
 * null or differently sized array, and equality, hashing and cloning work on the array contents
 * rather than its identity.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_Hash implements Marshallable
{

    public byte[] value;

    public M_Hash() {
    }

    public M_Hash(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.value = uctx.pullBytes(20);
        uctx.skipPad(20);
    }

    /**
     * The array is kept as given, with no length check until marshall.
     */
    public M_Hash(byte[] b) {
        this.value = b;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        if (this.value == null)
            throw new MarshallTypeError("M_Hash.value must not be null (expected a byte[20])");
        if (this.value.length != 20)
            throw new MarshallTypeError("M_Hash.value is wrong length (expected 20, got " + this.value.length + ")");
        mctx.addBytes(this.value);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print("= ");

        pctx.print(this.value);
    }

    public boolean equals(Object obj) {
        // Uses instanceof, so an M_Hash20 holding the same bytes also compares equal.
        if (!(obj instanceof M_Hash))
            return false;
        M_Hash eobj = (M_Hash) obj;
        return Arrays.equals(this.value, eobj.value);
    }

    /**
     * Folds each signed byte into a seed with multiplier 31 in int arithmetic; for {1}, 31 *
     * 271828182 wraps to -163260950 and adding 1 gives -163260949.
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
     * Copies the array so the clone and the original can be changed independently.
     */
    public Object clone() {
        if (null == this.value)
            return new M_Hash();
        int l = this.value.length;
        byte[] dupe = new byte[l];
        System.arraycopy(this.value, 0, dupe, 0, l);
        return new M_Hash(dupe);
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
