/*
 * Represents a tagged warrant, where a type word selects which M_ImpathWarrantType_Data subclass
 * follows it. Reading pulls and range-checks the tag, then builds the matching variant. Writing
 * checks the tag, writes it, and passes it to the variant's marshall so the variant can confirm it
 * matches. printout uses the same tag to label the nested data.
 */
package com.solrilor.nfast.marshall;

//----------------------------
//--- ImpathWarrant
//----------------------------

public class M_ImpathWarrant implements Marshallable
{
	//////////////////////////////
	////////// Members ///////////
	//////////////////////////////

	public long type;
	public M_ImpathWarrantType_Data warrant;

	//////////////////////////////
	//////// Constructors ////////
	//////////////////////////////

	public M_ImpathWarrant (
		)
	{
	}

	//////////////////////////////
	//////////// Pull ////////////
	//////////////////////////////

	public M_ImpathWarrant (
		UnmarshallContext uctx
		)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		type = uctx.pullWord ();
		// M_ImpathWarrantType.LIMIT is 2, so tags 0 and 1 pass this range check.
		if ( !(type>=0 && type<M_ImpathWarrantType.LIMIT ))
		{
			throw new MarshallTypeError ("Field type of M_ImpathWarrant must be >= 0 and < " + M_ImpathWarrantType.LIMIT);
		}
		// Only KLF2 (1) has a variant; tag 0 passes the range check but still throws here.
		switch ( (int) type )
		{
		case M_ImpathWarrantType.KLF2:
			warrant = new M_ImpathWarrantType_Data_KLF2 (uctx);
			break;
		default:
			throw new MarshallTypeError ("Unrecognised tag " + type + " while unmarshaling variadic type");
		}
	}

	//////////////////////////////
	//////////// Make ////////////
	//////////////////////////////

	public M_ImpathWarrant (
		long type,
		M_ImpathWarrantType_Data warrant
		)
	{
		this ();
		this.type = type;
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
		if ( !(type>=0 && type<M_ImpathWarrantType.LIMIT ))
		{
			throw new MarshallTypeError ("Field type of M_ImpathWarrant must be >= 0 and < " + M_ImpathWarrantType.LIMIT);
		}
		mctx.stuffWord (type);
		// The tag word has already been written to the context at this point, so a null warrant
		// throws after partial output.
		if ( null == warrant )
		{
			throw new MarshallTypeError ("Field warrant of M_ImpathWarrant must not be null for the variadic type tag " + type);
		}
		// The KLF2 variant accepts only tag 1 or -1, so type 0 paired with a KLF2 warrant throws
		// there.
		warrant.marshall (mctx, (int) type);
	}

	//////////////////////////////
	///////////// Print //////////
	//////////////////////////////

	public void printout (
		PrintoutContext pctx
		)
	{
		pctx.println (".type= " + M_ImpathWarrantType.toString (type) + " " + type);
		pctx.pushIndent (".warrant");
		// Tags other than KLF2 print nothing beneath .warrant, though the indent is still pushed
		// and popped.
		switch ( (int) type )
		{
		case M_ImpathWarrantType.KLF2:
			pctx.pushIndent (".klf2");
			warrant.printout (pctx);
			pctx.popIndent ();
			break;
		default:
			break;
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
