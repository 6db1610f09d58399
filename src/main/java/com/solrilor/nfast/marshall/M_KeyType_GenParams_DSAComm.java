/*
 * Holds generation parameters made of a flags word, a word-sized lenbits and optional initial
 * values, and moves them to and from the marshalled form. The flags_iv bit decides whether iv is
 * present: the unmarshalling constructor reads it after lenbits only when the bit is set, and
 * marshall and printout follow the same rule. set_iv keeps the bit and the field in step, while
 * the value constructor stores flags as given.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_GenParams_DSAComm extends M_KeyType_GenParams implements Marshallable
{
	public long flags;

	public final static int flags_iv  = (1 << 0);

	public M_Word lenbits;

	public M_DSAInitValues iv;


	public M_KeyType_GenParams_DSAComm()
	{
	}

	public M_KeyType_GenParams_DSAComm(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		flags = uctx.pullWord();
		// flags 1 passes and an iv is read after lenbits; flags 2 gives 2 & ~1 = 2 and is
		// rejected.
		if (flags < 0 || (flags & ~(flags_iv)) != 0)
			throw (new MarshallTypeError("Field flags of M_KeyType_GenParams_DSAComm contains unrecognized flags"));
		lenbits = new M_Word(uctx);
		if ((flags & (flags_iv)) != 0)
			iv = new M_DSAInitValues(uctx);
	}

	/**
	 * Passing flags_iv here requires iv to be given through set_iv, since marshall calls
	 * iv.marshall whenever that bit is set.
	 */
	public M_KeyType_GenParams_DSAComm(long flags, long lenbits)
	{
		this();
		this.flags = flags;
		this.lenbits = new M_Word(lenbits);
	}

	/**
	 * A null value clears flags_iv so nothing follows lenbits; a non-null value sets it. Returns
	 * this.
	 */
	public M_KeyType_GenParams_DSAComm set_iv(M_DSAInitValues newValue)
	{
		iv = newValue;
		if (newValue == null)
			flags &= ~(flags_iv);
		else
			flags |= (flags_iv);
		return this;	// to allow chaining
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		// Only -1 (direct call) or tag 20 is accepted.
		if (__last_tag != -1 && __last_tag != 20)
			throw new MarshallTypeError("While marshaling variadic field M_KeyType_GenParams_DSAComm, tag not legal value (got " + __last_tag + ")");

		// Checked again on write because the public flags field can hold any value by this point.
		if (flags < 0 || (flags & ~(flags_iv)) != 0)
			throw (new MarshallTypeError("Field flags of M_KeyType_GenParams_DSAComm contains unrecognized flags"));
		mctx.stuffWord(flags);

		if (lenbits == null) M_Word.marshallNull(mctx);
		else lenbits.marshall(mctx);
		// iv goes last and only under its bit, matching where the unmarshalling constructor reads
		// it.
		if ((flags & (flags_iv)) != 0)
			iv.marshall(mctx);

	}

	public void printout(PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		if ((flags & (flags_iv)) != 0)
			pctx.print("iv ");
		pctx.print(flags);
		pctx.println("");
		pctx.pushIndent(".lenbits");
		if (lenbits == null) M_Word.printoutNull(pctx);
		else lenbits.printout(pctx);
		pctx.popIndent();
		if ((flags & (flags_iv)) != 0) {
			pctx.pushIndent(".iv");
			iv.printout(pctx);
			pctx.popIndent();
		}
	}

	public boolean equals(Object obj)
	{ return (MarshallContext.equals(this, obj)); }
	public int hashCode()
	{ return (MarshallContext.hashCode(this)); }
	public Object clone()
	{ return (MarshallContext.clone(this)); }
	public static void marshallNull(MarshallContext m) throws MarshallTypeError
	{ throw (new NullPointerException()); }
	public static void printoutNull(PrintoutContext p)
	{ throw (new NullPointerException()); }
}
