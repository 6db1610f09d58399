/*
 * Wraps one M_Block256 mac value and converts it to and from its marshalled form. marshall accepts
 * only tag -1 or 67, rejects a null mac, then writes the block. printout nests the field under
 * ".mac". Equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public
class M_Mech_Cipher_Generic256MAC extends M_Mech_Cipher implements Marshallable {
	public M_Block256 mac;
	public M_Mech_Cipher_Generic256MAC() {}
	public M_Mech_Cipher_Generic256MAC(UnmarshallContext u)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.mac = new M_Block256(u);
	}
	public M_Mech_Cipher_Generic256MAC(M_Block256 mac)
	{
		this();
		this.mac = mac;
	}
	
	public void marshall(MarshallContext m) throws MarshallTypeError {
		// -1 is the one value besides 67 that the switch accepts, so this call skips the tag
		// check.
		this.marshall(m,-1);
	}
	public void marshall(MarshallContext m
		,int v) throws MarshallTypeError {
		switch(v) {
		case -1:
			break;
		case 67:
			break;
		default:
			throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_Generic256MAC, tag not legal value (got "+v+")");
		}
		// A null mac raises MarshallTypeError rather than being written, so construct with a block
		// before marshalling.
		if(null==this.mac) {
			throw new MarshallTypeError("Field mac of M_Mech_Cipher_Generic256MAC must not be null");
		}
		this.mac.marshall(m);
	}
	
	public void printout(PrintoutContext f) {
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
	/**
	 * Both null handlers throw NullPointerException, so no null encoding or printout exists for
	 * this type.
	 */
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
