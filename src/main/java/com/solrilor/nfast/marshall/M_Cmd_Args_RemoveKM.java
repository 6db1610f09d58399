/*
 * Carries three RemoveKM arguments (a module identifier, a flags word and a hash) and moves them
 * between objects and the marshalling stream. Reading, writing and printing all visit module,
 * flags and hkm in that order, and printout nests each object field under an indented label.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_RemoveKM
    extends M_Cmd_Args
    
    implements Marshallable             
{

    public M_ModuleID module;
    /**
     * Only bits 16 to 31 may be set, so 0x00020000 is accepted and 0x8 is not; negative values are
     * rejected too.
     */
    public long flags;                  // Word
    public M_KMHash hkm;


    // -------------------- Constructors --------------------

    public M_Cmd_Args_RemoveKM ()
    {
    }

    /**
     * Fields are read in wire order, and a failed flags check aborts before hkm is read.
     */
    public M_Cmd_Args_RemoveKM (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.module = new M_ModuleID(uctx);
        flags = uctx.pullWord();
        if ((flags < 0) || (0 != (flags & ~0xffff0000L)))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_RemoveKM contains unrecognized flags");
        this.hkm = new M_KMHash(uctx);
    }

    
    /**
     * No validation happens here, so a null hkm or bad flags only surfaces when marshall runs.
     */
    public M_Cmd_Args_RemoveKM (M_ModuleID module, long flags, M_KMHash hkm)
    {
        this();
        this.module = module;
        this.flags = flags;
        this.hkm = hkm;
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
        // Accepts either the -1 from the one-argument overload or exactly tag 48.
        if (__last_tag != -1 && __last_tag != 48)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_RemoveKM, tag not legal value (got "+__last_tag+")");

        // A null module is handed to M_ModuleID.marshallNull rather than rejected in this class.
        if (module == null)
            M_ModuleID.marshallNull(mctx);
        else
            module.marshall(mctx);

        if ((flags < 0) || (0 != (flags & ~0xffff0000L)))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_RemoveKM contains unrecognized flags");
        mctx.stuffWord(flags);

        // Unlike module, hkm has no null handler and is mandatory, so a null value raises
        // MarshallTypeError.
        if (null == hkm)
            throw new MarshallTypeError("Field hkm of M_Cmd_Args_RemoveKM must not be null");
        hkm.marshall(mctx);
    }

    public void printout (PrintoutContext pctx)
    {
        pctx.pushIndent (".module");
        if (module == null)
            M_ModuleID.printoutNull(pctx);
        else
            module.printout(pctx);
        pctx.popIndent();
        pctx.print   (".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent (".hkm");
        // hkm is printed without a null check, so printout expects it to be set.
        hkm.printout(pctx);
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
	throw new NullPointerException();
    }

    public static void printoutNull (PrintoutContext p)
    {
	throw new NullPointerException();
    }

}
