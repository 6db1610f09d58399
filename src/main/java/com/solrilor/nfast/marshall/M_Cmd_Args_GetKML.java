/*
 * Wraps a single module identifier as a command argument. It is read from a stream by the
 * constructor, written back by marshall once the tag passes, and dumped by printout under
 * ".module". equals, hashCode and clone defer to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetKML extends M_Cmd_Args implements Marshallable {
    public M_ModuleID module;

    public M_Cmd_Args_GetKML() {}

    public M_Cmd_Args_GetKML(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.module = new M_ModuleID(uctx);
    }

    public M_Cmd_Args_GetKML(M_ModuleID module) {
        this();
        this.module = module;
    }

    public void marshall(MarshallContext m) throws MarshallTypeError {
        marshall(m, -1);
    }

    public void marshall(MarshallContext m, int prevtag)
        throws MarshallTypeError
    {
        // -1 skips the tag test; with a tag, only 64 is legal, so 65 throws before the module is
        // written.
        if (prevtag != -1 && prevtag != 64) {
            throw new MarshallTypeError
                ("While marshaling variadic field M_Cmd_Args_GetKML, tag not legal value (got " + prevtag + ")");
        }

        // A null module is not rejected here; M_ModuleID.marshallNull decides what is written or
        // thrown.
        if (this.module == null) {
            M_ModuleID.marshallNull(m);
        } else {
            this.module.marshall(m);
        }
    }

    public void printout(PrintoutContext p) {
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
