/*
 * Pairs a role number, limited to 0..5, with a key hash, and encodes it as the role word followed
 * by the hash's own encoding. The unmarshalling constructor reads in that same order, and printout
 * shows the role's name through M_DeriveRole.
 */
package com.solrilor.nfast.marshall;

public class M_KeyRoleID implements Marshallable {
	public long role;
	public M_KeyHash hash;

	public M_KeyRoleID() {}

	public M_KeyRoleID(UnmarshallContext um)
	throws UnmarshallNoDataLeft, MarshallTypeError {
		role = um.pullWord();
		// For example, a stream word of 6 is rejected before any hash data is read.
		if(role < 0 || role >= 6)
			throw new MarshallTypeError
				("Field role of M_KeyRoleID must be"
				 +" >= 0 and < 6");
		hash = new M_KeyHash(um);
	}

	public M_KeyRoleID(long _role, M_KeyHash _hash) {
		this();
		role = _role;
		hash = _hash;
	}

	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError {
		throw new NullPointerException();
	}

	public void marshall(MarshallContext m) throws MarshallTypeError {
		if(role < 0 || role >= 6)
			throw new MarshallTypeError
				("Field role of M_KeyRoleID must be"
				 +" >= 0 and < 6");
		m.stuffWord(role);
		// The role word has already been written by the time a null hash is found, so the context
		// holds that word when this error is thrown.
		if(null == hash)
			throw new MarshallTypeError
				("Field hash of M_KeyRoleID must"
				 +" not be null");
		hash.marshall(m);
	}

	public static void printoutNull(PrintoutContext p) {
		throw new NullPointerException();
	}

	public void printout(PrintoutContext p) {
		p.println(".role= "+M_DeriveRole.toString(role)+" "+role);
		p.pushIndent(".hash");
		hash.printout(p);
		p.popIndent();
	}
	/* Identity behaviours */

	public boolean equals(Object that) { return MarshallContext.equals(this,that); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
}
