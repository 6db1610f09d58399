/*
 * Wraps one flags word for the invoke-method arguments. The value is checked when built from a
 * long and when read from an unmarshalling context, written back as a single word, and printed by
 * name. No flag bit is named, so check accepts only zero: 0 passes, while 1 or any negative value
 * throws MarshallTypeError.
 */
package com.solrilor.nfast.marshall;

public class M_SEEOpType_JavaSEECmdInvokeMethod_SEEArgs_flags implements Marshallable
{
        public static final long	FLAGS=	0x0;
        //Reserved bits (must be zero) - 0xffff0000;
        public static final long	RESERVED=	0xffff0000L;
	public static final long	PRESENT=	0x0;
	

	long value;

	/**
	 * Accepts a value only if it is non-negative and has no set bit outside FLAGS. With FLAGS at
	 * 0x0, that leaves 0 as the only value that passes.
	 */
	private static final void check(long flags)
		throws MarshallTypeError
	{
		if (
			(flags>=0) &&
			(
				(flags &
					~(
						FLAGS
					)
				)==0)
		)
			return;
		else
			throw new MarshallTypeError
				("M_SEEOpType_JavaSEECmdInvokeMethod_SEEArgs_flags"+
					" contains unrecognized flags");
	}

	public void marshall(MarshallContext marsh) throws MarshallTypeError
	{
		marsh.stuffWord(value);
	}

	public void printout(PrintoutContext pout)
	{
		pout.println(toString(value));
	}

	/**
	 * No case labels exist, so every value, 0 included, prints as ???.
	 */
	public static String toString(long flags)
	{
		switch((int)flags) {
		
		default:
			return("???");
		}
	}

	/**
	 * No name maps to a bit, so every string gives -1.
	 */
	public static int toInt(String s)
	{
		return -1;
	}


	
	public boolean equals(Object o)
{
		return MarshallContext.equals(this, o);
	}

	public int hashCode()
{
		return MarshallContext.hashCode(this);
	}

	public Object clone()
	{
		return MarshallContext.clone(this);
	}

	/**
	 * A null instance of this type cannot be written or printed: both static helpers throw
	 * NullPointerException.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError
	{
		throw new NullPointerException();
	}
	
	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}

	public M_SEEOpType_JavaSEECmdInvokeMethod_SEEArgs_flags	(
		long	value
		) throws MarshallTypeError
{
		check(value);
		this.value=value;
	}

	public M_SEEOpType_JavaSEECmdInvokeMethod_SEEArgs_flags	()
	{
	}
	
	/**
	 * Reads one word and checks it before storing it, so a bad word makes the constructor throw
	 * instead of holding an unchecked value.
	 */
	public M_SEEOpType_JavaSEECmdInvokeMethod_SEEArgs_flags(
		UnmarshallContext unm)
		throws UnmarshallNoDataLeft,
			MarshallTypeError {
		long v=unm.pullWord();
		check(v);
		value=v;
	}
}
