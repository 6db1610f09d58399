/*
 * Holds one word-sized length for a random key-generation parameter block and moves it to and from
 * a marshall stream. The unmarshalling constructor reads the word from an UnmarshallContext.
 * marshall checks the caller's tag and then writes the word back, and printout shows it under an
 * indented ".lenbytes" label. Equality, hashing and cloning are handed to MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_GenParams_Random extends M_KeyType_GenParams implements Marshallable
{
    

	
	
	
	/**
	 * This is the only field on the wire. When it is null, marshall and printout go through
	 * M_Word's null handlers instead of dereferencing it.
	 */
	public M_Word lenbytes;
    
	
	
	public M_KeyType_GenParams_Random ()
	{
	}
    
	
	public M_KeyType_GenParams_Random (UnmarshallContext c) throws UnmarshallNoDataLeft,MarshallTypeError
	{
		this.lenbytes = new M_Word (c);
	}
    
	
	public M_KeyType_GenParams_Random (long lenbytes)
	{
		this ();
		this.lenbytes = new M_Word (lenbytes);
	}
    
	
	
	public void marshall (MarshallContext c) throws MarshallTypeError
	{
		// -1 stands for "no tag supplied", and the check in the two-argument overload always
		// accepts it.
		this.marshall (c, -1);
	}
	
	public void marshall (MarshallContext c,int key) throws MarshallTypeError
	{
		// Besides -1, only these 18 tag values are accepted. Any other key, for example 8, raises
		// MarshallTypeError before anything is written, so the context receives nothing.
		if (key != -1
                    && key != 7
                    && key != 15
                    && key != 18
                    && key != 26
                    && key != 27
                    && key != 28
                    && key != 29
                    && key != 30
                    && key != 31
                    && key != 32
                    && key != 33
                    && key != 50
                    && key != 34
                    && key != 35
                    && key != 36
                    && key != 37
                    && key != 51
                    && key != 52) {
			throw new MarshallTypeError (new StringBuffer ().append ("While marshaling variadic field M_KeyType_GenParams_Random, tag not legal value (got ").append (key).append( ")").toString ());
		}
		if (null == this.lenbytes) {
			M_Word.marshallNull (c);
		} else {
			this.lenbytes.marshall (c);
		}
	}
    
	
	
	public void printout (PrintoutContext c)
	{
		c.pushIndent (".lenbytes");
		if (null == this.lenbytes) {
			M_Word.printoutNull (c);
		} else {
			this.lenbytes.printout (c);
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
