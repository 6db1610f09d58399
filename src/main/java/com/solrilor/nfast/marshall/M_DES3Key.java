/*
 * Holds a 24-byte key value as a raw byte array. It is read from an UnmarshallContext as 24 bytes
 * followed by skipPad. It is written with addBytes only after checking that the length is exactly
 * 24. It is compared, hashed and cloned by array content rather than through MarshallContext.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_DES3Key implements Marshallable
{
	public byte[] value;

	public M_DES3Key() { }

	public M_DES3Key(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.value = uctx.pullBytes(24);
		uctx.skipPad(24);	}

	public M_DES3Key(byte[] bytes) {
		// The array is kept as given, without a length check, so a wrong length surfaces only when
		// marshall runs.
		this.value = bytes;
	}

		public void marshall(MarshallContext mctx) throws MarshallTypeError
	{

		if (value == null)
			throw new MarshallTypeError("M_DES3Key.value must not be null (expected a byte[24])");
		if (value.length != 24)
			throw new MarshallTypeError("M_DES3Key.value is wrong length (expected 24, got " + value.length + ")");
		mctx.addBytes(value);
	}



	public void printout(PrintoutContext pctx)
	{
		pctx.print("= ");
		pctx.print(value);
			}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof M_DES3Key))
			return false;
		M_DES3Key eobj = (M_DES3Key) obj;

		// Arrays.equals compares contents, and two null values compare equal.
		return Arrays.equals(this.value, eobj.value);
	}

	public int hashCode()
	{
		if (null == this.value)
			return 0;
		int hh = 271828182;
		// Each signed byte is folded into the seed with a factor of 31, so equal contents give
		// equal hashes. A null value returns 0 before the loop.
		for (int i = 0; i < this.value.length; i++)
			hh = 31 * hh + this.value[i];
		return hh;
	}

	public Object clone()
	{
		// A null value produces a fresh empty instance. Otherwise the bytes are duplicated so that
		// changes to the clone do not reach this object.
		if (null == this.value)
			return new M_DES3Key();

		int length = this.value.length;
		byte[] dupe = new byte[length];

		System.arraycopy(this.value, 0, dupe, 0, length);

		return new M_DES3Key(dupe);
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
