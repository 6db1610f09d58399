/*
 * Encodes and decodes ConcatenateBytes derive parameters, which are a single keytype word. The
 * reading constructor and marshall both keep keytype in 0..74, so 74 passes while 75 or -1 throws
 * MarshallTypeError. marshall checks its tag, which must be -1 or 31, before the range.
 */
package com.solrilor.nfast.marshall;

/**
 * Parameters of the ConcatenateBytes derive mechanism: the type of the key made from the joined
 * bytes.
 */
public class M_DeriveMech_DKParams_ConcatenateBytes extends M_DeriveMech_DKParams implements Marshallable
{
	public long keytype;

	public M_DeriveMech_DKParams_ConcatenateBytes()
	{
	}

	public M_DeriveMech_DKParams_ConcatenateBytes(UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.keytype = uctx.pullWord();
		// keytype must lie in 0..74; the same range is checked again before writing.
		if (keytype < 0 || keytype >= 75)
			throw new MarshallTypeError("Field keytype of M_DeriveMech_DKParams_ConcatenateBytes must be >= 0 and < 75");
	}

	/**
	 * Stores keytype unchecked, so an out-of-range value fails only in marshall.
	 */
	public M_DeriveMech_DKParams_ConcatenateBytes(long keytype_arg)
	{
		this();
		this.keytype = keytype_arg;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		this.marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		if (__last_tag != -1 && __last_tag != 31)
			throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_ConcatenateBytes, tag not legal value (got " + __last_tag + ")");
		if (keytype < 0 || keytype >= 75)
			throw new MarshallTypeError("Field keytype of M_DeriveMech_DKParams_ConcatenateBytes must be >= 0 and < 75");
		mctx.stuffWord(this.keytype);
	}

	public void printout(PrintoutContext pctx)
	{
		// Shows the name from M_KeyType.toString, then the raw number, on one line.
		pctx.println(".keytype= " + M_KeyType.toString(this.keytype) + " " + this.keytype);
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

	/**
	 * Always throws NullPointerException.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError
	{
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}

}
