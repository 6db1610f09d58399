/*
 * Holds generation parameters made of a flags word, two word-sized lengths and an optional
 * discrete-log group, and moves them to and from the marshalled form. Only flags_dlg decides
 * whether dlg is present: the unmarshalling constructor reads it after the lengths only when that
 * bit is set, and marshall and printout follow the same rule. set_dlg keeps that bit in step with
 * the field; the value constructor stores flags as given and leaves dlg unset.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_GenParams_DHPrivate extends M_KeyType_GenParams implements Marshallable
{
	public long flags;

	public final static int flags_dlg         = (1 << 0);
	/**
	 * This bit gates no field; it is only validated, carried in the flags word and named in
	 * printout.
	 */
	public final static int flags_SafePrimes  = (1 << 1);

	public M_Word plength;

	public M_Word xlength;

	public M_DiscreteLogGroup dlg;


	public M_KeyType_GenParams_DHPrivate()
	{
	}

	public M_KeyType_GenParams_DHPrivate(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		flags = uctx.pullWord();
		// The allowed mask is 1 | 2 = 3: flags 2 passes with no group following, while flags 4
		// gives 4 & ~3 = 4 and is rejected.
		if (flags < 0 || (flags & ~(flags_dlg | flags_SafePrimes)) != 0)
			throw (new MarshallTypeError("Field flags of M_KeyType_GenParams_DHPrivate contains unrecognized flags"));
		plength = new M_Word(uctx);
		xlength = new M_Word(uctx);
		if ((flags & (flags_dlg)) != 0)
			dlg = new M_DiscreteLogGroup(uctx);
	}

	/**
	 * Passing flags_dlg here requires a group given through set_dlg, because marshall calls
	 * dlg.marshall whenever that bit is set.
	 */
	public M_KeyType_GenParams_DHPrivate(long flags, long plength, long xlength)
	{
		this();
		this.flags = flags;
		this.plength = new M_Word(plength);
		this.xlength = new M_Word(xlength);
	}

	/**
	 * Only flags_dlg changes: flags 2 with a non-null group becomes 3, and a later null brings it
	 * back to 2.
	 */
	public M_KeyType_GenParams_DHPrivate set_dlg(M_DiscreteLogGroup newValue)
	{
		dlg = newValue;
		if (newValue == null)
			flags &= ~(flags_dlg);
		else
			flags |= (flags_dlg);
		return this;	// to allow chaining
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		// Only -1 (direct call) or tag 6 is accepted.
		if (__last_tag != -1 && __last_tag != 6)
			throw new MarshallTypeError("While marshaling variadic field M_KeyType_GenParams_DHPrivate, tag not legal value (got " + __last_tag + ")");

		if (flags < 0 || (flags & ~(flags_dlg | flags_SafePrimes)) != 0)
			throw (new MarshallTypeError("Field flags of M_KeyType_GenParams_DHPrivate contains unrecognized flags"));
		mctx.stuffWord(flags);

		if (plength == null) M_Word.marshallNull(mctx);
		else plength.marshall(mctx);

		if (xlength == null) M_Word.marshallNull(mctx);
		else xlength.marshall(mctx);
		// dlg goes last and only under its bit, matching the read order.
		if ((flags & (flags_dlg)) != 0)
			dlg.marshall(mctx);

	}

	public void printout(PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		if ((flags & (flags_dlg)) != 0)
			pctx.print("dlg ");
		// Bits are named before the raw value, so flags 3 prints "dlg SafePrimes 3".
		if ((flags & (flags_SafePrimes)) != 0)
			pctx.print("SafePrimes ");
		pctx.print(flags);
		pctx.println("");
		pctx.pushIndent(".plength");
		if (plength == null) M_Word.printoutNull(pctx);
		else plength.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".xlength");
		if (xlength == null) M_Word.printoutNull(pctx);
		else xlength.printout(pctx);
		pctx.popIndent();
		if ((flags & (flags_dlg)) != 0) {
			pctx.pushIndent(".dlg");
			dlg.printout(pctx);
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
