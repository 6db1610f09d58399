/*
 * Carries derive-key parameters made of a flags word, a required IV and an optional preferred key
 * type, whose presence is signalled by bit 0 of flags. Decoding reads flags first and uses that
 * bit to decide whether a keytype follows. Marshall and printout apply the same test in the same
 * order, so flags and keytype must agree, and set_keytype keeps them in step.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_PKCS8DecryptEx extends M_DeriveMech_DKParams implements Marshallable
{
	public long flags;
	public M_IV iv;
	public M_PKCS8PreferredKeyType keytype;

	public final static int flags_keytype = 1;

	public M_DeriveMech_DKParams_PKCS8DecryptEx()
	{
	}

	public M_DeriveMech_DKParams_PKCS8DecryptEx(UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.flags = uctx.pullWord();
		// The mask ~0xffff0001L allows only bit 0 and bits 16 to 31. For example, 0x10001 passes,
		// while 2 or any negative value is rejected.
		if (flags < 0 || 0 != (this.flags & ~0xffff0001L))
			throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_PKCS8DecryptEx contains unrecognized flags");
		this.iv = new M_IV(uctx);
		if(0 != (this.flags & flags_keytype))
			this.keytype = new M_PKCS8PreferredKeyType(uctx);
	}

	/**
	 * Leaves keytype null, so if flags_arg has bit 0 set, a keytype must be given through
	 * set_keytype before marshalling.
	 */
	public M_DeriveMech_DKParams_PKCS8DecryptEx(long flags_arg, M_IV iv_arg)
	{
		this();
		this.flags = flags_arg;
		this.iv = iv_arg;
	}

	/**
	 * A null argument clears bit 0 and a non-null one sets it, so marshall later writes keytype
	 * exactly when one is held. Returns this so calls can be chained.
	 */
	public M_DeriveMech_DKParams_PKCS8DecryptEx set_keytype(M_PKCS8PreferredKeyType x)
	{
		this.keytype = x;
		if(x == null)
			this.flags &= (~flags_keytype);
		else
			this.flags |= flags_keytype;
		return this;
	}
	
	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		this.marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		// Accepts tag -1 or 38. Flags are checked against the same mask as in decoding before they
		// are written first, ahead of iv and the optional keytype.
		if (__last_tag != -1 && __last_tag != 38)
			throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_PKCS8DecryptEx, tag not legal value (got " + __last_tag + ")");
		if (flags < 0 || 0 != (flags & ~0xffff0001L))
			throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_PKCS8DecryptEx contains unrecognized flags");
		mctx.stuffWord(this.flags);

		if (null == this.iv)
			throw new MarshallTypeError("Field iv of M_DeriveMech_DKParams_PKCS8DecryptEx must not be null");
		this.iv.marshall(mctx);
		if((this.flags & flags_keytype) != 0)
			this.keytype.marshall(mctx);
	}

	public void printout(PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		// The word "keytype" is printed before the numeric flags when bit 0 is set.
		if(0 != (this.flags & flags_keytype)) { pctx.print("keytype "); }
		pctx.print(this.flags);
		pctx.println("");{
			pctx.pushIndent(".iv");
			this.iv.printout(pctx);
			pctx.popIndent();
		}
		if((this.flags & flags_keytype) != 0)
		{
			pctx.pushIndent(".keytype");
			this.keytype.printout(pctx);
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
