/*
 * Pairs an M_KeyHash with a mechanism number stored as a plain long word. Unmarshalling reads the
 * hash and then one word, and marshall writes them in the same order. The mech range is checked on
 * both paths because the two-argument constructor and the public field accept any long.
 */
package com.solrilor.nfast.marshall;

public class M_KeyHashAndMech
	implements Marshallable
{
	/* ctors */
	
	public M_KeyHashAndMech() {}
	
	public M_KeyHashAndMech(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		hash= new M_KeyHash(uctx);
		mech = uctx.pullWord();
		// Accepts 0 through 232. For example, 232 passes, while 233 or -1 throws MarshallTypeError
		// before the object is finished.
		if (mech < 0 || mech >= 233) 
		{
			throw new MarshallTypeError ("Field mech of M_KeyHashAndMech must be >= 0 and < 233");
		}
	}
	
	public M_KeyHashAndMech(M_KeyHash  hash , long  mech ) 
	{
		this ();
		this.hash =hash ;
		this.mech =mech ;
	}
	

	public void marshall(MarshallContext mctx) throws MarshallTypeError 
	{
		if (null == hash) 
		{
			throw new MarshallTypeError ("Field hash of M_KeyHashAndMech must not be null");
		}
		hash .marshall(mctx);
		// Checked again here because a value set through the constructor or the public field was
		// never tested on the way in.
		if (mech < 0 || mech >= 233) 
		{
			throw new MarshallTypeError ("Field mech of M_KeyHashAndMech must be >= 0 and < 233");
		}
		mctx.stuffWord(mech );
	}

	public void printout(PrintoutContext pctx) 
	{
		pctx.pushIndent(".hash");
		hash .printout(pctx);
		pctx.popIndent();
		// Prints M_Mech's text for the number, followed by the raw value.
		pctx.println(".mech= " + M_Mech.toString(mech) + " " + mech);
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
	
	public M_KeyHash 	hash;
	public long 	mech;
	
}
