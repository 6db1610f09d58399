/*
 * Wraps a fixed 16-byte array. It reads exactly 16 bytes from an unmarshall context and refuses to
 * marshall a null or any other length. Equality, hashing and cloning all work on the array
 * contents, with a null array handled as its own case in each.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_Block128
implements Marshallable
{
	public byte[] value;
	public M_Block128() { }
	public M_Block128(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError {
		value = uctx.pullBytes(128/8);
		uctx.skipPad(128/8);
	}
	/**
	 * Keeps the given array reference without copying it or checking its length; a wrong length
	 * surfaces only in marshall.
	 */
	public M_Block128(byte[] b) {
		value=b;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		if ( value == null) {
			throw new MarshallTypeError("M_Block128.value must not be null (expected a byte["+128/8+"])");
		}
		if ( value.length != 128/8) {
			throw new MarshallTypeError("M_Block128.value is wrong length (expected "+128/8+", got "+value.length+")");
		}
		mctx.addBytes(value);
	}
	public void printout(PrintoutContext pctx) {
		pctx.print("= ");
		pctx.print(value);
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof M_Block128))
			return false;
		M_Block128 eobj = (M_Block128)obj;
		return Arrays.equals(value,eobj.value);
	}

    public int hashCode() {
        if (null == value)
            return 0;
        // Starts from a fixed seed and folds in each signed byte. An empty array returns
        // 271828182, while a null array returns 0 above.
        int hh = 271828182;
        for (int __n = 0; __n < value.length; __n++) {
            hh = 31*hh + value[__n];
        }
        return hh;
        
    }

    public Object clone () {
        if (null == this.value)
            return new M_Block128();
        int l = this.value.length;
        byte[] dupe = new byte[l];
        System.arraycopy(this.value, 0, dupe, 0, l);
        return new M_Block128(dupe);
    }
    
	public static void marshallNull(MarshallContext m) throws MarshallTypeError
		{ throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext p)
		{ throw new NullPointerException(); }
}
