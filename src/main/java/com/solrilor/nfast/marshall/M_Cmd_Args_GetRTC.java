/*
 * Carries a module identifier and a flags word as a command argument, reading, writing and
 * printing them in that order. Unlike the neighbouring records, the flag mask here is zero, so the
 * only flags value that survives reading or marshalling is 0.
 */
package com.solrilor.nfast.marshall;

/** Get the RTC time. */
public class M_Cmd_Args_GetRTC extends M_Cmd_Args implements Marshallable {
    /** Module to interrogate. */
    public M_ModuleID module;

    /** flags */
    public long flags;

    public M_Cmd_Args_GetRTC() {}

    public M_Cmd_Args_GetRTC(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.module = new M_ModuleID(uctx);
        this.flags = uctx.pullWord();
        // Inverting a zero mask gives all ones, so any set bit fails: flags 0 passes, while flags
        // 1 or 0x10000 throws MarshallTypeError.
        if (this.flags < 0 || (this.flags & ~(0x00000000L)) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_GetRTC contains unrecognized flags");
        }
    }

    /**
     * Stores values as given, without the flags check.
     */
    public M_Cmd_Args_GetRTC(M_ModuleID module, long flags) {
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
        // An absent tag is -1; the only other accepted tag is 92.
        if (prevtag != -1 && prevtag != 92) {
            throw new MarshallTypeError
                ("While marshaling variadic field M_Cmd_Args_GetRTC, tag not legal value (got " + prevtag + ")");
        }

        if (this.module == null) {
            M_ModuleID.marshallNull(m);
        } else {
            this.module.marshall(m);
        }
        // Rechecked because the two-argument constructor does not validate; module is already
        // written by this point, so a rejected flags value leaves only the module in m.
        if (this.flags < 0 || (this.flags & ~(0x00000000L)) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_GetRTC contains unrecognized flags");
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
