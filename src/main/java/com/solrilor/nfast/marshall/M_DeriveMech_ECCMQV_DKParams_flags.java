/*
 * Wraps a flags word for this derive-key variant, with two named bits and their string forms. Both
 * the long constructor and the UnmarshallContext constructor run check before storing the value,
 * while marshall writes the stored word without re-checking it.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_ECCMQV_DKParams_flags implements Marshallable
{
	public final static int
		f_sharedinfo = 1 << 0,
		f_hash_z = 1 << 1;

	public static final long FLAGS =  0x00000003L;
	public static final long RESERVED =  0xffff0000L;
	public static final long PRESENT =  0x00000001L;

	long value;

	/**
	 * Rejects negative values and any bit outside FLAGS (0x3). For example, 3 passes, while 4
	 * throws MarshallTypeError.
	 */
	private static void check(long f) throws MarshallTypeError
	{
		if(f<0 || 0 != (f & ~ FLAGS))
			throw new MarshallTypeError("M_DeriveMech_ECCMQV_DKParams_flags contains unrecognized flags");
	}

	public M_DeriveMech_ECCMQV_DKParams_flags(long f) throws MarshallTypeError
	{
		check(f);
		value = f;
	}

	/**
	 * Leaves value at 0, which check would also accept.
	 */
	public M_DeriveMech_ECCMQV_DKParams_flags()
	{
	}

	public M_DeriveMech_ECCMQV_DKParams_flags(UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		long f = uctx.pullWord();
		check(f);
		value = f;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		mctx.stuffWord(value);
	}

	public void printout(PrintoutContext pctx)
	{
		pctx.println(toString(this.value));
	}

	/**
	 * Matches only single-bit values, so 1 gives "sharedinfo" and 2 gives "hash_z". A combined
	 * value such as 3, or 0, gives "???".
	 */
	public static String toString(long v)
	{
		switch((int)v)
			{			case 1 << 0: return "sharedinfo";
			case 1 << 1: return "hash_z";
			}
			return "???";
	}

	/**
	 * Maps an exact bit name back to its bit value, and returns -1 for any other string.
	 */
	public static int toInt(String s)
	{
		if(s.compareTo("sharedinfo") == 0) return 1 << 0;
		if(s.compareTo("hash_z") == 0) return 1 << 1;
		return -1;
	}

	@Override
	public boolean equals(Object obj)
	{
		return MarshallContext.equals(this, obj);
	}

	@Override
	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}


	public Object clone()
	{
		return MarshallContext.clone(this);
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
