/*
 * Carries the arguments of a hash request: a flags word, a mechanism number and a plaintext. The
 * unmarshalling constructor reads them from an UnmarshallContext in that order, and marshall
 * writes them to a MarshallContext in the same order. Both directions apply the same range checks,
 * so a value that could not have been read is also refused when written. Equality, hashing and
 * cloning are delegated to MarshallContext, and printout renders the fields as indented text.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_Hash extends M_Cmd_Args implements Marshallable
{
	public long flags;
	public long mech;
	public M_PlainText plain;

	public M_Cmd_Args_Hash (UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.flags = uctx.pullWord ();
		// The word must be non-negative and may set only bits 16 to 31; for example 0x00010000
		// passes, while 0x1 fails because bit 0 lies outside the mask.
		if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0)
			throw new MarshallTypeError ("Field flags of M_Cmd_Args_Hash contains unrecognized flags");
		this.mech = uctx.pullWord ();
		// Mechanism numbers run from 0 to 232 inclusive; 233 or more is rejected.
		if (this.mech < 0 || this.mech >= 233L)
			throw new MarshallTypeError ("Field mech of M_Cmd_Args_Hash must be >= 0 and < 233");
		this.plain = new M_PlainText (uctx);
	}

	public M_Cmd_Args_Hash (long flags, long mech, M_PlainText plain)
	{
		this();
		this.flags = flags;
		this.mech = mech;
		this.plain = plain;
	}

	public void marshall (MarshallContext mctx)
			throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public void marshall (MarshallContext mctx, int __last_tag)
			throws MarshallTypeError
	{
		// A tag of -1 means none was supplied; any other tag must be 69.
		if (__last_tag != -1 && __last_tag != 69)
			throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_Hash, tag not legal value (got " + __last_tag +
					")");

		if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0)
			throw new MarshallTypeError ("Field flags of M_Cmd_Args_Hash contains unrecognized flags");
		mctx.stuffWord (this.flags);

		if (this.mech < 0 || this.mech >= 233L)
			throw new MarshallTypeError ("Field mech of M_Cmd_Args_Hash must be >= 0 and < 233");
		mctx.stuffWord (this.mech);

		if (null == this.plain)
			throw new MarshallTypeError ("Field plain of M_Cmd_Args_Hash must not be null");
		this.plain.marshall(mctx);
	}

	public void printout (PrintoutContext pctx)
	{
		pctx.print(".flags= ");

		pctx.print(this.flags);
		pctx.println("");

		pctx.println(".mech= " + M_Mech.toString(this.mech) + " " + this.mech);

		pctx.pushIndent(".plain");
		this.plain.printout(pctx);
		pctx.popIndent();

	}

	public boolean equals (Object obj)
	{
		return MarshallContext.equals (this, obj);
	}

	public int hashCode ()
	{
		return MarshallContext.hashCode(this);
	}

	public Object clone ()
	{
		return MarshallContext.clone (this);
	}

	public M_Cmd_Args_Hash ()
	{
	}

	/**
	 * Always throws NullPointerException, so a null of this type cannot be written through this
	 * method.
	 */
	public static void marshallNull (MarshallContext m)
			throws MarshallTypeError
	{
		throw new NullPointerException ();
	}

	public static void printoutNull (PrintoutContext p)
	{
		throw new NullPointerException ();
	}

}
