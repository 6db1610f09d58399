/*
 * Carries the SetACL arguments, a flag word, a key ID and a replacement ACL, and converts them to
 * and from marshalled form in that order. newacl is always read and must be non-null to marshall.
 * Bit 0, named reduce, changes only the flag word and adds no field.
 */
package com.solrilor.nfast.marshall;

/**
 * Class: M_Cmd_Args_SetACL
 */
public class M_Cmd_Args_SetACL extends M_Cmd_Args implements Marshallable {
    public long flags ;
    public M_KeyID key ;
    public M_ACL newacl ;

    
    /** default constructor */
    public M_Cmd_Args_SetACL() {
    }
    
    /** make from marshalled data */
    public M_Cmd_Args_SetACL(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        
	flags = uctx.pullWord();
	// Allowed bits are 0 and 16 to 31. 0x00010001 passes, while 0x0002 or any value above 32 bits
	// fails.
	if (flags < 0 || (flags & ~0xffff0001L) != 0) {
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_SetACL contains unrecognized flags");
	}
	key = new M_KeyID(uctx);
	// newacl is read unconditionally; bit 0 does not gate it.
	newacl = new M_ACL(uctx);

    }

    /** make from values */
    public M_Cmd_Args_SetACL(long nflags,M_KeyID nkey,M_ACL nnewacl)
    {
	this();
	flags=nflags;
	key=nkey;
	newacl=nnewacl;
	
    }
    
    public static final int flags_reduce = 0x0001;

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	marshall(mctx, -1);
    } 
    /**
     * @param __last_tag Previous variadic tag value (for checking).
     */
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	if (__last_tag != -1 && __last_tag != 74) {
	    throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_SetACL, tag not legal value (got "+__last_tag+")");
	}
        
	if (flags < 0 || (flags & ~0xffff0001L) != 0) {
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_SetACL contains unrecognized flags");
	}
	mctx.stuffWord(flags);
	
	// A null key is passed to M_KeyID.marshallNull instead of being dereferenced.
	if (key == null) {
	    M_KeyID.marshallNull(mctx);
	} else {
	    key.marshall(mctx);
	}
	
	// A null newacl raises MarshallTypeError after flags and key are already written into mctx.
	if (null == newacl) {
	    throw new MarshallTypeError("Field newacl of M_Cmd_Args_SetACL must not be null");
	}
	newacl.marshall(mctx);
	
    }
    
    public void printout(PrintoutContext pctx) {	
	pctx.print(".flags= ");
	// flags 1 prints as ".flags= reduce 1".
	if ((flags & 0x0001) != 0) { pctx.print("reduce "); }
	pctx.print(flags);
	pctx.println("");

	pctx.pushIndent(".key");
	if (key == null) {
	    M_KeyID.printoutNull(pctx);
	} else {
	    key.printout(pctx);
	}
	pctx.popIndent();
	
	pctx.pushIndent(".newacl");
	newacl.printout(pctx);
	pctx.popIndent();
	
    }

    /**
     * equals, hashCode and clone each delegate to a static MarshallContext helper, passing this
     * object.
     */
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
