/*
 * Holds the arguments of a write-share command, where two fields are optional and their presence
 * is encoded in flags. Unmarshalling reads flags, token, idkt and i, then reads pin only when
 * flags_pin is set and acl only when flags_acl is set. marshall and printout test the same bits,
 * so the flag word, not the field values, decides what is on the wire. set_pin and set_acl keep
 * each bit in step with its field.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_WriteShare extends M_Cmd_Args implements Marshallable {
    public long flags;
    public M_PhysToken token;
    public M_KeyID idkt;
    public M_Word i;
    public M_PIN pin;
    public M_ACL acl;
    /**
     * Low bits that may appear alongside bits 16 to 31; flags_UseProtectedPINPath has no field of
     * its own.
     */
    public static final int flags_pin = 0x00000001,
      flags_UseProtectedPINPath = 0x00000002,
      flags_acl = 0x00000004;
    
    public M_Cmd_Args_WriteShare () {
    }
    
    public M_Cmd_Args_WriteShare
	(com.solrilor.nfast.marshall.UnmarshallContext __um)
	 throws com.solrilor.nfast.marshall.UnmarshallNoDataLeft, com.solrilor.nfast.marshall.MarshallTypeError {
	    this();
	    flags = __um.pullWord ();
	    // Accepts bits 16 to 31 plus 0x1, 0x2 and 0x4; for example 0x5 passes, while 0x8 throws
	    // MarshallTypeError.
	    if (flags < 0 ||
		(flags & ~(0xffff0000L |
			   flags_pin | flags_UseProtectedPINPath | flags_acl)) != 0)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("Field flags of M_Cmd_Args_WriteShare contains unrecognized flags");
	    token = new M_PhysToken (__um);
	    idkt = new M_KeyID (__um);
	    i = new M_Word (__um);
	    // Reading pin before acl matches the order marshall writes them; a cleared bit leaves the
	    // field null.
	    if ((flags & flags_pin) != 0) {
		pin = new M_PIN (__um);
	    }
	    if ((flags & flags_acl) != 0) {
		acl = new M_ACL (__um);
	    }
    }

    /**
     * pin and acl are not set here, so a flags value passed in with flags_pin or flags_acl set
     * needs the matching setter call before marshalling, otherwise marshall dereferences a null
     * field.
     */
    public M_Cmd_Args_WriteShare (
	final long flags,
	final M_PhysToken token,
	final M_KeyID idkt,
	final long i) {
	this ();
	this.flags = flags;
	this.token = token;
	this.idkt = idkt;
	this.i = new M_Word (i);
    }
    
    /**
     * Setting null clears flags_pin and anything else sets it; for example flags 0x4 becomes 0x5.
     * Returns this so calls can be chained.
     */
    public M_Cmd_Args_WriteShare set_pin (M_PIN _pin) {
	pin = _pin;
	if (_pin == null) flags &= ~flags_pin;
	else             flags |= flags_pin;
	return this;
    }
    
    public M_Cmd_Args_WriteShare set_acl (M_ACL _acl) {
	acl = _acl;
	if (_acl == null) flags &= ~flags_acl;
	else             flags |= flags_acl;
	return this;
    }
    
    public void marshall (com.solrilor.nfast.marshall.MarshallContext __m)
	 throws com.solrilor.nfast.marshall.MarshallTypeError {
	    marshall (__m, -1);
    }
    
    public void marshall (com.solrilor.nfast.marshall.MarshallContext __m, int __last_tag)
	 throws com.solrilor.nfast.marshall.MarshallTypeError {
	    // Tag 27 is the only legal variant tag; -1 disables the check.
	    if (__last_tag != -1 && __last_tag != 27)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("While marshaling variadic field M_Cmd_Args_WriteShare, tag not legal value (got " + __last_tag + ")");
	    if (flags < 0 ||
		(flags & ~(0xffff0000L |
			   flags_pin | flags_UseProtectedPINPath | flags_acl)) != 0)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("Field flags of M_Cmd_Args_WriteShare contains unrecognized flags");
	    __m.stuffWord (flags);
	    if (null == token)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("Field token of M_Cmd_Args_WriteShare must not be null");
	    token.marshall (__m);
	    if (idkt == null) M_KeyID.marshallNull (__m);
	    else {
		idkt.marshall (__m);
	    }
	    // i is normally set by the four-argument constructor, which wraps the long in a new
	    // M_Word.
	    if (i == null) M_Word.marshallNull (__m);
	    else {
		i.marshall (__m);
	    }
	    // Optional fields are written only when their bit is set, which mirrors the unmarshalling
	    // constructor; a set bit with a null field throws NullPointerException.
	    if ((flags & flags_pin) != 0) pin.marshall (__m);
	    if ((flags & flags_acl) != 0) acl.marshall (__m);
    }
    
    public void printout (com.solrilor.nfast.marshall.PrintoutContext __p) {
	    __p.print (".flags= ");
	    // Names each set low bit before the numeric value; flags 0x5 prints "pin acl 5".
	    if ((flags & flags_pin) != 0) __p.print ("pin ");
	    if ((flags & flags_UseProtectedPINPath) != 0) __p.print ("UseProtectedPINPath ");
	    if ((flags & flags_acl) != 0) __p.print ("acl ");
	    __p.print (flags);
	    __p.println ("");
	    __p.pushIndent (".token");
	    token.printout (__p);
	    __p.popIndent ();
	    __p.pushIndent (".idkt");
	    if (idkt == null) M_KeyID.printoutNull (__p);
	    else {
		idkt.printout (__p);
	    }
	    __p.popIndent ();
	    __p.pushIndent (".i");
	    if (i == null) M_Word.printoutNull (__p);
	    else {
		i.printout (__p);
	    }
	    __p.popIndent ();
	    if ((flags & flags_pin) != 0) {
		__p.pushIndent (".pin");
		pin.printout (__p);
		__p.popIndent ();
	    }
	    if ((flags & flags_acl) != 0) {
		__p.pushIndent (".acl");
		acl.printout (__p);
		__p.popIndent ();
	    }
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
	    // Always throws NullPointerException, so a null M_Cmd_Args_WriteShare cannot be marshalled
	    // through this path.
	    throw new NullPointerException ();
    }

    public static void printoutNull (com.solrilor.nfast.marshall.PrintoutContext __p) {
	    throw new NullPointerException ();
    }

}
