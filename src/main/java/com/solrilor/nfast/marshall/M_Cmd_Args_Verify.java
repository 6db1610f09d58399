/*
 * Holds the arguments of a verify command (flags, key identifier, mechanism number, plain text and
 * signature) and converts them to and from a marshalled word stream. The unmarshalling constructor
 * reads the fields in the order marshall writes them, so the two must change together. Both apply
 * the same checks on flags and mech, and printout dumps the same fields with indentation.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_Verify extends M_Cmd_Args implements Marshallable {
    /**
     * Only bits 16 to 31 may be set: 0x00010000 is accepted, while 0x00000001 or any negative
     * value throws MarshallTypeError on both read and write.
     */
    public long flags;
    public M_KeyID key;
    public long mech;
    public M_PlainText plain;
    public M_CipherText sig;
    
    public M_Cmd_Args_Verify () {
    }
    
    /**
     * Reads flags, key, mech, plain and sig in wire order, with each nested type consuming its own
     * part of the context; a failed check throws before later fields are read.
     */
    public M_Cmd_Args_Verify (com.solrilor.nfast.marshall.UnmarshallContext __um)
	 throws com.solrilor.nfast.marshall.UnmarshallNoDataLeft, com.solrilor.nfast.marshall.MarshallTypeError {
	    this();
	    flags = __um.pullWord ();
	    if (flags < 0 ||
		(flags & ~0xffff0000L) != 0)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("Field flags of M_Cmd_Args_Verify contains unrecognized flags");
	    key = new M_KeyID (__um);
	    mech = __um.pullWord ();
	    // Mechanism numbers must lie between 0 and 232 inclusive, so 233 or a negative word
	    // throws.
	    if (mech < 0 || mech >= 233)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("Field mech of M_Cmd_Args_Verify must be >= 0 and < 233");
	    plain = new M_PlainText (__um);
	    sig = new M_CipherText (__um);
    }

    public M_Cmd_Args_Verify (
	final long flags,
	final M_KeyID key,
	final long mech,
	final M_PlainText plain,
	final M_CipherText sig) {
	this ();
	this.flags = flags;
	this.key = key;
	this.mech = mech;
	this.plain = plain;
	this.sig = sig;
    }
    
    public void marshall (com.solrilor.nfast.marshall.MarshallContext __m)
	 throws com.solrilor.nfast.marshall.MarshallTypeError {
	    marshall (__m, -1);
    }
    
    public void marshall (com.solrilor.nfast.marshall.MarshallContext __m, int __last_tag)
	 throws com.solrilor.nfast.marshall.MarshallTypeError {
	    // A caller marshalling this as a tagged variant must pass tag 17; -1 means no tag
	    // constraint, which is what the one-argument marshall passes.
	    if (__last_tag != -1 && __last_tag != 17)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("While marshaling variadic field M_Cmd_Args_Verify, tag not legal value (got " + __last_tag + ")");
	    if (flags < 0 ||
		(flags & ~0xffff0000L) != 0)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("Field flags of M_Cmd_Args_Verify contains unrecognized flags");
	    __m.stuffWord (flags);
	    // A null key is handed to M_KeyID.marshallNull instead of being rejected here, unlike
	    // plain and sig.
	    if (key == null) M_KeyID.marshallNull (__m);
	    else {
		key.marshall (__m);
	    }
	    if (mech < 0 || mech >= 233)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("Field mech of M_Cmd_Args_Verify must be >= 0 and < 233");
	    __m.stuffWord (mech);
	    // plain and sig are required; the error comes after flags, key and mech have already been
	    // stuffed into the context.
	    if (null == plain)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("Field plain of M_Cmd_Args_Verify must not be null");
	    plain.marshall (__m);
	    if (null == sig)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("Field sig of M_Cmd_Args_Verify must not be null");
	    sig.marshall (__m);
    }
    
    /**
     * Calls plain and sig directly without a null check, so both must be set before printing.
     */
    public void printout (com.solrilor.nfast.marshall.PrintoutContext __p) {
	    __p.print (".flags= ");
	    __p.print (flags);
	    __p.println ("");
	    __p.pushIndent (".key");
	    if (key == null) M_KeyID.printoutNull (__p);
	    else {
		key.printout (__p);
	    }
	    __p.popIndent ();
	    __p.println (".mech= " + M_Mech.toString(mech) + " " + mech);
	    __p.pushIndent (".plain");
	    plain.printout (__p);
	    __p.popIndent ();
	    __p.pushIndent (".sig");
	    sig.printout (__p);
	    __p.popIndent ();
    }

    public boolean equals (Object o) {
	    return com.solrilor.nfast.marshall.MarshallContext.equals (this, o);
    }

    public int hashCode () {
	    return com.solrilor.nfast.marshall.MarshallContext.hashCode (this);
    }
    
    public Object clone () {
	    return com.solrilor.nfast.marshall.MarshallContext.clone (this);
    }

    public static void marshallNull (com.solrilor.nfast.marshall.MarshallContext __m)
	 throws com.solrilor.nfast.marshall.MarshallTypeError {
	    // Always throws NullPointerException, so a null M_Cmd_Args_Verify cannot be marshalled
	    // through this path.
	    throw new NullPointerException ();
    }

    public static void printoutNull (com.solrilor.nfast.marshall.PrintoutContext __p) {
	    throw new NullPointerException ();
    }

}
