/*
 * Holds an IV and a destination key-type number for this derive-key variant. The wire order is the
 * IV followed by a dst_type word, and both decoding and marshall enforce the same range on
 * dst_type.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_RawDecrypt extends M_DeriveMech_DKParams implements Marshallable
{
	public M_IV iv;
	public long dst_type;

	public M_DeriveMech_DKParams_RawDecrypt()
	{
	}

	public M_DeriveMech_DKParams_RawDecrypt(UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.iv = new M_IV(uctx);
		this.dst_type = uctx.pullWord();
		// Only values 0 to 74 are accepted. For example, 74 passes and 75 throws
		// MarshallTypeError.
		if (dst_type < 0 || dst_type >= 75)
			throw new MarshallTypeError("Field dst_type of M_DeriveMech_DKParams_RawDecrypt must be >= 0 and < 75");
	}

	public M_DeriveMech_DKParams_RawDecrypt(M_IV iv_arg, long dst_type_arg)
	{
		this();
		iv = iv_arg;
		this.dst_type = dst_type_arg;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		this.marshall(mctx, -1);
	}

	/**
	 * The tag must be -1 or 18. The iv is written before dst_type is range-checked, so an
	 * out-of-range dst_type throws after the iv has already gone to mctx.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		if (__last_tag != -1 && __last_tag != 18)
			throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_RawDecrypt, tag not legal value (got " + __last_tag + ")");
		if (null == this.iv)
			throw new MarshallTypeError("Field iv of M_DeriveMech_DKParams_RawDecrypt must not be null");
		this.iv.marshall(mctx);
		if (dst_type < 0 || dst_type >= 75)
			throw new MarshallTypeError("Field dst_type of M_DeriveMech_DKParams_RawDecrypt must be >= 0 and < 75");
		mctx.stuffWord(this.dst_type);
	}

	public void printout(PrintoutContext pctx)
	{ {
			pctx.pushIndent(".iv");
			this.iv.printout(pctx);
			pctx.popIndent();
		}
		// Shows the name that M_KeyType gives the value, followed by the raw number.
		pctx.println(".dst_type= " + M_KeyType.toString(this.dst_type) + " " + this.dst_type);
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
