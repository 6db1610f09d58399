/*
 * Carries a flags word and a word-sized length for a wrapped key-generation parameter block,
 * reading and writing them in that fixed order. The unmarshalling constructor and marshall enforce
 * the same flags rule, so a value that could not be read back is never written. printout shows
 * flags inline and length under an indented label.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_GenParams_Wrapped extends M_KeyType_GenParams implements Marshallable
{
    /**
     * Must be non-negative, with only bits 16 through 31 set. The constructor taking raw values
     * does not check this; marshall does.
     */
    public long flags; 

    

	
	
	
    
	
	public M_Word length;
    
	
	
	public M_KeyType_GenParams_Wrapped ()
	{
	}
    
	
	public M_KeyType_GenParams_Wrapped (UnmarshallContext c) throws UnmarshallNoDataLeft,MarshallTypeError
	{
		this.flags = c.pullWord ();
		// Masking with the complement of 0xffff0000 keeps any low 16 bits or bits above 31. For
		// example, 0x00010000 passes, while 0x00000001 or 0x100000000 fails.
		if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0) {
			throw new MarshallTypeError ("Field flags of M_KeyType_GenParams_Wrapped contains unrecognized flags");
		}
		this.length = new M_Word (c);
	}
    
	
	public M_KeyType_GenParams_Wrapped (long flags,long length)
	{
		this ();
		this.flags = flags;
		this.length = new M_Word (length);
	}
    
	
	
	public void marshall (MarshallContext c) throws MarshallTypeError
	{
		this.marshall (c, -1);
	}
	
	public void marshall (MarshallContext c,int key) throws MarshallTypeError
	{
		// Only the untagged call (-1) or tag 23 is allowed.
		if (key != -1
                    && key != 23) {
			throw new MarshallTypeError (new StringBuffer ().append ("While marshaling variadic field M_KeyType_GenParams_Wrapped, tag not legal value (got ").append (key).append( ")").toString ());
		}
		if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0) {
			throw new MarshallTypeError ("Field flags of M_KeyType_GenParams_Wrapped contains unrecognized flags");
		}
		// Flags are written before length, matching the read order in the unmarshalling
		// constructor.
		c.stuffWord (this.flags);
		if (null == this.length) {
			M_Word.marshallNull (c);
		} else {
			this.length.marshall (c);
		}
	}
    
	
	
	public void printout (PrintoutContext c)
	{
		c.print (".flags= ");
		c.print (this.flags);
		c.println ("");
		c.pushIndent (".length");
		if (null == this.length) {
			M_Word.printoutNull (c);
		} else {
			this.length.printout (c);
		}
		c.popIndent ();
	}

    
	public static void marshallNull (MarshallContext c) throws MarshallTypeError
	{
		throw new NullPointerException ();
	}
	
	public static void printoutNull (PrintoutContext c)
	{
		throw new NullPointerException ();
	}
	
	
	public boolean equals (Object obj)
	{
		return MarshallContext.equals (this, obj);
	}
	
	
	public int hashCode ()
	{
		return MarshallContext.hashCode (this);
	}
	
	
	public Object clone ()
	{
		return MarshallContext.clone (this);
	}
}
