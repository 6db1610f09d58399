/*
 * Carries one big number, gx, for a key-exchange cipher variant and moves it through the marshall
 * stream. The unmarshalling constructor reads it as an M_Bignum. marshall accepts only the
 * untagged call or tag 26, then writes gx, or uses M_Bignum's null handler when gx is unset.
 * printout labels it ".gx".
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_DHKeyExchange extends M_Mech_Cipher implements Marshallable
{
    

	
	
	
	public M_Bignum gx;
    
	
	
	public M_Mech_Cipher_DHKeyExchange ()
	{
	}
    
	
	public M_Mech_Cipher_DHKeyExchange (UnmarshallContext c) throws UnmarshallNoDataLeft,MarshallTypeError
	{
		this.gx = new M_Bignum (c);
	}
    
	
	public M_Mech_Cipher_DHKeyExchange (M_Bignum gx)
	{
		this ();
		this.gx = gx;
	}
    
	
	
	public void marshall (MarshallContext c) throws MarshallTypeError
	{
		this.marshall (c, -1);
	}
	
	public void marshall (MarshallContext c,int key) throws MarshallTypeError
	{
		if (key != -1
                    && key != 26) {
			throw new MarshallTypeError (new StringBuffer ().append ("While marshaling variadic field M_Mech_Cipher_DHKeyExchange, tag not legal value (got ").append (key).append( ")").toString ());
		}
		if (null == this.gx) {
			M_Bignum.marshallNull (c);
		} else {
			this.gx.marshall (c);
		}
	}
    
	
	
	public void printout (PrintoutContext c)
	{
		// pushIndent and popIndent must stay paired so the nested output sits under the ".gx"
		// label and the indent level is restored afterwards.
		c.pushIndent (".gx");
		if (null == this.gx) {
			M_Bignum.printoutNull (c);
		} else {
			this.gx.printout (c);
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
