/*
 * Holds a flag word, an M_MustBeZeroWord imp, an M_PhysToken, a word i, an M_KMHash, an
 * M_TokenHash, and a PIN gated by flag bit 0. It moves them to and from marshalled form in that
 * fixed order, with flags first because bit 0 decides whether the PIN is read or written at the
 * end. The value constructor sets neither imp nor pin; set_imp and set_pin fill them in
 * afterwards, and set_pin also keeps bit 0 in step. token, hkm and hkt must be non-null to
 * marshall, while a null imp or i goes to its type's marshallNull.
 */
package com.solrilor.nfast.marshall;

/**
 * Class: M_Cmd_Args_ServerSendShare
 */
public class M_Cmd_Args_ServerSendShare extends M_Cmd_Args implements Marshallable {
    public long flags ;
    public M_MustBeZeroWord imp ;
    public M_PhysToken token ;
    public M_Word i ;
    public M_KMHash hkm ;
    public M_TokenHash hkt ;
    public M_PIN pin ;

    
    /** default constructor */
    public M_Cmd_Args_ServerSendShare() {
    }
    
    /** make from marshalled data */
    public M_Cmd_Args_ServerSendShare(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        
	flags = uctx.pullWord();
	// Mask 0x0003 allows only pin and UseProtectedPINPath. Flags 0x0004 or any negative value is
	// rejected.
	if (flags < 0 || (flags & ~0x0003L) != 0) {
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_ServerSendShare contains unrecognized flags");
	}
	// imp sits between flags and token in the data, even though the value constructor takes no imp
	// argument.
	imp = new M_MustBeZeroWord(uctx);
	token = new M_PhysToken(uctx);
	i = new M_Word(uctx);
	hkm = new M_KMHash(uctx);
	hkt = new M_TokenHash(uctx);

	if ((flags & 0x0001) != 0) pin = new M_PIN(uctx);
    }

    /** make from values */
    public M_Cmd_Args_ServerSendShare(long nflags,M_PhysToken ntoken,long ni,M_KMHash nhkm,M_TokenHash nhkt)
    {
	this();
	flags=nflags;
	token=ntoken;
	i=new M_Word(ni);
	hkm=nhkm;
	hkt=nhkt;
	
    }
    
    public static final int flags_pin = 0x0001;
    public M_Cmd_Args_ServerSendShare set_pin(M_PIN newValue) {
	pin = newValue;
	// Keeps bit 0 in step with the stored PIN: null clears it and any other value sets it. Returns
	// this so calls can chain.
	if (newValue == null) { flags = flags & ~flags_pin; }
	else                  { flags = flags |  flags_pin; }
	return (M_Cmd_Args_ServerSendShare) this;
    }
    
    public static final int flags_UseProtectedPINPath = 0x0002;
    /**
     * Sets imp only; no flag bit depends on it.
     */
    public M_Cmd_Args_ServerSendShare set_imp(M_MustBeZeroWord newValue) {
	imp = newValue;
	return (M_Cmd_Args_ServerSendShare) this;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	marshall(mctx, -1);
    } 
    /**
     * @param __last_tag Previous variadic tag value (for checking).
     */
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	if (__last_tag != -1 && __last_tag != 122) {
	    throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ServerSendShare, tag not legal value (got "+__last_tag+")");
	}
        
	if (flags < 0 || (flags & ~0x0003L) != 0) {
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_ServerSendShare contains unrecognized flags");
	}
	mctx.stuffWord(flags);
	
	// A null imp, which is the state the value constructor leaves, is passed to
	// M_MustBeZeroWord.marshallNull.
	if (imp == null) {
	    M_MustBeZeroWord.marshallNull(mctx);
	} else {
	    imp.marshall(mctx);
	}
	
	// A null token raises MarshallTypeError after flags and imp have already been written into
	// mctx.
	if (null == token) {
	    throw new MarshallTypeError("Field token of M_Cmd_Args_ServerSendShare must not be null");
	}
	token.marshall(mctx);
	
	if (i == null) {
	    M_Word.marshallNull(mctx);
	} else {
	    i.marshall(mctx);
	}
	
	if (null == hkm) {
	    throw new MarshallTypeError("Field hkm of M_Cmd_Args_ServerSendShare must not be null");
	}
	hkm.marshall(mctx);
	
	if (null == hkt) {
	    throw new MarshallTypeError("Field hkt of M_Cmd_Args_ServerSendShare must not be null");
	}
	hkt.marshall(mctx);
	
	// With bit 0 set, pin must be non-null, because it is dereferenced here without a check.
	if ((flags & 0x0001) != 0) pin.marshall(mctx);
    }
    
    public void printout(PrintoutContext pctx) {	
	pctx.print(".flags= ");
	if ((flags & 0x0001) != 0) { pctx.print("pin "); }
	// flags 2 prints as ".flags= UseProtectedPINPath 2".
	if ((flags & 0x0002) != 0) { pctx.print("UseProtectedPINPath "); }
	pctx.print(flags);
	pctx.println("");

	pctx.pushIndent(".imp");
	if (imp == null) {
	    M_MustBeZeroWord.printoutNull(pctx);
	} else {
	    imp.printout(pctx);
	}
	pctx.popIndent();
	
	pctx.pushIndent(".token");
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
