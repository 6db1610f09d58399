/*
 * Wraps a fixed 20-byte array, reading exactly 20 bytes when unmarshalling and writing them with
 * no length word. Marshalling rejects a null or wrongly sized array. Equality, hashing and clone
 * compare or copy the contents.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_Block160
implements Marshallable
{
	public byte[] value;
	public M_Block160() { }
	public M_Block160(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError {
		value = uctx.pullBytes(160/8);
		uctx.skipPad(160/8);
	}
	public M_Block160(byte[] b) {
		value=b;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		if ( value == null) {
			throw new MarshallTypeError("M_Block160.value must not be null (expected a byte["+160/8+"])");
		}
		// For example, a 19-byte array fails with "expected 20, got 19"; the bytes are written
		// only once both checks pass.
		if ( value.length != 160/8) {
			throw new MarshallTypeError("M_Block160.value is wrong length (expected "+160/8+", got "+value.length+")");
		}
		mctx.addBytes(value);
	}
	public void printout(PrintoutContext pctx) {
		pctx.print("= ");
		pctx.print(value);
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof M_Block160))
			return false;
		M_Block160 eobj = (M_Block160)obj;
		return Arrays.equals(value,eobj.value);
	}

    public int hashCode() {
        if (null == value)
            return 0;
        // The hash does not depend on the length being 20. For a one-byte array {1},
        // 31*271828182+1 overflows int and wraps to -163260949.
        int hh = 271828182;
        for (int __n = 0; __n < value.length; __n++) {
            hh = 31*hh + value[__n];
        }
        return hh;
        
    }

    public Object clone () {
        if (null == this.value)
            return new M_Block160();
        int l = this.value.length;
        byte[] dupe = new byte[l];
        System.arraycopy(this.value, 0, dupe, 0, l);
        return new M_Block160(dupe);
    }

	public static void marshallNull(MarshallContext m) throws MarshallTypeError
		{ throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext p)
		{ throw new NullPointerException(); }
}
