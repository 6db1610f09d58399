/*
 * Holds one byte block as a cipher variant shared by several tags, and moves it through the
 * marshall stream. The unmarshalling constructor reads the block. marshall checks that the tag
 * belongs to the accepted set and then writes only the block. printout labels it ".cipher", and
 * equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_BlobCrypt extends M_Mech_Cipher implements Marshallable
{
    

	
	
	
	/**
	 * Sole payload field. It may be null, in which case marshall and printout call M_ByteBlock's
	 * static null handlers.
	 */
	public M_ByteBlock cipher;
    
	
	
	public M_Mech_Cipher_BlobCrypt ()
	{
	}
    
	
	public M_Mech_Cipher_BlobCrypt (UnmarshallContext c) throws UnmarshallNoDataLeft,MarshallTypeError
	{
		this.cipher = new M_ByteBlock (c);
	}
    
	
	public M_Mech_Cipher_BlobCrypt (M_ByteBlock cipher)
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
		// The accepted tags are exactly -1 and the contiguous range 141 to 153, listed with 144
		// first. For example, 140 or 154 throws MarshallTypeError before any byte is written.
		if (key != -1
                    && key != 144
                    && key != 141
                    && key != 142
                    && key != 143
                    && key != 145
                    && key != 146
                    && key != 147
                    && key != 148
                    && key != 149
                    && key != 150
                    && key != 151
                    && key != 152
                    && key != 153) {
			throw new MarshallTypeError (new StringBuffer ().append ("While marshaling variadic field M_Mech_Cipher_BlobCrypt, tag not legal value (got ").append (key).append( ")").toString ());
		}
		// The null test comes after the tag check, so a bad tag is reported even when cipher is
		// unset.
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
