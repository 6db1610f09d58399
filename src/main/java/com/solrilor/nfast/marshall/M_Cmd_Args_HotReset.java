/*
 * Holds the arguments of a hot-reset request, a flags word followed by a module identifier. The
 * unmarshalling constructor reads them and marshall writes them in that fixed order. The same flag
 * check guards both reading and writing, and printout emits the fields as indented text.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_HotReset extends M_Cmd_Args implements Marshallable
{
	public long flags;
	public M_ModuleID module;

	public M_Cmd_Args_HotReset (UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.flags = uctx.pullWord ();
		// Accepted flags are non-negative, with bits set only in positions 16 to 31; 0x00020000
		// passes and 0x8 fails.
		if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0)
			throw new MarshallTypeError ("Field flags of M_Cmd_Args_HotReset contains unrecognized flags");
		this.module = new M_ModuleID (uctx);
	}

	public M_Cmd_Args_HotReset (long flags, M_ModuleID module)
	{
		this();
		this.flags = flags;
		this.module = module;
	}

	public void marshall (MarshallContext mctx)
			throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public void marshall (MarshallContext mctx, int __last_tag)
			throws MarshallTypeError
	{
		// -1 stands for no tag; otherwise only 240 is accepted.
		if (__last_tag != -1 && __last_tag != 240)
			throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_HotReset, tag not legal value (got " + __last_tag +
					")");

		if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0)
			throw new MarshallTypeError ("Field flags of M_Cmd_Args_HotReset contains unrecognized flags");
		mctx.stuffWord (this.flags);

		// A null module is handed to M_ModuleID.marshallNull rather than dereferenced, and
		// printout does the same with printoutNull.
		if (this.module == null)
			M_ModuleID.marshallNull (mctx);
		else
			this.module.marshall(mctx);
	}

	public void printout (PrintoutContext pctx)
	{
		pctx.print(".flags= ");

		pctx.print(this.flags);
		pctx.println("");

		pctx.pushIndent(".module");
		if (this.module == null)
			M_ModuleID.printoutNull (pctx);
		else
			this.module.printout(pctx);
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

	public M_Cmd_Args_HotReset ()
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
