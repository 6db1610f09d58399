/*
 * Holds the KLF2 warrant payload: a root M_KeyData followed by a warrant byte block, read and
 * written in that order. marshall checks the tag passed down from M_ImpathWarrant, requires a
 * non-null root, and leaves a null warrant to M_ByteBlock.marshallNull. printout follows the same
 * field order.
 */
package com.solrilor.nfast.marshall;

//----------------------------
//--- ImpathWarrantType_Data_KLF2
//----------------------------

public class M_ImpathWarrantType_Data_KLF2 extends M_ImpathWarrantType_Data implements Marshallable
{
	//////////////////////////////
	////////// Members ///////////
	//////////////////////////////

	public M_KeyData root;
	public M_ByteBlock warrant;

	//////////////////////////////
	//////// Constructors ////////
	//////////////////////////////

	public M_ImpathWarrantType_Data_KLF2 (
		)
	{
	}

	//////////////////////////////
	//////////// Pull ////////////
	//////////////////////////////

	public M_ImpathWarrantType_Data_KLF2 (
		UnmarshallContext uctx
		)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		// root must be read before warrant, to match the order in which marshall writes them.
		root = new M_KeyData (uctx);
		warrant = new M_ByteBlock (uctx);
	}

	//////////////////////////////
	//////////// Make ////////////
	//////////////////////////////

	public M_ImpathWarrantType_Data_KLF2 (
		M_KeyData root,
		M_ByteBlock warrant
		)
	{
		this ();
		this.root = root;
		this.warrant = warrant;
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
		// Accepts -1 (a direct call with no enclosing tag) or 1, the KLF2 tag; any other value
		// throws before anything is written.
		if ( __last_tag!=-1 && __last_tag!=1 )
		{
			throw new MarshallTypeError ("While marshaling variadic field M_ImpathWarrantType_Data_KLF2, tag not legal value (got " + __last_tag + ")");
		}
		// root is mandatory: a null root throws MarshallTypeError instead of being written.
		if ( null == root )
		{
			throw new MarshallTypeError ("Field root of M_ImpathWarrantType_Data_KLF2 must not be null");
		}
		root.marshall (mctx);
		if ( null == warrant )
		{
			M_ByteBlock.marshallNull (mctx);
		}
		else
		{
			warrant.marshall (mctx);
		}
	}

	//////////////////////////////
	///////////// Print //////////
	//////////////////////////////

	public void printout (
		PrintoutContext pctx
		)
	{
		pctx.pushIndent (".root");
		// root is printed without a null check, so a null root throws NullPointerException here.
		root.printout (pctx);
		pctx.popIndent ();
		pctx.pushIndent (".warrant");
		// A null warrant is handed to M_ByteBlock.printoutNull, mirroring marshall.
		if ( null == warrant )
		{
			M_ByteBlock.printoutNull (pctx);
		}
		else
		{
			warrant.printout (pctx);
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
