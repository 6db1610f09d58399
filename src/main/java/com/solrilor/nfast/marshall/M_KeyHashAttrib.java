/*
 * Bundles an M_KeyHash with two mechanism words, mech_i and mech_c, in that wire order. The
 * unmarshalling constructor reads hk, then mech_i, then mech_c, and marshall writes the same
 * sequence. Each word must lie in 0..232. The bound is enforced on read and again on write, since
 * the three-argument constructor stores its arguments without checking.
 */
package com.solrilor.nfast.marshall;

public class M_KeyHashAttrib
	implements Marshallable
{
	/* ctors */
	
	public M_KeyHashAttrib() {}
	
	public M_KeyHashAttrib(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		hk= new M_KeyHash(uctx);
		mech_i = uctx.pullWord();
		// Checked right after it is read, so a bad mech_i stops the read before mech_c is pulled
		// from the stream.
		if (mech_i < 0 || mech_i >= 233) 
		{
			throw new MarshallTypeError ("Field mech_i of M_KeyHashAttrib must be >= 0 and < 233");
		}
		mech_c = uctx.pullWord();
		if (mech_c < 0 || mech_c >= 233) 
		{
			throw new MarshallTypeError ("Field mech_c of M_KeyHashAttrib must be >= 0 and < 233");
		}
	}
	
	public M_KeyHashAttrib(M_KeyHash  hk , long  mech_i , long  mech_c ) 
	{
		this ();
		this.hk =hk ;
		this.mech_i =mech_i ;
		this.mech_c =mech_c ;
	}
	

	public void marshall(MarshallContext mctx) throws MarshallTypeError 
	{
		if (null == hk) 
		{
			throw new MarshallTypeError ("Field hk of M_KeyHashAttrib must not be null");
		}
		hk .marshall(mctx);
		// Each check sits just before its own stuffWord, so a value of 233 in mech_c throws only
		// after hk and mech_i have been written to mctx.
		if (mech_i < 0 || mech_i >= 233) 
		{
			throw new MarshallTypeError ("Field mech_i of M_KeyHashAttrib must be >= 0 and < 233");
		}
		mctx.stuffWord(mech_i );
		if (mech_c < 0 || mech_c >= 233) 
		{
			throw new MarshallTypeError ("Field mech_c of M_KeyHashAttrib must be >= 0 and < 233");
		}
		mctx.stuffWord(mech_c );
	}

	public void printout(PrintoutContext pctx) 
	{
		pctx.pushIndent(".hk");
		hk .printout(pctx);
		pctx.popIndent();
		pctx.println(".mech_i= " + M_Mech.toString(mech_i) + " " + mech_i);
		pctx.println(".mech_c= " + M_Mech.toString(mech_c) + " " + mech_c);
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
	
	public M_KeyHash 	hk;
	public long 	mech_i;
	public long 	mech_c;
	
}
