/*
 * Holds a PIN as exactly 20 raw bytes with no length prefix. The unmarshalling constructor pulls
 * 20 bytes, and marshall writes the array only if it is non-null and 20 bytes long. equals and
 * hashCode use the array contents, and clone copies the array.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_PIN implements Marshallable
{
	/** Binary representation of the PIN */
	public byte[] value;

	public M_PIN()
	{

	}

	public M_PIN(final UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		value = uctx.pullBytes(20);
		uctx.skipPad(20);
	}

	public M_PIN(final byte[] bytes)
	{
		// The array is stored as given, not copied, so later changes by the caller show through.
		value = bytes;
	}

	public static void marshallNull(final MarshallContext mctx) throws MarshallTypeError
	{
        throw new NullPointerException();
	}

	public static void printoutNull(final PrintoutContext pctx)
	{
        throw new NullPointerException();
	}

	public void marshall(final MarshallContext mctx) throws MarshallTypeError
	{
		if (value == null) {
			throw new MarshallTypeError("M_PIN.value must not be null (expected a byte[20])");
		}
		if (value.length != 20) {
			throw new MarshallTypeError("M_PIN.value is wrong length (expected 20, got " + value.length + ")");
		}
		mctx.addBytes(value);
	}

	public void printout(final PrintoutContext pctx)
	{
		pctx.print("= ");
		pctx.print(value);
	}

    public boolean equals(final Object obj)
    {
        if(!(obj instanceof M_PIN))
            return false;
        final M_PIN other = (M_PIN)obj;
        // Arrays.equals treats two null arrays as equal, so two M_PIN objects with null values
        // compare equal.
        return Arrays.equals(this.value, other.value);
    }

    public int hashCode()
	{
		if (null == value)
			return 0;
		// Each signed byte is folded in as hash*31 plus the byte; a null array hashes to 0.
		int hash = 271828182;
		for (int i = 0; i < value.length; i++) {
			hash = 31 * hash + value[i];
		}
		return hash;
    }

    public Object clone()
    {
		if(null == value) {
			return new M_PIN();
		} else {
			int len = value.length;
			byte[] dupe = new byte[len];
			System.arraycopy(value, 0, dupe, 0, len);
			return new M_PIN(dupe);
		}
    }
    
}
