/*
 * Holds one elliptic-curve point, gd, for a key-exchange cipher variant. The unmarshalling
 * constructor reads it as an M_ECPoint, and marshall writes it after checking the tag. Unlike the
 * byte-block and bignum variants, a null gd is rejected with MarshallTypeError rather than passed
 * to a null handler.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_ECDHKeyExchange extends M_Mech_Cipher implements Marshallable
{
    

	
	
	
	public M_ECPoint gd;
    
	
	
	public M_Mech_Cipher_ECDHKeyExchange ()
	{
	}
    
	
	public M_Mech_Cipher_ECDHKeyExchange (UnmarshallContext c) throws UnmarshallNoDataLeft,MarshallTypeError
	{
		this.gd = new M_ECPoint (c);
	}
    
	
	public M_Mech_Cipher_ECDHKeyExchange (M_ECPoint gd)
	{
		this ();
		this.gd = gd;
	}
    
	
	
	public void marshall (MarshallContext c) throws MarshallTypeError
	{
		this.marshall (c, -1);
	}
	
	public void marshall (MarshallContext c,int key) throws MarshallTypeError
	{
		// Only -1 or tags 155 and 190 pass.
		if (key != -1
                    && key != 155
                    && key != 190) {
			throw new MarshallTypeError (new StringBuffer ().append ("While marshaling variadic field M_Mech_Cipher_ECDHKeyExchange, tag not legal value (got ").append (key).append( ")").toString ());
		}
		// gd is mandatory on the wire, so marshalling stops with an error instead of writing a
		// placeholder.
		if (null == this.gd) {
			throw new MarshallTypeError ("Field gd of M_Mech_Cipher_ECDHKeyExchange must not be null");
		}
		this.gd.marshall (c);
	}
    
	
	
	public void printout (PrintoutContext c)
	{
		c.pushIndent (".gd");
		// There is no null branch here, so gd must be set before printout is called.
		this.gd.printout (c);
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
