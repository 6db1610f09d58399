/*
 * Holds three arguments, a flags word, a host-and-service name and a module identifier, and moves
 * them between a stream, the object fields and a printed dump in that fixed order. The stream
 * constructor and marshall both apply the same flag mask, and a null name or module is handed to
 * its own type's marshallNull hook rather than rejected here. printout lists flags on one line and
 * nests the two structured fields under indented labels.
 */
package com.solrilor.nfast.marshall;

/** Read an object from a named pool. */
public class M_Cmd_Args_GetPublishedObject extends M_Cmd_Args implements Marshallable {
    /** Flags for controlling the operation */
    public long flags;

    /** Host and service name of named pool. */
    public M_HostServiceName name;

    public M_ModuleID module;

    public M_Cmd_Args_GetPublishedObject() {}

    public M_Cmd_Args_GetPublishedObject(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.flags = uctx.pullWord();
        // Only bits 16 to 31 are allowed; 0x80000000 is accepted, while 0x00000400 or any negative
        // value throws.
        if (this.flags < 0 || (this.flags & ~(0xFFFF0000L)) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_GetPublishedObject contains unrecognized flags");
        }
        this.name = new M_HostServiceName(uctx);
        this.module = new M_ModuleID(uctx);
    }

    public M_Cmd_Args_GetPublishedObject(long flags, M_HostServiceName name, M_ModuleID module) {
        this();
        this.flags = flags;
        this.name = name;
        this.module = module;
    }

    public void marshall(MarshallContext m) throws MarshallTypeError {
        marshall(m, -1);
    }

    public void marshall(MarshallContext m, int prevtag)
        throws MarshallTypeError
    {
        // Apart from -1, meaning no tag, only 163 is allowed.
        if (prevtag != -1 && prevtag != 163) {
            throw new MarshallTypeError
                ("While marshaling variadic field M_Cmd_Args_GetPublishedObject, tag not legal value (got " + prevtag + ")");
        }

        // Validated again because the three-argument constructor stores flags without checking;
        // the check precedes any output, so a bad value leaves m with nothing from this record.
        if (this.flags < 0 || (this.flags & ~(0xFFFF0000L)) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_GetPublishedObject contains unrecognized flags");
        }
        m.stuffWord(this.flags);
        if (this.name == null) {
            M_HostServiceName.marshallNull(m);
        } else {
            this.name.marshall(m);
        }
        if (this.module == null) {
            M_ModuleID.marshallNull(m);
        } else {
            this.module.marshall(m);
        }
    }

    public void printout(PrintoutContext p) {
        p.print(".flags= "); p.print(this.flags); p.println("");
        p.pushIndent(".name");
        if (this.name == null) {
            M_HostServiceName.printoutNull(p);
        } else {
            this.name.printout(p);
        }
        p.popIndent();
        // Each structured field gets its own push and pop, so the indentation returns to its
        // starting level between them.
        p.pushIndent(".module");
        if (this.module == null) {
            M_ModuleID.printoutNull(p);
        } else {
            this.module.printout(p);
        }
        p.popIndent();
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
