/*
 * Describes one statistic by an identifier and a set of flag bits, read and written as two words
 * in the order id then flags. The context constructor and marshall both check id against 0..1000
 * and flags against the unsigned 32-bit range, so validation is the same in each direction.
 * printout shows the id through M_StatID's name lookup and lists each known flag name before the
 * raw flags number.
 */
package com.solrilor.nfast.marshall;

public class M_StatInfo implements Marshallable {
	public long id;
	public long flags;


	/* Constants defined for this structure */
	public static final int flags_Counter = 1;
	public static final int flags_Fraction = 2;
	public static final int flags_Synchronous = 4;
	public static final int flags_Inexact = 8;
	public static final int flags_IPAddress = 16;
	public static final int flags_String = 32;


	public M_StatInfo() {}

	/**
	 * id must be 0 to 1000 inclusive. A value of 1001 or any negative throws MarshallTypeError
	 * before flags is read.
	 */
	public M_StatInfo(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		id = uctx.pullWord();
		/* check the id field */
		if (id < 0 || id >= 1001)
			throw new MarshallTypeError("Field id of M_StatInfo must be >= 0 and < 1001");
		// The mask ~4294967295L keeps only the bits above the low 32. Any value from 0 to
		// 4294967295 passes, including bits with no named constant such as 64.
		flags = uctx.pullWord();
		/* check the flags field */
		if (flags < 0 || (flags & ~4294967295L) != 0)
			throw new MarshallTypeError("Field flags of M_StatInfo contains unrecognized flags");
	}

	/**
	 * This constructor does no checking, so out-of-range values surface only when marshall runs.
	 */
	public M_StatInfo(
		long id,
		long flags
	) {
		this();
		this.id = id;
		this.flags = flags;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		/* Check the id field */
		if (id < 0 || id >= 1001)
			throw new MarshallTypeError("Field id of M_StatInfo must be >= 0 and < 1001");
		/* Marshall the id field */
		mctx.stuffWord(id);
		/* Check the flags field */
		if (flags < 0 || (flags & ~4294967295L) != 0)
			throw new MarshallTypeError("Field flags of M_StatInfo contains unrecognized flags");
		/* Marshall the flags field */
		mctx.stuffWord(flags);
	}

	public void printout(PrintoutContext pctx) {
		pctx.println(".id= " + M_StatID.toString(id) + " " + id);
		pctx.print(".flags= ");
		// Flags print in ascending bit order. For example, 5 prints "Counter Synchronous 5".
		if ((flags & 1) != 0) pctx.print("Counter ");
		if ((flags & 2) != 0) pctx.print("Fraction ");
		if ((flags & 4) != 0) pctx.print("Synchronous ");
		if ((flags & 8) != 0) pctx.print("Inexact ");
		if ((flags & 16) != 0) pctx.print("IPAddress ");
		if ((flags & 32) != 0) pctx.print("String ");
		pctx.print(flags);
		pctx.println("");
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

	public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
