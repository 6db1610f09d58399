/*
 * Carries the SendShare arguments: a flag word, an impath ID, an M_PhysToken, a word i, an
 * M_KMHash, an M_TokenHash, and a PIN that follows only when flag bit 0 is set. Unmarshalling and
 * marshall handle the fields in one fixed order with flags first, because bit 0 decides whether
 * the PIN is present at the end. The value constructor wraps i in an M_Word and leaves pin unset,
 * so set_pin is used to attach it. token, hkm and hkt must be non-null to marshall, while a null
 * imp or i is passed to its type's marshallNull.
 */
package com.solrilor.nfast.marshall;

/**
 * Class: M_Cmd_Args_SendShare
 */
public class M_Cmd_Args_SendShare extends M_Cmd_Args implements Marshallable {
    public long flags ;
    public M_ImpathID imp ;
    public M_PhysToken token ;
    public M_Word i ;
    public M_KMHash hkm ;
    public M_TokenHash hkt ;
    public M_PIN pin ;

    
    /** default constructor */
    public M_Cmd_Args_SendShare() {
    }
    
    /** make from marshalled data */
    public M_Cmd_Args_SendShare(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        
	flags = uctx.pullWord();
	// Only the three low bits are defined. 0x0005 (pin and UseLimitsUnwanted) passes, while 0x0008
	// or any negative value is rejected.
	if (flags < 0 || (flags & ~0x0007L) != 0) {
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_SendShare contains unrecognized flags");
	}
	imp = new M_ImpathID(uctx);
	token = new M_PhysToken(uctx);
	i = new M_Word(uctx);
	hkm = new M_KMHash(uctx);
	hkt = new M_TokenHash(uctx);

	if ((flags & 0x0001) != 0) pin = new M_PIN(uctx);
    }

    /** make from values */
    public M_Cmd_Args_SendShare(long nflags,M_ImpathID nimp,M_PhysToken ntoken,long ni,M_KMHash nhkm,M_TokenHash nhkt)
    {
	this();
	flags=nflags;
	imp=nimp;
	token=ntoken;
	i=new M_Word(ni);
	hkm=nhkm;
	hkt=nhkt;
	
    }
    
    public static final int flags_pin = 0x0001;
    public M_Cmd_Args_SendShare set_pin(M_PIN newValue) {
	pin = newValue;
	// Ties bit 0 to whether a PIN is stored and leaves the other two flag bits untouched. Returns
	// this for chaining.
	if (newValue == null) { flags = flags & ~flags_pin; }
	else                  { flags = flags |  flags_pin; }
	return (M_Cmd_Args_SendShare) this;
    }

    /**
     * These two bits only change the flag word; they add no fields to the marshalled data.
     */
    public static final int flags_UseProtectedPINPath = 0x0002;
    public static final int flags_UseLimitsUnwanted = 0x0004;

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	marshall(mctx, -1);
    } 
    /**
     * @param __last_tag Previous variadic tag value (for checking).
     */
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	if (__last_tag != -1 && __last_tag != 112) {
	    throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_SendShare, tag not legal value (got "+__last_tag+")");
	}
        
	if (flags < 0 || (flags & ~0x0007L) != 0) {
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_SendShare contains unrecognized flags");
	}
	mctx.stuffWord(flags);
	
	if (imp == null) {
	    M_ImpathID.marshallNull(mctx);
	} else {
	    imp.marshall(mctx);
	}
	
	// Unlike imp and i, a null token is an error. It raises MarshallTypeError after flags and imp
	// have already been written to mctx.
	if (null == token) {
	    throw new MarshallTypeError("Field token of M_Cmd_Args_SendShare must not be null");
	}
	token.marshall(mctx);
	
	if (i == null) {
	    M_Word.marshallNull(mctx);
	} else {
	    i.marshall(mctx);
	}
	
	if (null == hkm) {
	    throw new MarshallTypeError("Field hkm of M_Cmd_Args_SendShare must not be null");
	}
	hkm.marshall(mctx);
	
	if (null == hkt) {
	    throw new MarshallTypeError("Field hkt of M_Cmd_Args_SendShare must not be null");
	}
	hkt.marshall(mctx);
	
	// pin must be non-null whenever bit 0 is set, since it is dereferenced here.
	if ((flags & 0x0001) != 0) pin.marshall(mctx);
    }
    
    public void printout(PrintoutContext pctx) {	
	pctx.print(".flags= ");
	if ((flags & 0x0001) != 0) { pctx.print("pin "); }
	if ((flags & 0x0002) != 0) { pctx.print("UseProtectedPINPath "); }
	if ((flags & 0x0004) != 0) { pctx.print("UseLimitsUnwanted "); }
	// Names come before the number, so flags 3 prints as ".flags= pin UseProtectedPINPath 3".
	pctx.print(flags);
	pctx.println("");

	pctx.pushIndent(".imp");
	if (imp == null) {
	    M_ImpathID.printoutNull(pctx);
	} else {
	    imp.printout(pctx);
	}
	pctx.popIndent();
	
	pctx.pushIndent(".token");
	// token, hkm and hkt are printed without null checks, matching the rule that marshall requires
	// them.
	token.printout(pctx);
	pctx.popIndent();
	
	pctx.pushIndent(".i");
	if (i == null) {
	    M_Word.printoutNull(pctx);
	} else {
	    i.printout(pctx);
	}
	pctx.popIndent();
	
	pctx.pushIndent(".hkm");
	hkm.printout(pctx);
	pctx.popIndent();
	
	pctx.pushIndent(".hkt");
	hkt.printout(pctx);
	pctx.popIndent();
	
	if ((flags & 0x0001) != 0) {
	    pctx.pushIndent(".pin");
	    pin.printout(pctx);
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
