/*
 * Holds generation parameters made of a flags word, two word-sized lengths plen and qlen, and
 * optional initial values, and moves them to and from the marshalled form. The flags_iv bit
 * decides whether iv is present: the unmarshalling constructor reads it after both lengths only
 * when the bit is set, and marshall and printout follow the same rule. set_iv keeps the bit and
 * the field in step, while the value constructor stores flags as given and leaves iv unset.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_GenParams_KCDSAComm extends M_KeyType_GenParams implements Marshallable
{
	public long flags;

	public final static int flags_iv  = (1 << 0);

	public M_Word plen;

	public M_Word qlen;

	public M_KCDSAInitValues iv;


	public M_KeyType_GenParams_KCDSAComm()
	{
	}

	public M_KeyType_GenParams_KCDSAComm(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		flags = uctx.pullWord();
		// flags 1 passes and an iv follows qlen; flags 3 gives 3 & ~1 = 2 and is rejected.
		if (flags < 0 || (flags & ~(flags_iv)) != 0)
			throw (new MarshallTypeError("Field flags of M_KeyType_GenParams_KCDSAComm contains unrecognized flags"));
		plen = new M_Word(uctx);
		qlen = new M_Word(uctx);
		if ((flags & (flags_iv)) != 0)
			iv = new M_KCDSAInitValues(uctx);
	}

	/**
	 * Passing flags_iv here requires iv to be given through set_iv, since marshall calls
	 * iv.marshall whenever that bit is set.
	 */
	public M_KeyType_GenParams_KCDSAComm(long flags, long plen, long qlen)
	{
		this();
		this.flags = flags;
		this.plen = new M_Word(plen);
		this.qlen = new M_Word(qlen);
	}

	/**
	 * A null value clears flags_iv so the lengths end the encoding; a non-null value sets it.
	 * Returns this.
	 */
	public M_KeyType_GenParams_KCDSAComm set_iv(M_KCDSAInitValues newValue)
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
		// Only -1 (direct call) or tag 42 is accepted.
		if (__last_tag != -1 && __last_tag != 42)
			throw new MarshallTypeError("While marshaling variadic field M_KeyType_GenParams_KCDSAComm, tag not legal value (got " + __last_tag + ")");

		// Checked again on write because the public flags field can hold any value by this point.
		if (flags < 0 || (flags & ~(flags_iv)) != 0)
			throw (new MarshallTypeError("Field flags of M_KeyType_GenParams_KCDSAComm contains unrecognized flags"));
		mctx.stuffWord(flags);

		if (plen == null) M_Word.marshallNull(mctx);
		else plen.marshall(mctx);

		if (qlen == null) M_Word.marshallNull(mctx);
		else qlen.marshall(mctx);
		// iv goes last and only under its bit, matching the read order.
		if ((flags & (flags_iv)) != 0)
			iv.marshall(mctx);

	}

	public void printout(PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		// The set bit is printed by name before the raw number, e.g. "iv 1".
		if ((flags & (flags_iv)) != 0)
			pctx.print("iv ");
		pctx.print(flags);
		pctx.println("");
		pctx.pushIndent(".plen");
		if (plen == null) M_Word.printoutNull(pctx);
		else plen.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".qlen");
		if (qlen == null) M_Word.printoutNull(pctx);
		else qlen.printout(pctx);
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
