/*
 * Wraps a fixed 8-byte array that is read as exactly 8 bytes and marshalled only at that length,
 * with no length word. Comparison, hashing and cloning use the bytes, and a null array is treated
 * separately in each.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_Block64
implements Marshallable
{
	public byte[] value;
	public M_Block64() { }
	public M_Block64(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError {
		value = uctx.pullBytes(64/8);
		uctx.skipPad(64/8);
	}
	/**
	 * Stores the caller's array itself, so later changes by the caller show through; the length is
	 * checked only in marshall.
	 */
	public M_Block64(byte[] b) {
		value=b;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		if ( value == null) {
			throw new MarshallTypeError("M_Block64.value must not be null (expected a byte["+64/8+"])");
		}
		if ( value.length != 64/8) {
			throw new MarshallTypeError("M_Block64.value is wrong length (expected "+64/8+", got "+value.length+")");
		}
		mctx.addBytes(value);
	}
	public void printout(PrintoutContext pctx) {
		pctx.print("= ");
		pctx.print(value);
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof M_Block64))
			return false;
		M_Block64 eobj = (M_Block64)obj;
		return Arrays.equals(value,eobj.value);
	}

    public int hashCode() {
        if (null == value)
            return 0;
        // Seeded hash over signed bytes: an empty array gives 271828182, and a byte of 0xFF adds
        // -1 at its step.
        int hh = 271828182;
        for (int __n = 0; __n < value.length; __n++) {
            hh = 31*hh + value[__n];
        }
        return hh;
        
    }

    public Object clone () {
        if (null == this.value)
            return new M_Block64();
        int l = this.value.length;
        byte[] dupe = new byte[l];
        System.arraycopy(this.value, 0, dupe, 0, l);
        return new M_Block64(dupe);
    }

	public static void marshallNull(MarshallContext m) throws MarshallTypeError
		{ throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext p)
		{ throw new NullPointerException(); }
}
