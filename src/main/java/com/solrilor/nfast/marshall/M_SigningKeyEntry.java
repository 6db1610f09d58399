/*
 * Holds one signing-key record made of two checked words and two nested structures, and converts
 * it to and from a word stream. The context constructor pulls flags and mech, then builds hk and k
 * from the same context. marshall writes the fields back in that same order. Both directions apply
 * identical checks, so a record that reads successfully will also write. printout renders the
 * fields through a PrintoutContext, and equality, hashing and cloning are handed to
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_SigningKeyEntry implements Marshallable {
	public long flags;
	public long mech;
	public M_KeyHash hk;
	public M_KeyData k;


	/* Constants defined for this structure */
	public static final int flags_HashValid = 1;


	public M_SigningKeyEntry() {}

	public M_SigningKeyEntry(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		// Only bit 1 may be set. For example, 3 fails because 3 & ~1 is 2, while 0 and 1 pass.
		// Negative words are rejected before the mask test.
		flags = uctx.pullWord();
		/* check the flags field */
		if (flags < 0 || (flags & ~1) != 0)
			throw new MarshallTypeError("Field flags of M_SigningKeyEntry contains unrecognized flags");
		// mech must lie in 0 to 232 inclusive, and marshall enforces the same bound.
		mech = uctx.pullWord();
		/* check the mech field */
		if (mech < 0 || mech >= 233)
			throw new MarshallTypeError("Field mech of M_SigningKeyEntry must be >= 0 and < 233");
		hk = new M_KeyHash(uctx);
		k = new M_KeyData(uctx);
	}

	public M_SigningKeyEntry(
		long flags,
		long mech,
		M_KeyHash hk,
		M_KeyData k
	) {
		this();
		this.flags = flags;
		this.mech = mech;
		this.hk = hk;
		this.k = k;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		/* Check the flags field */
		if (flags < 0 || (flags & ~1) != 0)
			throw new MarshallTypeError("Field flags of M_SigningKeyEntry contains unrecognized flags");
		/* Marshall the flags field */
		mctx.stuffWord(flags);
		/* Check the mech field */
		if (mech < 0 || mech >= 233)
			throw new MarshallTypeError("Field mech of M_SigningKeyEntry must be >= 0 and < 233");
		/* Marshall the mech field */
		mctx.stuffWord(mech);
		// hk and k have no null encoding. A missing one aborts with MarshallTypeError after flags
		// and mech have already been stuffed into mctx.
		if (null == hk)
			throw new MarshallTypeError("Field hk of M_SigningKeyEntry must not be null");
		else
			hk.marshall(mctx);
		if (null == k)
			throw new MarshallTypeError("Field k of M_SigningKeyEntry must not be null");
		else
			k.marshall(mctx);
	}

	public void printout(PrintoutContext pctx) {
		pctx.print(".flags= ");
		// The HashValid label comes before the raw number, so flags 1 prints as "HashValid 1".
		if ((flags & 1) != 0) pctx.print("HashValid ");
		pctx.print(flags);
		pctx.println("");
		pctx.println(".mech= " + M_Mech.toString(mech) + " " + mech);
		pctx.pushIndent(".hk");
		hk.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".k");
		k.printout(pctx);
		pctx.popIndent();
	}

        /** Standard marshalling overridables */
        public boolean equals(Object obj)
        {
                return MarshallContext.equals(this, obj);
        }
        public int hashCode()
        {
                return MarshallContext.hashCode(this);
        }
        public Object clone()
        {
                return MarshallContext.clone(this);
        }

	/**
	 * This structure has no null form, so asking to marshall or print a null instance raises
	 * NullPointerException.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
