/*
 * Encodes and decodes AESKeyWrap derive parameters: a flags word, optionally followed by an IV
 * byte block. The flags_iv bit alone decides whether the IV is on the wire. The reading
 * constructor reads a block only when that bit is set, and marshall writes iv only when it is set,
 * ignoring any iv object otherwise. So an object with flags 0 and a non-null iv marshals just the
 * flags word, and reading that back gives a null iv.
 */
package com.solrilor.nfast.marshall;

/**
 * Parameters of the AESKeyWrap derive mechanism: a flags word, then the IV only when flags_iv is
 * set.
 */
public class M_DeriveMech_DKParams_AESKeyWrap extends M_DeriveMech_DKParams implements Marshallable
{
	public long flags;
	public M_ByteBlock iv;

	public final static int flags_iv = M_DeriveMech_AESKeyWrap_DKParams_flags.f_iv;

	public M_DeriveMech_DKParams_AESKeyWrap()
	{
	}

	public M_DeriveMech_DKParams_AESKeyWrap(UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.flags = uctx.pullWord();
		// Only bit 0 (iv) and the top sixteen bits are accepted.
		if (flags < 0 || 0 != (this.flags & ~0xffff0001L))
			throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_AESKeyWrap contains unrecognized flags");
		if(0 != (this.flags & flags_iv))
			this.iv = new M_ByteBlock(uctx);
	}

	/**
	 * No check is made here; an iv that does not match flags_iv fails only in marshall.
	 */
	public M_DeriveMech_DKParams_AESKeyWrap(long flags_arg, M_ByteBlock iv_arg)
	{
		this();
		this.flags = flags_arg;
		this.iv = iv_arg;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		this.marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		// Only -1 or tag 36 passes.
		if (__last_tag != -1 && __last_tag != 36)
			throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_AESKeyWrap, tag not legal value (got " + __last_tag + ")");
		if (flags < 0 || 0 != (flags & ~0xffff0001L))
			throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_AESKeyWrap contains unrecognized flags");
		mctx.stuffWord(this.flags);
		if((this.flags & flags_iv) != 0)
		{
			// This throws after the flags word has already been stuffed, so the context is left
			// holding only part of the body.
			if (null == this.iv)
				throw new MarshallTypeError("Field iv of M_DeriveMech_DKParams_AESKeyWrap must not be null");
			this.iv.marshall(mctx);
		}
	}

	public void printout(PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		if(0 != (this.flags & flags_iv)) { pctx.print("iv "); }
		pctx.print(this.flags);
		pctx.println("");
		// Prints iv only when the flag is set, matching what marshall writes.
		if((this.flags & flags_iv) != 0)
		{
			pctx.pushIndent(".iv");
			this.iv.printout(pctx);
			pctx.popIndent();
		}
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
