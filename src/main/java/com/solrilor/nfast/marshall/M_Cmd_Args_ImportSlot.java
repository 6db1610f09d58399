/*
 * Holds the arguments of an import-slot request: flags, a destination and a source remote module,
 * a remote slot identifier and a certificate list, read and written in that order. Marshalling
 * refuses a null to, from or sendcert with MarshallTypeError, while a null rslot goes to
 * M_RemoteSlotID.marshallNull. printout follows the same field order.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ImportSlot extends M_Cmd_Args implements Marshallable
{
	public long flags;
	public M_RemoteModule to;
	public M_RemoteModule from;
	public M_RemoteSlotID rslot;
	public M_CertificateList sendcert;

	public M_Cmd_Args_ImportSlot (UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.flags = uctx.pullWord ();
		// The flags word must be non-negative, with bits set only in positions 16 to 31.
		if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0)
			throw new MarshallTypeError ("Field flags of M_Cmd_Args_ImportSlot contains unrecognized flags");
		this.to = new M_RemoteModule (uctx);
		this.from = new M_RemoteModule (uctx);
		this.rslot = new M_RemoteSlotID (uctx);
		this.sendcert = new M_CertificateList (uctx);
	}

	public M_Cmd_Args_ImportSlot (long flags, M_RemoteModule to, M_RemoteModule from, M_RemoteSlotID rslot, M_CertificateList sendcert)
	{
		this();
		this.flags = flags;
		this.to = to;
		this.from = from;
		this.rslot = rslot;
		this.sendcert = sendcert;
	}

	public void marshall (MarshallContext mctx)
			throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public void marshall (MarshallContext mctx, int __last_tag)
			throws MarshallTypeError
	{
		// Apart from -1, meaning no tag, only 0x77 is accepted.
		if (__last_tag != -1 && __last_tag != 0x77)
			throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_ImportSlot, tag not legal value (got " + __last_tag +
					")");

		if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0)
			throw new MarshallTypeError ("Field flags of M_Cmd_Args_ImportSlot contains unrecognized flags");
		mctx.stuffWord (this.flags);

		// Each required field is checked just before it is written, so earlier fields may already
		// be in mctx when the error is thrown; for example, a null from leaves flags and to
		// written.
		if (null == this.to)
			throw new MarshallTypeError ("Field to of M_Cmd_Args_ImportSlot must not be null");
		this.to.marshall(mctx);

		if (null == this.from)
			throw new MarshallTypeError ("Field from of M_Cmd_Args_ImportSlot must not be null");
		this.from.marshall(mctx);

		if (this.rslot == null)
			M_RemoteSlotID.marshallNull (mctx);
		else
			this.rslot.marshall(mctx);

		if (null == this.sendcert)
			throw new MarshallTypeError ("Field sendcert of M_Cmd_Args_ImportSlot must not be null");
		this.sendcert.marshall(mctx);
	}

	public void printout (PrintoutContext pctx)
	{
		pctx.print(".flags= ");

		pctx.print(this.flags);
		pctx.println("");

		pctx.pushIndent(".to");
		this.to.printout(pctx);
		pctx.popIndent();

		pctx.pushIndent(".from");
		this.from.printout(pctx);
		pctx.popIndent();

		pctx.pushIndent(".rslot");
		if (this.rslot == null)
			M_RemoteSlotID.printoutNull (pctx);
		else
			this.rslot.printout(pctx);
		pctx.popIndent();

		pctx.pushIndent(".sendcert");
		this.sendcert.printout(pctx);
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

	public M_Cmd_Args_ImportSlot ()
	{
	}

	/**
	 * Always throws NullPointerException, so a null of this type can never be marshalled through
	 * this method.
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
