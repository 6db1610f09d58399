/*
 * Holds the body of a ModuleRestored message, which is a single flags word. M_DSMsg creates it
 * from the stream for type 18 and calls marshall with that type, which is checked before the word
 * is written.
 */
package com.solrilor.nfast.marshall;

public class M_DSMsgType_Body_ModuleRestored extends M_DSMsgType_Body implements Marshallable
{
	public long flags;

	public M_DSMsgType_Body_ModuleRestored () { }

	public M_DSMsgType_Body_ModuleRestored (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.flags = uctx.pullWord();
		// Uses the same mask as marshall: only bits 16 to 31 are allowed, so 0x30000 is accepted
		// and 0x8000 is rejected.
		if (!(this.flags >= 0 && (this.flags & ~4294901760L) == 0))
			throw new MarshallTypeError ("Field flags of M_DSMsgType_Body_ModuleRestored contains unrecognized flags");
	}

	/**
	 * No check at construction; an invalid value is caught only when marshall runs.
	 */
	public M_DSMsgType_Body_ModuleRestored (long flags)
	{
		this ();
		this.flags = flags;
	}

	public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		// Rejects every tag except 18, the matching M_DSMsg type, and -1.
		if (! (__last_tag == -1 || __last_tag == 18))
			throw new MarshallTypeError ("While marshaling variadic field M_DSMsgType_Body_ModuleRestored, tag not legal value (got " + __last_tag + ")");
		if (!(this.flags >= 0 && (this.flags & ~4294901760L) == 0))
			throw new MarshallTypeError ("Field flags of M_DSMsgType_Body_ModuleRestored contains unrecognized flags");
		mctx.stuffWord(this.flags);
	}

	/* A tag of -1 skips the variadic tag check. */
	public void marshall (MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	/**
	 * Prints only the raw number, with no flag names.
	 */
	public void printout (PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		pctx.print(this.flags);
		pctx.println("");
	}

	public boolean equals (Object obj)
	{
		return MarshallContext.equals (this, obj);
	}

	public int hashCode ()
	{
		return MarshallContext.hashCode (this);
	}

	public Object clone ()
	{
		return MarshallContext.clone (this);
	}

    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
}
