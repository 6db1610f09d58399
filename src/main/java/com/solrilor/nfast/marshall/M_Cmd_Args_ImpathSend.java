/*
 * Holds the arguments of an impath send request: a flags word, an impath identifier and a block of
 * data. The unmarshalling constructor reads them in that order. marshall checks the tag and the
 * flags and then writes them in the same order, so the two stay compatible. printout renders each
 * field under its own indent, and equals, hashCode and clone are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ImpathSend extends M_Cmd_Args implements Marshallable
{
	public long flags;
	public M_ImpathID imp;
	public M_ByteBlock data;

	public M_Cmd_Args_ImpathSend (UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.flags = uctx.pullWord ();
		// The word must be non-negative and use only bits 16 to 31; 0x00010000 is valid and 0x1 is
		// not.
		if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0)
			throw new MarshallTypeError ("Field flags of M_Cmd_Args_ImpathSend contains unrecognized flags");
		this.imp = new M_ImpathID (uctx);
		this.data = new M_ByteBlock (uctx);
	}

	public M_Cmd_Args_ImpathSend (long flags, M_ImpathID imp, M_ByteBlock data)
	{
		this();
		this.flags = flags;
		this.imp = imp;
		this.data = data;
	}

	public void marshall (MarshallContext mctx)
			throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public void marshall (MarshallContext mctx, int __last_tag)
			throws MarshallTypeError
	{
		// -1 means no tag was given; the only other accepted value is 110.
		if (__last_tag != -1 && __last_tag != 110)
			throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_ImpathSend, tag not legal value (got " + __last_tag +
					")");

		if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0)
			throw new MarshallTypeError ("Field flags of M_Cmd_Args_ImpathSend contains unrecognized flags");
		mctx.stuffWord (this.flags);

		// A null imp or data is passed to that field type's marshallNull instead of being
		// dereferenced.
		if (this.imp == null)
			M_ImpathID.marshallNull (mctx);
		else
			this.imp.marshall(mctx);

		if (this.data == null)
			M_ByteBlock.marshallNull (mctx);
		else
			this.data.marshall(mctx);
	}

	public void printout (PrintoutContext pctx)
	{
		pctx.print(".flags= ");

		pctx.print(this.flags);
		pctx.println("");

		pctx.pushIndent(".imp");
		if (this.imp == null)
			M_ImpathID.printoutNull (pctx);
		else
			this.imp.printout(pctx);
		pctx.popIndent();

		pctx.pushIndent(".data");
		if (this.data == null)
			M_ByteBlock.printoutNull (pctx);
		else
			this.data.printout(pctx);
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

	public M_Cmd_Args_ImpathSend ()
	{
	}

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
