/*
 * Wraps one M_Block192 mac value and converts it to and from its marshalled form. marshall accepts
 * only tag -1 or 65, rejects a null mac, then writes the block. printout nests the field under
 * ".mac". Equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public
class M_Mech_Cipher_Generic192MAC extends M_Mech_Cipher implements Marshallable {
	public M_Block192 mac;
	public M_Mech_Cipher_Generic192MAC() {}
	public M_Mech_Cipher_Generic192MAC(UnmarshallContext u)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.mac = new M_Block192(u);
	}
	public M_Mech_Cipher_Generic192MAC(M_Block192 mac)
	{
		this();
		this.mac = mac;
	}
	
	public void marshall(MarshallContext m) throws MarshallTypeError {
		// -1 is the one value besides 65 that the switch accepts, so this call skips the tag
		// check.
		this.marshall(m,-1);
	}
	public void marshall(MarshallContext m
		,int v) throws MarshallTypeError {
		switch(v) {
		case -1:
			break;
		case 65:
			break;
		default:
			throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_Generic192MAC, tag not legal value (got "+v+")");
		}
		// A null mac raises MarshallTypeError rather than being written, so construct with a block
		// before marshalling.
		if(null==this.mac) {
			throw new MarshallTypeError("Field mac of M_Mech_Cipher_Generic192MAC must not be null");
		}
		this.mac.marshall(m);
	}
	
	public void printout(PrintoutContext f) {
		// Indentation pushed here is popped after the block prints, which keeps nested output
		// aligned.
		f.pushIndent(".mac");
		this.mac.printout(f);
		f.popIndent();
	}
	
	public boolean equals(Object o) {
		return MarshallContext.equals(this,o);
	}
	public int hashCode() {
		return MarshallContext.hashCode(this);
	}
	public Object clone() {
		return MarshallContext.clone(this);
	}
	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError
	{
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext f)
	{
		throw new NullPointerException();
	}
}
