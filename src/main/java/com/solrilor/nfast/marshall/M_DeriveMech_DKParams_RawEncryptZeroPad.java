/*
 * Holds an IV and a padding-length word for this derive-key variant. The wire order is iv then
 * padlen, and decoding, marshall and printout all keep that order.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_RawEncryptZeroPad extends M_DeriveMech_DKParams implements Marshallable
{
	public M_IV iv;
	public M_Word padlen; 

	public M_DeriveMech_DKParams_RawEncryptZeroPad()
	{
	}

	public M_DeriveMech_DKParams_RawEncryptZeroPad(UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.iv = new M_IV(uctx);
		padlen = new M_Word(uctx);
	}

	/**
	 * The raw long is wrapped in an M_Word, so padlen is non-null after this constructor.
	 */
	public M_DeriveMech_DKParams_RawEncryptZeroPad(M_IV iv_arg, long padlen_arg)
	{
		this();
		iv = iv_arg;
		padlen = new M_Word(padlen_arg);
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		this.marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		// The tag must be -1 or 34. A null iv throws before anything is written.
		if (__last_tag != -1 && __last_tag != 34)
			throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_RawEncryptZeroPad, tag not legal value (got " + __last_tag + ")");
		if (null == this.iv)
			throw new MarshallTypeError("Field iv of M_DeriveMech_DKParams_RawEncryptZeroPad must not be null");
		this.iv.marshall(mctx);
		// A null padlen is handed to M_Word's null handler, after the iv has already been written.
		if (padlen == null)
		{
			M_Word.marshallNull(mctx);
		}
		else
		{
			padlen.marshall(mctx);
		}
	}

	public void printout(PrintoutContext pctx)
	{ {
			pctx.pushIndent(".iv");
			this.iv.printout(pctx);
			pctx.popIndent();
		}
		pctx.pushIndent(".padlen");
		// Null padlen printing is also delegated to M_Word, within the ".padlen" indent.
		if (padlen == null)
		{
			M_Word.printoutNull(pctx);
		}
		else
		{
			padlen.printout(pctx);
		}
		pctx.popIndent();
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
