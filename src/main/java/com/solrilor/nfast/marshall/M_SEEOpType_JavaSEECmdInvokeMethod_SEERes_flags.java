/*
 * Wraps the flags word of the invoke-method result, where 0x1 (f_exception) is the only named bit.
 * Values enter through the checked long constructor or the unmarshalling constructor, leave
 * through marshall as one word, and are printed by toString; toInt maps the name back to its bit.
 */
package com.solrilor.nfast.marshall;

public class M_SEEOpType_JavaSEECmdInvokeMethod_SEERes_flags implements Marshallable
{
        public static final long	FLAGS=	0x1;
        //Reserved bits (must be zero) - 0xffff0000;
        public static final long	RESERVED=	0xffff0000L;
	public static final long	PRESENT=	0x1;
	

	long value;

	/**
	 * Accepts 0 and 1 only. For example, 3 has bit 0x2 outside FLAGS and throws, and so does any
	 * negative value.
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
				("M_SEEOpType_JavaSEECmdInvokeMethod_SEERes_flags"+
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
	 * The cast to int drops the upper 32 bits, and the switch matches the whole value rather than
	 * single bits. So exactly 1 prints as exception, while 0 prints as ???.
	 */
	public static String toString(long flags)
	{
		switch((int)flags) {
		
		case f_exception:
		return("exception");
		default:
			return("???");
		}
	}

	/**
	 * Inverse of toString: "exception" gives 0x1 and any other string gives -1. The comparison is
	 * case-sensitive.
	 */
	public static int toInt(String s)
	{
		if(s.compareTo("exception")==0) {			return 0x1;
}
 
		return -1;
	}

	
	public static final int	f_exception=1;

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

	public static void marshallNull(MarshallContext m) throws MarshallTypeError
	{
		throw new NullPointerException();
	}
	
	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}

	public M_SEEOpType_JavaSEECmdInvokeMethod_SEERes_flags	(
		long	value
		) throws MarshallTypeError
{
		check(value);
		this.value=value;
	}

	public M_SEEOpType_JavaSEECmdInvokeMethod_SEERes_flags	()
	{
	}
	
	public M_SEEOpType_JavaSEECmdInvokeMethod_SEERes_flags(
		UnmarshallContext unm)
		throws UnmarshallNoDataLeft,
			MarshallTypeError {
		long v=unm.pullWord();
		check(v);
		value=v;
	}
}
