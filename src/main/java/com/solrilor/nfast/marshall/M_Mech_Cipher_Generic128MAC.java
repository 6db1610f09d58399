/*
 * Wraps one M_Block128 mac value and converts it to and from its marshalled form. The constructors
 * fill the field from a context or a given block. marshall checks the tag and the field before
 * writing, and printout writes the field under a ".mac" indent. Equality, hashing and cloning are
 * delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public
class M_Mech_Cipher_Generic128MAC extends M_Mech_Cipher implements Marshallable {
	public M_Block128 mac;
	public M_Mech_Cipher_Generic128MAC() {}
	public M_Mech_Cipher_Generic128MAC(UnmarshallContext u)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.mac = new M_Block128(u);
	}
	public M_Mech_Cipher_Generic128MAC(M_Block128 mac)
	{
		this();
		this.mac = mac;
	}
	
	public void marshall(MarshallContext m) throws MarshallTypeError {
		// A tag of -1 passes the switch below, so this overload never fails on the tag.
		this.marshall(m,-1);
	}
	public void marshall(MarshallContext m
		,int v) throws MarshallTypeError {
		// Tags outside this list throw before the null check or any write happens.
		switch(v) {
		case -1:
			break;
		case 63:
		case 72:
		case 77:
		case 82:
		case 87:
		case 123:
		case 136:
		case 137:
		case 138:
		case 139:
		case 140:
		case 159:
		case 177:
			break;
		default:
			throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_Generic128MAC, tag not legal value (got "+v+")");
		}
		// Unlike the byte-block variant, a null mac has no null encoding and is rejected with
		// MarshallTypeError.
		if(null==this.mac) {
			throw new MarshallTypeError("Field mac of M_Mech_Cipher_Generic128MAC must not be null");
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
	 * These handlers always throw NullPointerException, so a null instance of this type has no
	 * marshalled or printed form.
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
