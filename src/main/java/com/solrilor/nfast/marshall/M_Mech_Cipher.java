/*
 * Abstract base for cipher variants that must marshal under a tag and define equals, hashCode and
 * clone.
 */
package com.solrilor.nfast.marshall;

public abstract class M_Mech_Cipher implements Marshallable
{
    
	abstract public void marshall (MarshallContext c,int key) throws MarshallTypeError;
    

	
	abstract public boolean equals (Object obj);

	
	abstract public int hashCode ();

	
	abstract public Object clone ();
}
