/*
 * Holds the arguments of an impath key-exchange finish request, in which two fields are optional
 * and bits of the flags word signal their presence. The unmarshalling constructor reads flags
 * first: bit 0 decides whether an address follows the impath identifier, and bit 1 decides whether
 * warrants follow the byte block. marshall writes the same layout, so flags and the optional
 * fields must agree before writing. The set_ methods keep that agreement by updating the bit
 * together with the field, and printout follows the same conditional layout.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ImpathKXFinish extends M_Cmd_Args implements Marshallable
{

	public long flags;
	public M_ImpathID imp;
	public M_NetworkAddress addr;
	public M_KeyID [] keys;
	public M_ByteBlock kx;
	public M_wrap_vec_ImpathWarrant warrants;

	/**
	 * Bit masks tested against flags: flags_addr is bit 0 and flags_warrants is bit 1.
	 */
	static public final int flags_addr = (1 << 0);
	static public final int flags_warrants = (1 << 1);

	public M_Cmd_Args_ImpathKXFinish (UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.flags = uctx.pullWord ();
		// Only the two low bits may be set, so valid values are 0 to 3; 4 is rejected.
		if (this.flags < 0 || (this.flags & ~0x00000003L) != 0)
			throw new MarshallTypeError ("Field flags of M_Cmd_Args_ImpathKXFinish contains unrecognized flags");
		this.imp = new M_ImpathID (uctx);

		if ((this.flags & 1) != 0)
			this.addr  = new M_NetworkAddress (uctx);

		// Keys are length-prefixed: one word gives the count, then that many key identifiers
		// follow.
		int __l = (int) uctx.pullWord();
		this.keys = new M_KeyID [__l];
		for (int __i = 0; __i < __l; __i++)
			this.keys[__i] = new M_KeyID (uctx);
		this.kx = new M_ByteBlock (uctx);

		if ((this.flags & 2) != 0)
			this.warrants  = new M_wrap_vec_ImpathWarrant (uctx);
	}

	/**
	 * Leaves addr and warrants null; attach them with set_addr and set_warrants so that the flag
	 * bits follow.
	 */
	public M_Cmd_Args_ImpathKXFinish (long flags, M_ImpathID imp, M_KeyID [] keys, M_ByteBlock kx)
	{
		this();
		this.flags = flags;
		this.imp = imp;
		this.keys = keys;
		this.kx = kx;
	}

	/**
	 * Sets or clears bit 0 of flags to match whether newValue is null, and returns this so that
	 * calls can be chained.
	 */
	public M_Cmd_Args_ImpathKXFinish set_addr(M_NetworkAddress newValue)
	{
		this.addr = newValue;
		if (newValue == null)
			flags &= ~flags_addr;
		else
			flags |= flags_addr;
		return this;
	}

	public M_Cmd_Args_ImpathKXFinish set_warrants(M_wrap_vec_ImpathWarrant newValue)
	{
		this.warrants = newValue;
		if (newValue == null)
			flags &= ~flags_warrants;
		else
			flags |= flags_warrants;
		return this;
	}

	public void marshall (MarshallContext mctx)
			throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public void marshall (MarshallContext mctx, int __last_tag)
			throws MarshallTypeError
	{
		if (__last_tag != -1 && __last_tag != 108)
			throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_ImpathKXFinish, tag not legal value (got " +
					__last_tag + ")");

		if (this.flags < 0 || (this.flags & ~0x00000003L) != 0)
			throw new MarshallTypeError ("Field flags of M_Cmd_Args_ImpathKXFinish contains unrecognized flags");
		mctx.stuffWord (this.flags);

		if (this.imp == null)
			M_ImpathID.marshallNull (mctx);
		else
			this.imp.marshall(mctx);

		if ((this.flags & 1) != 0)
			this.addr.marshall(mctx);

		// A null keys array is written as a count of 0, which reads back as an empty array rather
		// than null.
		int __l = this.keys == null ? 0 : this.keys.length;
		mctx.stuffWord(__l);
		for (int __i = 0; __i < __l; __i++)
		{
			if (null == this.keys[__i])
				throw new MarshallTypeError ("Member " + __i + " of field keys of M_Cmd_Args_ImpathKXFinish must not be null");
			this.keys[__i].marshall(mctx);
		}

		if (this.kx == null)
			M_ByteBlock.marshallNull (mctx);
		else
			this.kx.marshall(mctx);

		if ((this.flags & 2) != 0)
			this.warrants.marshall(mctx);

	}

	public void printout (PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		// The names of set bits are printed before the number, so flags 3 prints "addr warrants
		// 3".
		if ((this.flags & 1) != 0) pctx.print ("addr ");
		if ((this.flags & 2) != 0) pctx.print ("warrants ");
		pctx.print(this.flags);
		pctx.println("");

		pctx.pushIndent(".imp");
		if (this.imp == null)
			M_ImpathID.printoutNull (pctx);
		else
			this.imp.printout(pctx);
		pctx.popIndent();

		if ((this.flags & 1) != 0)
		{

			pctx.pushIndent(".addr");
			this.addr.printout(pctx);
			pctx.popIndent();
		}

		int __l = this.keys == null ? 0 : this.keys.length;
		pctx.println (".n_keys= " + __l);
		for (int __i = 0; __i < __l; __i++)
		{
			pctx.pushIndent(".keys[" + __i + "]");
			this.keys[__i].printout(pctx);
			pctx.popIndent();
		}

		pctx.pushIndent(".kx");
		if (this.kx == null)
			M_ByteBlock.printoutNull (pctx);
		else
			this.kx.printout(pctx);
		pctx.popIndent();

		if ((this.flags & 2) != 0)
		{

			pctx.pushIndent(".warrants");
			this.warrants.printout(pctx);
			pctx.popIndent();
		}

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

	public M_Cmd_Args_ImpathKXFinish ()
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
