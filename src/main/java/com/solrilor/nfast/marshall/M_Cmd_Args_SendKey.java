/*
 * Carries the SendKey arguments: a flag word, an impath ID, a key ID, and an ACL that is present
 * only when flag bit 0 is set. Flags are read and written first because bit 0 decides whether the
 * ACL follows at the end of the data. The value constructor leaves acl unset, and set_acl attaches
 * or drops it while keeping bit 0 in step with the field.
 */
package com.solrilor.nfast.marshall;

/**
 * Class: M_Cmd_Args_SendKey
 */
public class M_Cmd_Args_SendKey extends M_Cmd_Args implements Marshallable {
    public long flags ;
    public M_ImpathID imp ;
    public M_KeyID idka ;
    public M_ACL acl ;

    
    /** default constructor */
    public M_Cmd_Args_SendKey() {
    }
    
    /** make from marshalled data */
    public M_Cmd_Args_SendKey(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        
	flags = uctx.pullWord();
	// Only bit 0 and bits 16 to 31 may be set, and anything above bit 31 is rejected too. For
	// example, 0x00010001 passes and 0x0002 fails.
	if (flags < 0 || (flags & ~0xffff0001L) != 0) {
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_SendKey contains unrecognized flags");
	}
	imp = new M_ImpathID(uctx);
	idka = new M_KeyID(uctx);

	// Reads the ACL only when bit 0 is set; otherwise acl stays null.
	if ((flags & 0x0001) != 0) acl = new M_ACL(uctx);
    }

    /** make from values */
    public M_Cmd_Args_SendKey(long nflags,M_ImpathID nimp,M_KeyID nidka)
    {
	this();
	flags=nflags;
	imp=nimp;
	idka=nidka;
	
    }
    
    public static final int flags_acl = 0x0001;
    public M_Cmd_Args_SendKey set_acl(M_ACL newValue) {
	acl = newValue;
	// A null ACL clears bit 0 and any other value sets it. Returns this so calls can be chained.
	if (newValue == null) { flags = flags & ~flags_acl; }
	else                  { flags = flags |  flags_acl; }
	return (M_Cmd_Args_SendKey) this;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	marshall(mctx, -1);
    } 
    /**
     * @param __last_tag Previous variadic tag value (for checking).
     */
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	if (__last_tag != -1 && __last_tag != 232) {
	    throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_SendKey, tag not legal value (got "+__last_tag+")");
	}
        
	if (flags < 0 || (flags & ~0xffff0001L) != 0) {
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_SendKey contains unrecognized flags");
	}
	mctx.stuffWord(flags);
	
	if (imp == null) {
	    M_ImpathID.marshallNull(mctx);
	} else {
	    imp.marshall(mctx);
	}
	
	if (idka == null) {
	    M_KeyID.marshallNull(mctx);
	} else {
	    idka.marshall(mctx);
	}
	
	// When bit 0 is set, acl must be non-null, because it is dereferenced here without a check.
	if ((flags & 0x0001) != 0) acl.marshall(mctx);
    }
    
    public void printout(PrintoutContext pctx) {	
	pctx.print(".flags= ");
	// Flag names are printed before the number, so flags 1 prints as ".flags= acl 1".
	if ((flags & 0x0001) != 0) { pctx.print("acl "); }
	pctx.print(flags);
	pctx.println("");

	pctx.pushIndent(".imp");
	if (imp == null) {
	    M_ImpathID.printoutNull(pctx);
	} else {
	    imp.printout(pctx);
	}
	pctx.popIndent();
	
	pctx.pushIndent(".idka");
	if (idka == null) {
	    M_KeyID.printoutNull(pctx);
	} else {
	    idka.printout(pctx);
	}
	pctx.popIndent();
	
	if ((flags & 0x0001) != 0) {
	    pctx.pushIndent(".acl");
	    acl.printout(pctx);
	    pctx.popIndent();
	}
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
    public static void marshallNull(MarshallContext m)
	throws MarshallTypeError {
	throw new NullPointerException(); 
    }
    public static void printoutNull(PrintoutContext p)
    {
      throw new NullPointerException(); 
    }
}
