/*
 * Carries a module identifier plus a flags word for a command, reading them from a stream in that
 * order, writing them back in the same order, and printing both. Flags are validated on read and
 * again on write, so a value set through the two-argument constructor, which checks nothing, is
 * caught when marshalled.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetKMList extends M_Cmd_Args implements Marshallable {
    public M_ModuleID module;

    public long flags;

    public M_Cmd_Args_GetKMList() {}

    public M_Cmd_Args_GetKMList(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.module = new M_ModuleID(uctx);
        this.flags = uctx.pullWord();
        // Accepts only bits 16 to 31 of a non-negative value: 0x00010000 passes, while 0x1 or
        // 0x100000000 leaves a bit outside the mask and is rejected.
        if (this.flags < 0 || (this.flags & ~(0xFFFF0000L)) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_GetKMList contains unrecognized flags");
        }
    }

    public M_Cmd_Args_GetKMList(M_ModuleID module, long flags) {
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
        // Only -1, meaning no tag, or 49 is accepted.
        if (prevtag != -1 && prevtag != 49) {
            throw new MarshallTypeError
                ("While marshaling variadic field M_Cmd_Args_GetKMList, tag not legal value (got " + prevtag + ")");
        }

        if (this.module == null) {
            M_ModuleID.marshallNull(m);
        } else {
            this.module.marshall(m);
        }
        // This check runs after module has been written, so a rejection leaves m holding the
        // module bytes without the flags.
        if (this.flags < 0 || (this.flags & ~(0xFFFF0000L)) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_GetKMList contains unrecognized flags");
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
