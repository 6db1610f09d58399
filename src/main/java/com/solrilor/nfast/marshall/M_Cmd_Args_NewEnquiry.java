/*
 * Holds the arguments of an enquiry request (an option flags word, the reply version wanted and
 * the target module) and reads and writes them in exactly that order, with flags first. Flags must
 * be non-negative with set bits only inside 0xffff0000, checked when unmarshalling and again
 * before marshalling. The explicit constructor wraps the version number in an M_Word. printout
 * shows flags as a bare number and the other two under named indents.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_NewEnquiry extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_NewEnquiry() {}

    /* Explicit initialisation constructor */
    public M_Cmd_Args_NewEnquiry(long flags,
                                 long version,
                                 M_ModuleID module)
    {
        this();
        this.flags = flags;
        // version always becomes a fresh M_Word on this path, so it is never null after this
        // constructor.
        this.version = new M_Word(version);
        this.module = module;
    }

    /* Unmarshalling constructor */
    public M_Cmd_Args_NewEnquiry(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // flags leads the stream, so it is pulled before the nested objects; for example
        // 0x80000000 passes the mask, while 0x0000ffff is rejected.
        flags = uctx.pullWord();
        if (flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_NewEnquiry contains unrecognized flags");
        version = new M_Word(uctx);
        module = new M_ModuleID(uctx);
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
        // Accepts only tag 53 or the -1 passed by the untagged overload.
        if (__last_tag != -1 && __last_tag != 53)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_NewEnquiry, tag not legal value (got " + __last_tag + ")");
        // Because flags is the first field, this check runs before any output, so an illegal value
        // leaves mctx untouched by this object.
        if (flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_NewEnquiry contains unrecognized flags");
        mctx.stuffWord(flags);
        // A null version or module is passed to its type's marshallNull helper rather than
        // rejected here.
        if (null == version) {
            M_Word.marshallNull(mctx);
        } else {
            version.marshall(mctx);
        }
        if (null == module) {
            M_ModuleID.marshallNull(mctx);
        } else {
            module.marshall(mctx);
        }
    }

    // Marshallable
    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".version");
        if (null == version) {
            M_Word.printoutNull(pctx);
        } else {
            version.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".module");
        if (null == module) {
            M_ModuleID.printoutNull(pctx);
        } else {
            module.printout(pctx);
        }
        pctx.popIndent();
    }

    public static void marshallNull(MarshallContext mctx)
        throws MarshallTypeError
    {
        throw new NullPointerException(); /* can't marshall null M_Cmd_Args_NewEnquiry */
    }

    public static void printoutNull(PrintoutContext pctx)
    {
        throw new NullPointerException(); /* can't printout null M_Cmd_Args_NewEnquiry */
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
    /* tag 0x0035  */
    /** Enquiry option flags */
    public long flags;

    /* tag 0x0035  */
    /** Version of reply structure required */
    public M_Word version;

    /* tag 0x0035  */
    /** the module to process the request for */
    public M_ModuleID module;

}
