/*
 * Holds a 16-byte key value as a raw byte array. It is read from an UnmarshallContext as 16 bytes
 * followed by skipPad. It is written with addBytes only after checking that the length is exactly
 * 16. Unlike the enum-style types, it is compared, hashed and cloned by array content rather than
 * through MarshallContext.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_DES2Key implements Marshallable
{
	public byte[] value;

	public M_DES2Key() { }

	public M_DES2Key(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.value = uctx.pullBytes(16);
		uctx.skipPad(16);	}

	public M_DES2Key(byte[] bytes) {
		// The array is stored as given, without a length check, so a wrong length is caught only
		// in marshall.
		this.value = bytes;
	}

		public void marshall(MarshallContext mctx) throws MarshallTypeError
	{

		if (value == null)
			throw new MarshallTypeError("M_DES2Key.value must not be null (expected a byte[16])");
		if (value.length != 16)
			throw new MarshallTypeError("M_DES2Key.value is wrong length (expected 16, got " + value.length + ")");
		mctx.addBytes(value);
	}



	public void printout(PrintoutContext pctx)
	{
		pctx.print("= ");
		pctx.print(value);
			}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof M_DES2Key))
			return false;
		M_DES2Key eobj = (M_DES2Key) obj;

		// Compares contents, so two instances whose values are both null count as equal.
		return Arrays.equals(this.value, eobj.value);
	}

	public int hashCode()
	{
		if (null == this.value)
			return 0;
		int hh = 271828182;
		// Starts from a fixed seed and folds in each signed byte with a factor of 31, so arrays
		// that are equal under Arrays.equals hash alike. A null array hashes to 0.
		for (int i = 0; i < this.value.length; i++)
			hh = 31 * hh + this.value[i];
		return hh;
	}

	public Object clone()
	{
		// Copies the bytes so the clone shares no array with this object. A null value gives an
		// instance whose value is also null.
		if (null == this.value)
			return new M_DES2Key();

		int length = this.value.length;
		byte[] dupe = new byte[length];

		System.arraycopy(this.value, 0, dupe, 0, length);

		return new M_DES2Key(dupe);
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
