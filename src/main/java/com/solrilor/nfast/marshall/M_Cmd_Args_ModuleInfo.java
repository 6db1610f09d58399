/*
 * Holds the arguments of a module information request (a module ID, a flags word and a format
 * word) and marshalls them in that order. The unmarshalling constructor and marshall enforce the
 * same flags rule, so an object read from a stream and one about to be written obey it alike. The
 * explicit constructor wraps the raw format number in an M_Word, while flags stays a plain long
 * written with stuffWord.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ModuleInfo extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_ModuleInfo() {}

    /* Explicit initialisation constructor */
    public M_Cmd_Args_ModuleInfo(M_ModuleID module,
                                 long flags,
                                 long format)
    {
        this();
        this.module = module;
        this.flags = flags;
        // format is boxed into a fresh M_Word, so callers pass a plain long and this path never
        // leaves the field null.
        this.format = new M_Word(format);
    }

    /* Unmarshalling constructor */
    public M_Cmd_Args_ModuleInfo(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        module = new M_ModuleID(uctx);
        // pullWord yields a long that is accepted only if it is non-negative and every set bit
        // lies inside 0xffff0000; for example 0x00010000 passes, while 0x00000001 fails because 1
        // & ~0xffff0000L is 1.
        flags = uctx.pullWord();
        if (flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ModuleInfo contains unrecognized flags");
        format = new M_Word(uctx);
    }


    // Marshallable
    public void marshall(MarshallContext mctx)
        throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    // Marshallable
    public void marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Only tag 56, or the untagged -1 from the one-argument overload, is accepted.
        if (__last_tag != -1 && __last_tag != 56)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ModuleInfo, tag not legal value (got " + __last_tag + ")");
        if (null == module) {
            M_ModuleID.marshallNull(mctx);
        } else {
            module.marshall(mctx);
        }
        // The flags check is repeated on output because the public field can be changed after
        // construction; if it throws, module has already been written to mctx but flags and format
        // have not.
        if (flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ModuleInfo contains unrecognized flags");
        mctx.stuffWord(flags);
        if (null == format) {
            M_Word.marshallNull(mctx);
        } else {
            format.marshall(mctx);
        }
    }

    // Marshallable
    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".module");
        if (null == module) {
            M_ModuleID.printoutNull(pctx);
        } else {
            module.printout(pctx);
        }
        pctx.popIndent();
        // flags is printed as a bare number on its own line rather than under a pushed indent like
        // the object fields.
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".format");
        if (null == format) {
            M_Word.printoutNull(pctx);
        } else {
            format.printout(pctx);
        }
        pctx.popIndent();
    }

    public static void marshallNull(MarshallContext mctx)
        throws MarshallTypeError
    {
        throw new NullPointerException(); /* can't marshall null M_Cmd_Args_ModuleInfo */
    }

    public static void printoutNull(PrintoutContext pctx)
    {
        throw new NullPointerException(); /* can't printout null M_Cmd_Args_ModuleInfo */
    }

    public boolean equals(Object obj)
    {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    // Fields
    /* tag 0x0038  */
    /** ModuleID */
    public M_ModuleID module;
    /**
        Module Option Flags 
     */
    public long flags;

    public M_Word format;

}
