/*
 * Wraps a module identifier and a flags word as a command argument, moving them between the
 * stream, the object fields and a printout, always module first and flags second. Both the reading
 * constructor and marshall apply the same flag mask, so an instance read from a stream and left
 * unchanged passes the flags check when marshalled.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetMonitorLoaderState extends M_Cmd_Args implements Marshallable {
    /** Module to interrogate. */
    public M_ModuleID module;

    public long flags;

    public M_Cmd_Args_GetMonitorLoaderState() {}

    public M_Cmd_Args_GetMonitorLoaderState(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.module = new M_ModuleID(uctx);
        this.flags = uctx.pullWord();
        // A negative word fails at once; otherwise only bits 16 to 31 may be set, so 0x00020000 is
        // kept and 0x00000002 raises MarshallTypeError.
        if (this.flags < 0 || (this.flags & ~(0xFFFF0000L)) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_GetMonitorLoaderState contains unrecognized flags");
        }
    }

    /**
     * No validation happens here, so out-of-range flags are only reported by marshall.
     */
    public M_Cmd_Args_GetMonitorLoaderState(M_ModuleID module, long flags) {
        this();
        this.module = module;
        this.flags = flags;
    }

    public void marshall(MarshallContext m) throws MarshallTypeError {
        marshall(m, -1);
    }

    public void marshall(MarshallContext m, int prevtag)
        throws MarshallTypeError
    {
        // -1 stands for no enclosing tag; with a tag, only 198 matches, and 199 would throw before
        // any output.
        if (prevtag != -1 && prevtag != 198) {
            throw new MarshallTypeError
                ("While marshaling variadic field M_Cmd_Args_GetMonitorLoaderState, tag not legal value (got " + prevtag + ")");
        }

        if (this.module == null) {
            M_ModuleID.marshallNull(m);
        } else {
            this.module.marshall(m);
        }
        if (this.flags < 0 || (this.flags & ~(0xFFFF0000L)) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_GetMonitorLoaderState contains unrecognized flags");
        }
        m.stuffWord(this.flags);
    }

    public void printout(PrintoutContext p) {
        p.pushIndent(".module");
        if (this.module == null) {
            M_ModuleID.printoutNull(p);
        } else {
            this.module.printout(p);
        }
        p.popIndent();
        p.print(".flags= "); p.print(this.flags); p.println("");
    }

    public boolean equals(Object o) {
        return MarshallContext.equals(this, o);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
