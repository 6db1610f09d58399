/*
 * Holds flags, a bit length and seven M_Bignum values named e, xp1, xp2, xp, xq1, xq2 and xq. The
 * fields travel in exactly that order in both the unmarshall constructor and marshall, so adding
 * or reordering one needs both changed. Only flags is validated, with the same mask check on read
 * and write. The big numbers are handed whole to M_Bignum, and null ones go through
 * M_Bignum.marshallNull.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_GenerateRSAB36 extends M_DeriveMech_DKParams implements Marshallable {
	public long flags;
	public M_Word lenbits;
	public M_Bignum e;
	public M_Bignum xp1;
	public M_Bignum xp2;
	public M_Bignum xp;
	public M_Bignum xq1;
	public M_Bignum xq2;
	public M_Bignum xq;

	public M_DeriveMech_DKParams_GenerateRSAB36 () {}

	public M_DeriveMech_DKParams_GenerateRSAB36 (UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError {
		flags = uctx.pullWord();
		// Accepts only flags confined to the top 16 bits of a 32-bit word: 0xffff0000 passes,
		// while 0x8000 or any negative value throws MarshallTypeError.
		if (! ( (flags >= 0L)
				&& !(((flags & ~0xffff0000L) != 0L))  ) )
			throw new MarshallTypeError
				("Field flags of M_DeriveMech_DKParams_GenerateRSAB36 contains unrecognized flags");
		lenbits = new M_Word(uctx);
		e = new M_Bignum(uctx);
		xp1 = new M_Bignum(uctx);
		xp2 = new M_Bignum(uctx);
		xp = new M_Bignum(uctx);
		xq1 = new M_Bignum(uctx);
		xq2 = new M_Bignum(uctx);
		xq = new M_Bignum(uctx);
	}

	/**
	 * Only lenbits is converted, into a new M_Word. The seven M_Bignum arguments are stored as the
	 * same references, so later changes to those objects show in this one.
	 */
	public M_DeriveMech_DKParams_GenerateRSAB36 (long flags, long lenbits, M_Bignum e, M_Bignum xp1, M_Bignum xp2, M_Bignum xp, M_Bignum xq1, M_Bignum xq2, M_Bignum xq) {
		this();
		this.flags = flags;
		this.lenbits = new M_Word(lenbits);
		this.e = e;
		this.xp1 = xp1;
		this.xp2 = xp2;
		this.xp = xp;
		this.xq1 = xq1;
		this.xq2 = xq2;
		this.xq = xq;
	}

	@Override
	public void marshall (MarshallContext mctx) throws MarshallTypeError {
		marshall (mctx, -1);
	}

	/* __last_tag is -1 when marshalled directly, otherwise the variadic tag (59) */
	@Override
	public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// Rejects any tag except -1 and 59 before flags are checked or written.
		if (!(__last_tag == -1 || __last_tag == 59))
			throw new MarshallTypeError
				("While marshaling variadic field M_DeriveMech_DKParams_GenerateRSAB36, tag not legal value (got "
				+ __last_tag + ")");
		if (! ( (flags >= 0L)
				&& !(((flags & ~0xffff0000L) != 0L))  ) )
			throw new MarshallTypeError
				("Field flags of M_DeriveMech_DKParams_GenerateRSAB36 contains unrecognized flags");
		mctx.stuffWord(flags);
		if (lenbits == null)
			M_Word.marshallNull(mctx);
		else
			lenbits.marshall(mctx);
		// Each M_Bignum field is handled the same way, in the fixed order e, xp1, xp2, xp, xq1,
		// xq2, xq: a null goes to M_Bignum.marshallNull, otherwise the value marshals itself.
		if (e == null)
			M_Bignum.marshallNull(mctx);
		else
			e.marshall(mctx);
		if (xp1 == null)
			M_Bignum.marshallNull(mctx);
		else
			xp1.marshall(mctx);
		if (xp2 == null)
			M_Bignum.marshallNull(mctx);
		else
			xp2.marshall(mctx);
		if (xp == null)
			M_Bignum.marshallNull(mctx);
		else
			xp.marshall(mctx);
		if (xq1 == null)
			M_Bignum.marshallNull(mctx);
		else
			xq1.marshall(mctx);
		if (xq2 == null)
			M_Bignum.marshallNull(mctx);
		else
			xq2.marshall(mctx);
		if (xq == null)
			M_Bignum.marshallNull(mctx);
		else
			xq.marshall(mctx);
	}

	@Override
	public void printout (PrintoutContext pctx) {
		// Flags are printed as a raw number, while every other field is printed inside a
		// pushIndent/popIndent pair labelled with its name.
		pctx.print(".flags= ");
		pctx.print(flags);
		pctx.println("");
		pctx.pushIndent(".lenbits");
		if (lenbits == null)
			M_Word.printoutNull(pctx);
		else
			lenbits.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".e");
		if (e == null)
			M_Bignum.printoutNull(pctx);
		else
			e.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".xp1");
		if (xp1 == null)
			M_Bignum.printoutNull(pctx);
		else
			xp1.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".xp2");
		if (xp2 == null)
			M_Bignum.printoutNull(pctx);
		else
			xp2.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".xp");
		if (xp == null)
			M_Bignum.printoutNull(pctx);
		else
			xp.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".xq1");
		if (xq1 == null)
			M_Bignum.printoutNull(pctx);
		else
			xq1.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".xq2");
		if (xq2 == null)
			M_Bignum.printoutNull(pctx);
		else
			xq2.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".xq");
		if (xq == null)
			M_Bignum.printoutNull(pctx);
		else
			xq.printout(pctx);
		pctx.popIndent();
	}

	@Override
	public boolean equals (Object obj) {
		return MarshallContext.equals(this, obj);
	}

	@Override
	public int hashCode () {
		return MarshallContext.hashCode(this);
	}

	@Override
	public Object clone () {
		return MarshallContext.clone(this);
	}

	public static void marshallNull (MarshallContext m) throws MarshallTypeError {
		throw new NullPointerException();
	}

	public static void printoutNull (PrintoutContext p) {
		throw new NullPointerException();
	}
}
