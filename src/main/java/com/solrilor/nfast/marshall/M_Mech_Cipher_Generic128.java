/*
 * Wraps one M_ByteBlock cipher value and converts it to and from its marshalled form. The
 * UnmarshallContext constructor reads the block, and marshall writes it back after checking the
 * tag against a fixed list. printout writes the field under a ".cipher" indent. Equality, hashing
 * and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public
class M_Mech_Cipher_Generic128 extends M_Mech_Cipher implements Marshallable {
	public M_ByteBlock cipher;
	public M_Mech_Cipher_Generic128() {}
	public M_Mech_Cipher_Generic128(UnmarshallContext u)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.cipher = new M_ByteBlock(u);
	}
	public M_Mech_Cipher_Generic128(M_ByteBlock cipher)
	{
		this();
		this.cipher = cipher;
	}
	
	public void marshall(MarshallContext m) throws MarshallTypeError {
		// Passing -1 means no tag check, because the two-argument overload accepts -1 along with
		// the listed tags.
		this.marshall(m,-1);
	}
	public void marshall(MarshallContext m
		,int v) throws MarshallTypeError {
		// Any other tag throws MarshallTypeError before anything is written, so a rejected call
		// writes nothing to m.
		switch(v) {
		case -1:
			break;
		case 62:
		case 68:
		case 69:
		case 70:
		case 71:
		case 73:
		case 74:
		case 75:
		case 76:
		case 78:
		case 79:
		case 80:
		case 81:
		case 83:
		case 84:
		case 85:
		case 86:
		case 175:
		case 176:
		case 188:
		case 189:
		case 119:
		case 120:
		case 121:
		case 122:
			break;
		default:
			throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_Generic128, tag not legal value (got "+v+")");
		}
		// A null cipher is not an error here: it goes to M_ByteBlock's null handler instead of
		// being dereferenced.
		if(null==this.cipher) {
			M_ByteBlock.marshallNull(m);
		} else {
			this.cipher.marshall(m);
		}
	}
	
	public void printout(PrintoutContext f) {
		// The push and pop must stay paired so the caller's indentation is restored.
		f.pushIndent(".cipher");
		if(null==this.cipher) {
			M_ByteBlock.printoutNull(f);
		} else {
			this.cipher.printout(f);
		}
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
	 * Both static null handlers throw NullPointerException, so a null instance of this type can be
	 * neither written nor printed.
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
