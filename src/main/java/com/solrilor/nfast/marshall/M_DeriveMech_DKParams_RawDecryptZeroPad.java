/*
 * Holds an IV, a destination key-type number and a padding-length word for this derive-key
 * variant. The wire order is iv, dst_type, then padlen, and decoding, marshall and printout all
 * follow that order. dst_type must lie in 0 to 74 both when read and when written.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_RawDecryptZeroPad extends M_DeriveMech_DKParams implements Marshallable
{
	public M_IV iv;
	public long dst_type;
	public M_Word padlen; 

	public M_DeriveMech_DKParams_RawDecryptZeroPad()
	{
	}

	public M_DeriveMech_DKParams_RawDecryptZeroPad(UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.iv = new M_IV(uctx);
		this.dst_type = uctx.pullWord();
		// Values 0 to 74 pass. For example, 75 or -1 throws MarshallTypeError before padlen is
		// read.
		if (dst_type < 0 || dst_type >= 75)
			throw new MarshallTypeError("Field dst_type of M_DeriveMech_DKParams_RawDecryptZeroPad must be >= 0 and < 75");
		padlen = new M_Word(uctx);
	}

	public M_DeriveMech_DKParams_RawDecryptZeroPad(M_IV iv_arg, long dst_type_arg, long padlen_arg)
	{
		this();
		iv = iv_arg;
		this.dst_type = dst_type_arg;
		// The raw long is wrapped in an M_Word, so padlen is non-null after this constructor.
		padlen = new M_Word(padlen_arg);
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		this.marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		// The tag must be -1 or 35. The iv and dst_type are already written when the padlen step
		// runs.
		if (__last_tag != -1 && __last_tag != 35)
			throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_RawDecryptZeroPad, tag not legal value (got " + __last_tag + ")");
		if (null == this.iv)
			throw new MarshallTypeError("Field iv of M_DeriveMech_DKParams_RawDecryptZeroPad must not be null");
		this.iv.marshall(mctx);
		if (dst_type < 0 || dst_type >= 75)
			throw new MarshallTypeError("Field dst_type of M_DeriveMech_DKParams_RawDecryptZeroPad must be >= 0 and < 75");
		mctx.stuffWord(this.dst_type);
		// A null padlen is handed to M_Word's null handler instead of being written directly.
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
		pctx.println(".dst_type= " + M_KeyType.toString(this.dst_type) + " " + this.dst_type);
		pctx.pushIndent(".padlen");
		// Null padlen printing is likewise delegated to M_Word, inside the same ".padlen" indent.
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
