/*
 * Holds an eight-byte identifier as a raw byte array and carries it to and from the wire form
 * unchanged. Writing checks that the array is present and exactly eight bytes long. Reading pulls
 * eight bytes and then calls skipPad(8), so the two paths must stay in step. Equality and hashing
 * work on the array contents.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_JObjID implements Marshallable
{
	public byte[] value;

	public void marshall(MarshallContext mc) throws MarshallTypeError
	{
		if (value == null) throw new MarshallTypeError("M_JObjID.value must not be null (expected a byte[8])");
		if (value.length != 8)
			throw new MarshallTypeError("M_JObjID.value is wrong length (expected 8, got " + value.length + ")");

		mc.addBytes(value);
	}

	public void printout(PrintoutContext pc)
	{
		pc.print("= ");
		pc.print(value);
	}

	public boolean equals(Object ot)
	{
		if (!(ot instanceof M_JObjID)) return false;
		M_JObjID bt = (M_JObjID) ot;
		return Arrays.equals(this.value, bt.value);
	}

	public int hashCode()
	{
		if (value == null)
			return 0;
		else
		{
			// Folds each signed byte into a 31-multiplier hash from a fixed seed, so arrays with
			// equal contents hash equally, matching equals; a null array gives 0.
			int h = 271828182;
			for (int _i = 0; _i < value.length; _i++)
			{
				h = 31 * h + value[_i];
			}
			return h;
		}
	}

	public Object clone()
	{
		if (this.value == null)
			return new M_JObjID();
		else
		{
			// The bytes are copied so that the clone and the original never share one array.
			byte[] valueCopy = new byte[this.value.length];
			System.arraycopy(value, 0, valueCopy, 0, valueCopy.length);

			return new M_JObjID(valueCopy);
		}
	}

	public static void marshallNull(MarshallContext mc) throws MarshallTypeError
	{
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext pc)
	{
		throw new NullPointerException();
	}

	/**
	 * Default constructor.
	 */
	public M_JObjID()
	{
		super();
	}

	/**
	 * Unmarshalling constructor.
	 */
	public M_JObjID(UnmarshallContext um) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.value = um.pullBytes(8);
		um.skipPad(8);
	}

	/**
	 * Constructs a M_JObjID with the given initial field values.
	 */
	public M_JObjID(byte[] in_value)
	{
		super();

		// Stores the caller's array reference as is, so later changes to that array show through
		// this object.
		this.value = in_value;
	}
}
