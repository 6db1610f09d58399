/*
 * Holds the two arguments of a reboot-style command, a flags word and a module identifier, and
 * converts them to and from the marshalling stream. The stream constructor reads flags and then
 * module, and marshall writes them in that same order, so the two must change together or the
 * stream falls out of step.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_RemoteReboot
    extends M_Cmd_Args
    
    implements Marshallable             
{

    /**
     * Only bits 16 to 31 may be set, and a negative value is also rejected; this is checked on
     * both read and write.
     */
    public long flags;                  // Word
    public M_ModuleID module;


    // -------------------- Constructors --------------------

    public M_Cmd_Args_RemoteReboot ()
    {
    }

    public M_Cmd_Args_RemoteReboot (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        flags = uctx.pullWord();
        // Example: 0x00010000 passes, while 0x1 fails because 0x1 & ~0xffff0000L is 1.
        if ((flags < 0) || (0 != (flags & ~0xffff0000L)))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_RemoteReboot contains unrecognized flags");
        this.module = new M_ModuleID(uctx);
    }

    
    /**
     * Stores the values without validation, so bad flags surface only when marshall runs.
     */
    public M_Cmd_Args_RemoteReboot (long flags, M_ModuleID module)
    {
        this();
        this.flags = flags;
        this.module = module;
    }

    // -------------------- Marshalling/printout --------------------

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        marshall(mctx, -1);
    }
    
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // The one-argument overload passes -1, and an enclosing caller may pass only tag 216.
        if (__last_tag != -1 && __last_tag != 216)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_RemoteReboot, tag not legal value (got "+__last_tag+")");

        if ((flags < 0) || (0 != (flags & ~0xffff0000L)))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_RemoteReboot contains unrecognized flags");
        mctx.stuffWord(flags);

        if (module == null)
            M_ModuleID.marshallNull(mctx);
        else
            module.marshall(mctx);
    }

    public void printout (PrintoutContext pctx)
    {
        pctx.print   (".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent (".module");
        if (module == null)
            M_ModuleID.printoutNull(pctx);
        else
            module.printout(pctx);
        pctx.popIndent();
    }




    // -------------------- Object overrides --------------------

    public boolean equals (Object o)
    {
	return MarshallContext.equals (this, o);
    }

    public int hashCode ()
    {
	return MarshallContext.hashCode (this);
    }

    public Object clone ()
    {
	return MarshallContext.clone (this);
    }

    // -------------------- Static Methods --------------------

    public static void marshallNull (MarshallContext m)
	throws MarshallTypeError
    {
	// Always throws, so a null reference of this type cannot be marshalled.
	throw new NullPointerException();
    }

    public static void printoutNull (PrintoutContext p)
    {
	throw new NullPointerException();
    }

}
