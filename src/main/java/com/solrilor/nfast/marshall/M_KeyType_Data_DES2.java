/*
 * Carries one M_DES2Key as the DES2 variant of M_KeyType_Data, reading it straight from the
 * unmarshall stream and writing it back through the key's own marshall.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_DES2 extends M_KeyType_Data implements Marshallable {
    public M_DES2Key k;

    public M_KeyType_Data_DES2() {
	// no default for k
    }

    public M_KeyType_Data_DES2(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
	k = new M_DES2Key(uc);
    }

    public M_KeyType_Data_DES2(M_DES2Key k_) {
	this();
	k = k_;
    }

    public void marshall(MarshallContext mc) throws MarshallTypeError {
	marshall(mc, -1);
    }

    public void marshall(MarshallContext mc, int tag) throws MarshallTypeError {
	// Tag -1 comes from the one-argument marshall, and otherwise only 41 is accepted; the tag
	// itself is not written, only the key.
	if (tag != -1 && tag != 41)
	    throw new MarshallTypeError("While marshaling variadic field M_KeyType_Data_DES2, tag not legal value (got " + tag + ")");
	// A missing key fails as MarshallTypeError before anything is written.
	if (null == k)
	    throw new MarshallTypeError("Field k of M_KeyType_Data_DES2 must not be null");
	k.marshall(mc);
    }

    public void printout(PrintoutContext pc) {
	// Nests the key's output under ".k", and the push and pop must stay paired for later output to
	// indent correctly.
	pc.pushIndent(".k");
	k.printout(pc);
	pc.popIndent();
    }

    public static void marshallNull(MarshallContext mc) throws MarshallTypeError {
	throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pc) {
	throw new NullPointerException();
    }

    public boolean equals(Object obj) {
	return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
	return MarshallContext.hashCode(this);
    }

    public Object clone() {
	return MarshallContext.clone(this);
    }

}
