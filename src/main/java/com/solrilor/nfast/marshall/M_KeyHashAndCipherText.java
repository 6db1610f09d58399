/*
 * Carries an M_KeyHash followed by an M_CipherText as one marshalled record. Both fields are
 * public, and the two-argument constructor stores them unchecked, so a null is caught only in
 * marshall, which raises MarshallTypeError naming the field.
 */
package com.solrilor.nfast.marshall;

public class M_KeyHashAndCipherText
	implements Marshallable
{
	/* ctors */
	
	public M_KeyHashAndCipherText() {}
	
	/**
	 * Reads hash first and c second. marshall must keep this order, or the stream would be read
	 * back into the wrong types.
	 */
	public M_KeyHashAndCipherText(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		hash= new M_KeyHash(uctx);
		c=  new M_CipherText (uctx);
	}
	
	public M_KeyHashAndCipherText(M_KeyHash  hash , M_CipherText  c ) 
	{
		this ();
		this.hash =hash ;
		this.c =c ;
	}
	

	public void marshall(MarshallContext mctx) throws MarshallTypeError 
	{
		if (null == hash) 
		{
			throw new MarshallTypeError ("Field hash of M_KeyHashAndCipherText must not be null");
		}
		hash .marshall(mctx);
		if (null == c) 
		{
			throw new MarshallTypeError ("Field c of M_KeyHashAndCipherText must not be null");
		}
		c .marshall(mctx);
	}

	public void printout(PrintoutContext pctx) 
	{
		pctx.pushIndent(".hash");
		hash .printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".c");
		c .printout(pctx);
		pctx.popIndent();
	}


	/**
	 * A null record has no encoding here, so this method and printoutNull always throw
	 * NullPointerException.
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
	public M_CipherText 	c;
	
}
