/*
 * Holds a tagged hash: a mech word that selects one of the three M_KeyHashMech hash kinds, and
 * data holding the matching M_KeyHashMech_KeyHashData subclass. Unmarshalling reads the tag, then
 * lets the tag choose which variant constructor reads the rest. marshall writes the tag and hands
 * it to data, which rejects a tag that is not its own.
 */
package com.solrilor.nfast.marshall;

public class M_KeyHashEx
	implements Marshallable
{
	/* ctors */
	
	public M_KeyHashEx() {}
	
	public M_KeyHashEx(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		mech = uctx.pullWord();
		// The bound 96 equals M_KeyHashMech.LIMIT, so the int cast below cannot overflow. A value
		// in range that is not one of the three hash tags, such as 50, still reaches the default
		// branch and throws.
		if (mech < 0 || mech >= 96) 
		{
			throw new MarshallTypeError ("Field mech of M_KeyHashEx must be >= 0 and < 96");
		}
		
		switch ((int) mech) 
		{
		case M_KeyHashMech.SHA512Hash:
		{
			data = new M_KeyHashMech_KeyHashData_SHA512Hash (uctx);
			break;
		}
		case M_KeyHashMech.SHA256Hash:
		{
			data = new M_KeyHashMech_KeyHashData_SHA256Hash (uctx);
			break;
		}
		case M_KeyHashMech.SHA1Hash:
		{
			data = new M_KeyHashMech_KeyHashData_SHA1Hash (uctx);
			break;
		}
		default:
		{
			throw new MarshallTypeError ("Unrecognised tag " + mech + " while unmarshaling variadic type");
		}
		}
	}
	
	public M_KeyHashEx(long  mech , M_KeyHashMech_KeyHashData  data ) 
	{
		this ();
		this.mech =mech ;
		this.data =data ;
	}
	

	public void marshall(MarshallContext mctx) throws MarshallTypeError 
	{
		if (mech < 0 || mech >= 96) 
		{
			throw new MarshallTypeError ("Field mech of M_KeyHashEx must be >= 0 and < 96");
		}
		mctx.stuffWord(mech );
		if (null == data) 
		{
			throw new MarshallTypeError ("Field data of M_KeyHashEx must not be null for the variadic type tag " + mech); 
		}
		// Passing mech lets the variant check it. For example, a SHA256Hash data object given tag
		// 44 throws MarshallTypeError.
		data .marshall(mctx, (int) mech);
	}

	public void printout(PrintoutContext pctx) 
	{
		pctx.println(".mech= " + M_KeyHashMech.toString(mech) + " " + mech);
		pctx.pushIndent(".data");
		
		// A tag with no matching case prints nothing inside the .data section.
		switch ((int) mech) 
		{
		case M_KeyHashMech.SHA512Hash:
		{
			pctx.pushIndent(".sha512hash");
			data.printout(pctx);
			pctx.popIndent();
			break;
		}
		case M_KeyHashMech.SHA256Hash:
		{
			pctx.pushIndent(".sha256hash");
			data.printout(pctx);
			pctx.popIndent();
			break;
		}
		case M_KeyHashMech.SHA1Hash:
		{
			pctx.pushIndent(".sha1hash");
			data.printout(pctx);
			pctx.popIndent();
			break;
		}
		}
		pctx.popIndent();
	}


	public static void marshallNull(MarshallContext mctx)
	throws MarshallTypeError
	{
		throw new NullPointerException();
	}


	public static void printoutNull(PrintoutContext pctx)
	{
		throw new NullPointerException();
	}
	
	public boolean equals(Object o)
	{
		return MarshallContext.equals(this, o);
	}
	
	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}
	
	public Object clone()
	{
		return MarshallContext.clone(this);
	}
	
	/* fields */
	
	public long 	mech;
	public M_KeyHashMech_KeyHashData 	data;
	
}
