/*
 * Holds one variant of a message body: a flags word and a byte block, read from an
 * UnmarshallContext and written to a MarshallContext in the same order, flags then data. The flags
 * rule is enforced both when reading and when writing, so a value that would be rejected on the
 * way in also cannot be sent. The two-argument marshall lets an enclosing tagged type pass its tag
 * for checking, and the one-argument form passes -1 to skip that check.
 */
package com.solrilor.nfast.marshall;

//----------------------------
//--- ImpathMsgType_Body_UserData
//----------------------------

public class M_ImpathMsgType_Body_UserData extends M_ImpathMsgType_Body implements Marshallable
{
	//////////////////////////////
	////////// Members ///////////
	//////////////////////////////

	public long flags;
	public M_ByteBlock data;

	//////////////////////////////
	//////// Constructors ////////
	//////////////////////////////

	public M_ImpathMsgType_Body_UserData (
		)
	{
	}

	//////////////////////////////
	//////////// Pull ////////////
	//////////////////////////////

	public M_ImpathMsgType_Body_UserData (
		UnmarshallContext uctx
		)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		flags = uctx.pullWord ();
		// The mask ~(0xFFFF << 16) keeps every bit outside 16 to 31, so only flags within bits 16
		// to 31 pass: 0x10000 is accepted, while 0x1 or a negative value throws.
		if ( flags<0 || (flags&(~((long)65535L << 16))) != 0 )
		{
			throw new MarshallTypeError ("Field flags of M_ImpathMsgType_Body_UserData contains unrecognized flags");
		}
		// Data is read only after the flags word, matching the order marshall writes them in.
		data = new M_ByteBlock (uctx);
	}

	//////////////////////////////
	//////////// Make ////////////
	//////////////////////////////

	public M_ImpathMsgType_Body_UserData (
		long flags,
		M_ByteBlock data
		)
	{
		this ();
		this.flags = flags;
		this.data = data;
	}

	//////////////////////////////
	//////////// Push ////////////
	//////////////////////////////

	public void marshall (
		MarshallContext mctx
		)
		throws MarshallTypeError
	{
		marshall (mctx, -1);
	}

	public void marshall (
		MarshallContext mctx,
		int __last_tag
		)
		throws MarshallTypeError
	{
		// Only -1 (no enclosing tag) or 1 is accepted; any other tag throws before anything is
		// written.
		if ( __last_tag!=-1 && __last_tag!=1 )
		{
			throw new MarshallTypeError ("While marshaling variadic field M_ImpathMsgType_Body_UserData, tag not legal value (got " + __last_tag + ")");
		}
		if ( flags<0 || (flags&(~((long)65535L << 16))) != 0 )
		{
			throw new MarshallTypeError ("Field flags of M_ImpathMsgType_Body_UserData contains unrecognized flags");
		}
		mctx.stuffWord (flags);
		// A null data field is not rejected here; it is handed to M_ByteBlock.marshallNull
		// instead.
		if ( null == data )
		{
			M_ByteBlock.marshallNull (mctx);
		}
		else
		{
			data.marshall (mctx);
		}
	}

	//////////////////////////////
	///////////// Print //////////
	//////////////////////////////

	public void printout (
		PrintoutContext pctx
		)
	{
		pctx.print (".flags= ");
		pctx.print (flags);
		pctx.println ("");
		pctx.pushIndent (".data");
		if ( null == data )
		{
			M_ByteBlock.printoutNull (pctx);
		}
		else
		{
			data.printout (pctx);
		}
		pctx.popIndent ();
	}

	////////////////////////////////
	//////// java.lang.Object //////
	////////////////////////////////

	public boolean equals (
		Object obj
		)
	{
		return MarshallContext.equals (this, obj);
	}

	public int hashCode (
		)
	{
		return MarshallContext.hashCode (this);
	}

	public Object clone (
		)
	{
		return MarshallContext.clone (this);
	}

	public static void marshallNull (MarshallContext m) throws MarshallTypeError
	{
		throw new NullPointerException ();
	}

	public static void printoutNull (PrintoutContext p)
	{
		throw new NullPointerException ();
	}
}
