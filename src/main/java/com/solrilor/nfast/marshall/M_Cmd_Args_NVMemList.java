/*
 * Carries the NVMemList command arguments, a module ID and a flags word, and reads and writes them
 * in that order. Only bit 0 of flags, named Persist here, is accepted. The same check runs on
 * unmarshalling and before marshalling. printout shows the Persist name ahead of the raw number
 * when that bit is set.
 */
package com.solrilor.nfast.marshall;

/** Argument for (command) NVMemList

 */
public class M_Cmd_Args_NVMemList extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_NVMemList(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // field module
        this.module = new M_ModuleID (uctx);
        // field flags
        this.flags = uctx.pullWord ();
        // The mask 0xfffffffffffffffeL covers every bit except bit 0, so flags 0 and 1 pass while
        // 2 or 3 are rejected.
        if (this.flags < 0 || (flags & 0xfffffffffffffffeL) != 0)
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_NVMemList contains unrecognized flags");
    }

    public M_Cmd_Args_NVMemList ()
    {}

    /**
     * flags is stored unchecked here; marshall rejects other bits later.
     */
    public M_Cmd_Args_NVMemList (M_ModuleID module, long flags)
    {
        this();
        this.module = module;
        this.flags = flags;
    }

    /**
     * Bit 0 of flags; in this class it is carried in the flags word and named in printout.
     */
    public final static int flags_Persist = 1;

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        marshall (mctx, -1);
    }

    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Accepts -1 when marshalled on its own, or 0x59 when nested as a variadic value with that
        // tag.
        if (__last_tag != -1 && __last_tag != 0x59)
            throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_NVMemList, tag not legal value (got "+__last_tag+")");
        // A null module is still encoded, through M_ModuleID.marshallNull.
        if (this.module == null)
            M_ModuleID.marshallNull (mctx);
        else
            this.module.marshall (mctx);
        if (this.flags < 0 || (this.flags & 0xfffffffffffffffeL) != 0)
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_NVMemList contains unrecognized flags");
        mctx.stuffWord (this.flags);
    }

    /**
     * This record has no null form; marshalling a null reference to it throws
     * NullPointerException.
     */
    public static void marshallNull (MarshallContext m) throws MarshallTypeError
    { throw new NullPointerException(); };

    public void printout (PrintoutContext pctx)
    {
        pctx.pushIndent (".module");
        if (this.module == null)
            M_ModuleID.printoutNull (pctx);
        else
            this.module.printout (pctx);
        pctx.popIndent ();
        pctx.print (".flags= ");
        // For example, flags 1 prints ".flags= Persist 1".
        if ((this.flags & flags_Persist) != 0)
            pctx.print ("Persist ");
        pctx.print (this.flags);
        pctx.println ("");
    }

    public static void printoutNull (PrintoutContext p)
    { throw new NullPointerException(); };

    public M_ModuleID module;

    public long flags;

    public boolean equals (Object obj)
    { return MarshallContext.equals (this, obj);}
    public int hashCode ()
    { return MarshallContext.hashCode (this);}
    public Object clone ()
    { return MarshallContext.clone (this); }
}
