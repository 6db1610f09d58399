/*
 * Holds a flags word and a module identifier for one command. Decoding pulls the flags, rejects
 * any bit outside bit 0 and bits 16 to 31, and then reads the module. Encoding repeats the tag and
 * mask checks before writing both fields in the same order. printout prints the Privileged label
 * ahead of the raw number when bit 0 is set. A null module goes through M_ModuleID's null hooks
 * instead of failing.
 */
package com.solrilor.nfast.marshall;

//!Class: M_Cmd_Args_ExportModule
public class M_Cmd_Args_ExportModule extends M_Cmd_Args implements Marshallable {

    /**
     * This is bit 0 of flags, the only low-order bit the mask accepts.
     */
    static public final int flags_Privileged = 1;

    public long flags;
    public M_ModuleID module;

    public M_Cmd_Args_ExportModule (UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {
	// Allowed bits are 0 and 16 to 31: flags 1 or 0x00010001 pass, while 2 fails because 2 &
	// ~0xffff0001 is 2.
	flags = uctx.pullWord();
	// only bits inside the known flag mask may be set
	if ( flags < 0
	     || ( flags  &  (~ 0xffff0001L) ) != 0 )
	    throw new MarshallTypeError
		("Field flags of M_Cmd_Args_ExportModule"
		 + " contains unrecognized flags");
	module = new M_ModuleID(uctx);
    }

    public void marshall (MarshallContext mctx)
	throws MarshallTypeError
    {
	marshall (mctx, -1);
    }

    public void marshall (MarshallContext mctx, int __lt)
	throws MarshallTypeError
    {
	if (__lt != -1 && __lt != 0x96)
	    throw new MarshallTypeError
		("While marshaling variadic field M_Cmd_Args_ExportModule"
		+ ", tag not legal value"
			    + " (got " + __lt + ")");

	// The check runs again because the public field may have changed since decoding or been set
	// through the value constructor.
	if ( flags < 0
	     || ( flags  &  (~ 0xffff0001L) ) != 0 )
	    throw new MarshallTypeError
		("Field flags of M_Cmd_Args_ExportModule"
		 + " contains unrecognized flags");
	mctx.stuffWord ( flags );
	if (null == module)
	    M_ModuleID.marshallNull (mctx);
	else
	    module.marshall (mctx);
    }

    public void printout (PrintoutContext pctx) {
	pctx.print (".flags= "); 
	// For flags 1 this prints "Privileged 1", with the label ahead of the number.
	if ((flags & 1) != 0) pctx.print("Privileged ");
	pctx.print(flags);
	pctx.println("");
	pctx.pushIndent(".module");
	if (null == module)
	    M_ModuleID.printoutNull (pctx);
	else
	    module.printout(pctx);
	pctx.popIndent();
    }

    public static void marshallNull (MarshallContext m)
	throws MarshallTypeError
    {
	throw new NullPointerException ();
    }

    public static void printoutNull (PrintoutContext p) {
	throw new NullPointerException ();
    }

    public M_Cmd_Args_ExportModule () { }
    public M_Cmd_Args_ExportModule (long flags, M_ModuleID module) {
	this();
	this.flags = flags;
	this.module = module;
    }
    public boolean equals (Object o) { return MarshallContext.equals (this, o); }
    public int hashCode() { return MarshallContext.hashCode (this); }
    public Object clone() { return MarshallContext.clone (this); }
}
//! endclass M_Cmd_Args_ExportModule
