/*
 * Holds the arguments of a production setup request (a module ID, a flags word, an option word and
 * a byte block) and writes and reads them in that order. The flags rule is applied when
 * unmarshalling and again inside marshall, after the module has already been written. A null
 * module, option or data is delegated to its type's marshallNull or printoutNull helper rather
 * than rejected.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ProductionSetup extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_ProductionSetup() {}

    /* Explicit initialisation constructor */
    public M_Cmd_Args_ProductionSetup(M_ModuleID module,
                                      long flags,
                                      long option,
                                      M_ByteBlock data)
    {
        this();
        this.module = module;
        this.flags = flags;
        // option is wrapped in a fresh M_Word, so this path never leaves it null.
        this.option = new M_Word(option);
        this.data = data;
    }

    /* Unmarshalling constructor */
    public M_Cmd_Args_ProductionSetup(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The module comes first in the stream, followed by flags, option and data; each
        // constructor consumes its part of uctx in turn.
        module = new M_ModuleID(uctx);
        flags = uctx.pullWord();
        // For example, flags 0xffff0000 passes, while 0x00000100 fails because 0x100 &
        // ~0xffff0000L is non-zero.
        if (flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ProductionSetup contains unrecognized flags");
        option = new M_Word(uctx);
        data = new M_ByteBlock(uctx);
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
        // Only tag 187 or the untagged -1 passes this guard.
        if (__last_tag != -1 && __last_tag != 187)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ProductionSetup, tag not legal value (got " + __last_tag + ")");
        if (null == module) {
            M_ModuleID.marshallNull(mctx);
        } else {
            module.marshall(mctx);
        }
        // The flags check runs again because the field is public; if it fails here, module has
        // already been written to mctx.
        if (flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ProductionSetup contains unrecognized flags");
        mctx.stuffWord(flags);
        if (null == option) {
            M_Word.marshallNull(mctx);
        } else {
            option.marshall(mctx);
        }
        // A null data block is handed to M_ByteBlock.marshallNull, so the stream keeps a slot for
        // it.
        if (null == data) {
            M_ByteBlock.marshallNull(mctx);
        } else {
            data.marshall(mctx);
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
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".option");
        if (null == option) {
            M_Word.printoutNull(pctx);
        } else {
            option.printout(pctx);
        }
        pctx.popIndent();
        // data is printed under its own .data indent through M_ByteBlock.printout, or through
        // M_ByteBlock.printoutNull when it is null.
        pctx.pushIndent(".data");
        if (null == data) {
            M_ByteBlock.printoutNull(pctx);
        } else {
            data.printout(pctx);
        }
        pctx.popIndent();
    }

    /**
     * This args object has no null form of its own, so marshalling a null instance throws
     * NullPointerException.
     */
    public static void marshallNull(MarshallContext mctx)
        throws MarshallTypeError
    {
        throw new NullPointerException(); /* can't marshall null M_Cmd_Args_ProductionSetup */
    }

    public static void printoutNull(PrintoutContext pctx)
    {
        throw new NullPointerException(); /* can't printout null M_Cmd_Args_ProductionSetup */
    }

    /**
     * equals and hashCode both defer to MarshallContext, which keeps the two consistent with each
     * other.
     */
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
    /* tag 0x00bb  */
    public M_ModuleID module;

    /* tag 0x00bb  */
    public long flags;

    /* tag 0x00bb  */
    /** indicates what to do with the data */
    public M_Word option;

    /* tag 0x00bb  */
    public M_ByteBlock data;

}
