/*
 * Holds the single IV parameter for this derive-key variant and converts it to and from the wire
 * form. The UnmarshallContext constructor reads the IV, marshall writes it back in the same
 * position, and printout renders it under an indented ".iv" label.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_PKCS8Encrypt extends M_DeriveMech_DKParams implements Marshallable
{
	public M_IV iv;

	public M_DeriveMech_DKParams_PKCS8Encrypt()
	{
	}

	public M_DeriveMech_DKParams_PKCS8Encrypt(UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.iv = new M_IV(uctx);
	}

	public M_DeriveMech_DKParams_PKCS8Encrypt(M_IV iv_arg)
	{
		this();
		iv = iv_arg;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		this.marshall(mctx, -1);
	}

	/**
	 * The tag is -1 for a direct call, otherwise it must be 22. The iv check comes before any
	 * write, so a null iv fails with MarshallTypeError before anything reaches mctx.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		if (__last_tag != -1 && __last_tag != 22)
			throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_PKCS8Encrypt, tag not legal value (got " + __last_tag + ")");
		if (null == this.iv)
			throw new MarshallTypeError("Field iv of M_DeriveMech_DKParams_PKCS8Encrypt must not be null");
		this.iv.marshall(mctx);
	}

	public void printout(PrintoutContext pctx)
	{ {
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

	/**
	 * A null instance of this type has no encoding, so both null handlers throw.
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
