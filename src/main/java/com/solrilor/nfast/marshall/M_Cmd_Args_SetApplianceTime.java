/*
 * Carries the SetApplianceTime arguments, a module ID, an M_RTCTime and a flag word, and converts
 * them to and from marshalled form. Here the flags come last and gate no field, so both paths use
 * the order module, time, flags. No flag constants are defined, and the validation mask leaves
 * only bits 16 to 31 usable.
 */
package com.solrilor.nfast.marshall;

/**
 * Class: M_Cmd_Args_SetApplianceTime
 */
public class M_Cmd_Args_SetApplianceTime extends M_Cmd_Args implements Marshallable {
    public M_ModuleID module ;
    public M_RTCTime time ;
    public long flags ;

    
    /** default constructor */
    public M_Cmd_Args_SetApplianceTime() {
    }
    
    /** make from marshalled data */
    public M_Cmd_Args_SetApplianceTime(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        
	module = new M_ModuleID(uctx);
	time = new M_RTCTime(uctx);
	flags = uctx.pullWord();
	// Bits 0 to 15 and anything above bit 31 must be clear. 0x00010000 passes, while 0x0001 fails.
	if (flags < 0 || (flags & ~0xffff0000L) != 0) {
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_SetApplianceTime contains unrecognized flags");
	}

    }

    /** make from values */
    public M_Cmd_Args_SetApplianceTime(M_ModuleID nmodule,M_RTCTime ntime,long nflags)
    {
	this();
	module=nmodule;
	time=ntime;
	flags=nflags;
	
    }
    
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	marshall(mctx, -1);
    } 
    /**
     * @param __last_tag Previous variadic tag value (for checking).
     */
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	if (__last_tag != -1 && __last_tag != 237) {
	    throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_SetApplianceTime, tag not legal value (got "+__last_tag+")");
	}
        
	
	if (module == null) {
	    M_ModuleID.marshallNull(mctx);
	} else {
	    module.marshall(mctx);
	}
	
	// time is required; a null value raises MarshallTypeError after module has already been
	// written.
	if (null == time) {
	    throw new MarshallTypeError("Field time of M_Cmd_Args_SetApplianceTime must not be null");
	}
	time.marshall(mctx);
	
	// Flags are checked only after module and time have been written, so a bad flag word fails
	// with part of the output already in mctx.
	if (flags < 0 || (flags & ~0xffff0000L) != 0) {
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_SetApplianceTime contains unrecognized flags");
	}
	mctx.stuffWord(flags);
	
    }
    
    public void printout(PrintoutContext pctx) {	
	
	pctx.pushIndent(".module");
	if (module == null) {
	    M_ModuleID.printoutNull(pctx);
	} else {
	    module.printout(pctx);
	}
	pctx.popIndent();
	
	pctx.pushIndent(".time");
	time.printout(pctx);
	pctx.popIndent();
	
	// Flags print as a plain number, because no named bits exist to list.
	pctx.print(".flags= ");
	pctx.print(flags);
	pctx.println("");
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
