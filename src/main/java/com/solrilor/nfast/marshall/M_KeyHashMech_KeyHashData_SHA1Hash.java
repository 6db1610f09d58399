/*
 * One branch of the M_KeyHashMech_KeyHashData union, holding the M_Hash20 used when the tag is
 * SHA1Hash. In M_KeyHashEx the tag word is read before this constructor runs, so the constructor
 * reads only the hash. Marshalling writes the hash alone, after checking the tag passed by the
 * caller.
 */
package com.solrilor.nfast.marshall;

public class M_KeyHashMech_KeyHashData_SHA1Hash
	extends M_KeyHashMech_KeyHashData
	implements Marshallable
{
	/* ctors */
	
	public M_KeyHashMech_KeyHashData_SHA1Hash() {}
	
	public M_KeyHashMech_KeyHashData_SHA1Hash(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		hash= new M_Hash20(uctx);
	}
	
	public M_KeyHashMech_KeyHashData_SHA1Hash(M_Hash20  hash ) 
	{
		this ();
		this.hash =hash ;
	}
	

	public void marshall(MarshallContext mctx) throws MarshallTypeError 
	{
		// -1 means no tag is known, which skips the tag check in the two-argument form.
		marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError 
	{
		// Only -1 or 44 pass. Any other tag, such as 93, throws before anything is written.
		if (__last_tag != -1  &&  __last_tag != M_KeyHashMech.SHA1Hash) 
		{
			throw new MarshallTypeError ("While marshaling variadic field M_KeyHashMech_KeyHashData_SHA1Hash, tag not legal value (got " +  __last_tag + ")" );
		}
		if (null == hash) 
		{
			throw new MarshallTypeError ("Field hash of M_KeyHashMech_KeyHashData_SHA1Hash must not be null");
		}
		hash .marshall(mctx);
	}

	public void printout(PrintoutContext pctx) 
	{
		pctx.pushIndent(".hash");
		hash .printout(pctx);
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
	
	public M_Hash20 	hash;
	
}
