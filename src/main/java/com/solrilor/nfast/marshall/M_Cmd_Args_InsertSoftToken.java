/*
 * Holds the arguments of a soft-token insert request: a flags word, a physical token and a data
 * block, read and written in that order. token is required when marshalling, and a null one raises
 * MarshallTypeError after the flags have already been written. A null data block goes to
 * M_ByteBlock.marshallNull. printout renders each field under its own indent.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_InsertSoftToken extends M_Cmd_Args implements Marshallable
{
	public long flags;
	public M_PhysToken token;
	public M_ByteBlock data;

	public M_Cmd_Args_InsertSoftToken (UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.flags = uctx.pullWord ();
		// The two tests are the same as elsewhere, in reversed order, and either one failing
		// rejects the word; 0x00030000 passes and 0x10 fails.
		if ((this.flags & ~0xffff0000L) != 0 || this.flags < 0)
			throw new MarshallTypeError ("Field flags of M_Cmd_Args_InsertSoftToken contains unrecognized flags");
		this.token = new M_PhysToken (uctx);
		this.data = new M_ByteBlock (uctx);
	}

	public M_Cmd_Args_InsertSoftToken (long flags, M_PhysToken token, M_ByteBlock data)
	{
		this();
		this.flags = flags;
		this.token = token;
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
		// -1 means no tag; otherwise only 58 is accepted.
		if (__last_tag != -1 && __last_tag != 58)
			throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_InsertSoftToken, tag not legal value (got " +
					__last_tag + ")");

		if ((this.flags & ~0xffff0000L) != 0 || this.flags < 0)
			throw new MarshallTypeError ("Field flags of M_Cmd_Args_InsertSoftToken contains unrecognized flags");
		mctx.stuffWord (this.flags);

		if (null == this.token)
			throw new MarshallTypeError ("Field token of M_Cmd_Args_InsertSoftToken must not be null");
		this.token.marshall(mctx);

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

		pctx.pushIndent(".token");
		this.token.printout(pctx);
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

	public M_Cmd_Args_InsertSoftToken ()
	{
	}

	/**
	 * Always throws NullPointerException, so a null of this type cannot be marshalled through this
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
