/*
 * Pairs an M_Hash with an M_KeyData and moves them to and from a marshalled stream as one record.
 * The unmarshalling constructor reads hk, then k, and marshall writes them in that same order
 * after a null check on each, so the two paths must stay in step.
 */
package com.solrilor.nfast.marshall;

public class M_KeyEntry
	implements Marshallable
{
	/* ctors */
	
	public M_KeyEntry() {}
	
	public M_KeyEntry(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		hk= new M_Hash(uctx);
		k=  new M_KeyData (uctx);
	}
	
	public M_KeyEntry(M_Hash  hk , M_KeyData  k ) 
	{
		this ();
		this.hk =hk ;
		this.k =k ;
	}
	

	public void marshall(MarshallContext mctx) throws MarshallTypeError 
	{
		if (null == hk) 
		{
			throw new MarshallTypeError ("Field hk of M_KeyEntry must not be null");
		}
		hk .marshall(mctx);
		if (null == k) 
		{
			throw new MarshallTypeError ("Field k of M_KeyEntry must not be null");
		}
		k .marshall(mctx);
	}

	public void printout(PrintoutContext pctx) 
	{
		pctx.pushIndent(".hk");
		hk .printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".k");
		k .printout(pctx);
		pctx.popIndent();
	}


	/**
	 * No null encoding exists for this record, so a null instance cannot be marshalled or printed,
	 * and this method always throws.
	 */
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
	
	/**
	 * Kept beside equals so that the two keep the Java contract of equal objects having equal hash
	 * codes; change them together.
	 */
	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}
	
	public Object clone()
	{
		return MarshallContext.clone(this);
	}
	
	/* fields */
	
	public M_Hash 		hk;
	public M_KeyData 	k;
	
}
