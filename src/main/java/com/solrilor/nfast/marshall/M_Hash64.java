/*
 * Holds a fixed 64-byte value that crosses the marshalled stream as raw bytes, with content-based
 * equality and hashing and a clone that copies the array. Reading pulls exactly 64 bytes; writing
 * rejects a null or wrongly sized array.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_Hash64 implements Marshallable {
	public byte[] value;
	public M_Hash64() { }
	public M_Hash64(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		value= uctx.pullBytes(64);
		uctx.skipPad(64);
	}
	/**
	 * Keeps the caller's array without copying it or checking its length; a bad length surfaces
	 * only when marshall runs.
	 */
	public M_Hash64(byte[] b) {
		value = b;
	}
	public void marshall(MarshallContext mctx)
	throws MarshallTypeError {
		if (value==null)
			throw new MarshallTypeError("M_Hash64.value must not be null (expected a byte[64])");
		if (value.length!=64)
			throw new MarshallTypeError("M_Hash64.value is wrong length (expected 64, got "+value.length+")");
		mctx.addBytes(value);
	}
	public void printout(PrintoutContext pctx) {
		pctx.print("= ");
		pctx.print(value);
	}

	/** Compare for equality */
	public boolean equals(Object obj) {
		if (!(obj instanceof M_Hash64)) return false;
		M_Hash64 eobj = (M_Hash64)obj;
		return Arrays.equals(value, eobj.value);
	}

	/** Hash code for collections */
	public int hashCode() {
		if (null == value) return 0;
		int hh = 271828182;
		// Int arithmetic wraps silently, and bytes are signed, so each step adds a value from -128
		// to 127.
		for (int __n = 0; __n < value.length; __n++)
			hh = (hh * 31) + value[__n];
		return hh;
	}

	/** Clone */
	public Object clone() {
		if (null == value)
			return new M_Hash64();
		int l = value.length;
		byte[] dupe = new byte[l];
		System.arraycopy(value, 0, dupe, 0, l);
		return new M_Hash64(dupe);
	}

	public static void marshallNull(MarshallContext m)
	throws MarshallTypeError {
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) {
		throw new NullPointerException();
	}
}
