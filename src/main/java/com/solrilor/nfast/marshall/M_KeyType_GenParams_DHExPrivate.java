/*
 * Holds generation parameters made of a flags word, two word-sized lengths and an optional
 * discrete-log group, and moves them to and from the marshalled form. The flags_dlg bit decides
 * whether dlg is present: the unmarshalling constructor reads it only when the bit is set, and
 * marshall and printout emit it only then. set_dlg keeps the bit and the field in step, while the
 * value constructor stores flags as given and leaves dlg unset.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_GenParams_DHExPrivate extends M_KeyType_GenParams implements Marshallable
{
	public long flags;

	/**
	 * This is the only recognised bit; any other set bit, or a negative value, is rejected on both
	 * read and write.
	 */
	public final static int flags_dlg  = (1 << 0);

	public M_Word plength;

	public M_Word qlength;

	public M_DHExDiscreteLogGroup dlg;


	public M_KeyType_GenParams_DHExPrivate()
	{
	}

	public M_KeyType_GenParams_DHExPrivate(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		flags = uctx.pullWord();
		// For example flags 1 passes, but flags 3 gives 3 & ~1 = 2, which is nonzero, so decoding
		// stops here.
		if (flags < 0 || (flags & ~(flags_dlg)) != 0)
			throw (new MarshallTypeError("Field flags of M_KeyType_GenParams_DHExPrivate contains unrecognized flags"));
		plength = new M_Word(uctx);
		qlength = new M_Word(uctx);
		if ((flags & (flags_dlg)) != 0)
			dlg = new M_DHExDiscreteLogGroup(uctx);
	}

	/**
	 * marshall calls dlg.marshall whenever flags_dlg is set, so passing that bit here requires a
	 * group given through set_dlg.
	 */
	public M_KeyType_GenParams_DHExPrivate(long flags, long plength, long qlength)
	{
		this();
		this.flags = flags;
		this.plength = new M_Word(plength);
		this.qlength = new M_Word(qlength);
	}

	/**
	 * A null value clears flags_dlg, so the group is then neither written nor printed; a non-null
	 * value sets the bit. Returns this.
	 */
	public M_KeyType_GenParams_DHExPrivate set_dlg(M_DHExDiscreteLogGroup newValue)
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
		if (__last_tag != -1 && __last_tag != 74)
			throw new MarshallTypeError("While marshaling variadic field M_KeyType_GenParams_DHExPrivate, tag not legal value (got " + __last_tag + ")");

		// Checked again on write because the public flags field can hold any value by this point.
		if (flags < 0 || (flags & ~(flags_dlg)) != 0)
			throw (new MarshallTypeError("Field flags of M_KeyType_GenParams_DHExPrivate contains unrecognized flags"));
		mctx.stuffWord(flags);

		if (plength == null) M_Word.marshallNull(mctx);
		else plength.marshall(mctx);

		if (qlength == null) M_Word.marshallNull(mctx);
		else qlength.marshall(mctx);
		// dlg goes last and only under the bit, matching where the unmarshalling constructor reads
		// it.
		if ((flags & (flags_dlg)) != 0)
			dlg.marshall(mctx);

	}

	public void printout(PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		// The set bit is printed by name before the raw number, e.g. "dlg 1".
		if ((flags & (flags_dlg)) != 0)
			pctx.print("dlg ");
		pctx.print(flags);
		pctx.println("");
		pctx.pushIndent(".plength");
		if (plength == null) M_Word.printoutNull(pctx);
		else plength.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".qlength");
		if (qlength == null) M_Word.printoutNull(pctx);
		else qlength.printout(pctx);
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
