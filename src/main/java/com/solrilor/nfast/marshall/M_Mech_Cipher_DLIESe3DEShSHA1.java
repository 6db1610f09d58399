/*
 * Holds one byte block for a cipher variant reachable under two tags. The unmarshalling
 * constructor reads the block, marshall checks the tag and writes the block, and printout shows it
 * under ".cipher". Equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_DLIESe3DEShSHA1 extends M_Mech_Cipher implements Marshallable
{
    

	
	
	
	public M_ByteBlock cipher;
    
	
	
	public M_Mech_Cipher_DLIESe3DEShSHA1 ()
	{
	}
    
	
	public M_Mech_Cipher_DLIESe3DEShSHA1 (UnmarshallContext c) throws UnmarshallNoDataLeft,MarshallTypeError
	{
		this.cipher = new M_ByteBlock (c);
	}
    
	
	public M_Mech_Cipher_DLIESe3DEShSHA1 (M_ByteBlock cipher)
	{
		this ();
		this.cipher = cipher;
	}
    
	
	
	public void marshall (MarshallContext c) throws MarshallTypeError
	{
		this.marshall (c, -1);
	}
	
	public void marshall (MarshallContext c,int key) throws MarshallTypeError
	{
		// Accepts -1 or tags 124 and 125 only. For example, 126 throws MarshallTypeError.
		if (key != -1
                    && key != 124
                    && key != 125) {
			throw new MarshallTypeError (new StringBuffer ().append ("While marshaling variadic field M_Mech_Cipher_DLIESe3DEShSHA1, tag not legal value (got ").append (key).append( ")").toString ());
		}
		// A null block is not an error here. It is handed to M_ByteBlock.marshallNull instead.
		if (null == this.cipher) {
			M_ByteBlock.marshallNull (c);
		} else {
			this.cipher.marshall (c);
		}
	}
    
	
	
	public void printout (PrintoutContext c)
	{
		c.pushIndent (".cipher");
		if (null == this.cipher) {
			M_ByteBlock.printoutNull (c);
		} else {
			this.cipher.printout (c);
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
