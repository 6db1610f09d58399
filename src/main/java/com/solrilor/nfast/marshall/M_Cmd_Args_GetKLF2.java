/*
 * Holds one module identifier as the argument record for a command and moves it between object
 * form, the wire stream and a printed dump. The stream constructor reads the module, marshall
 * checks the tag and writes the module back, and printout shows it under an indented ".module"
 * label.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetKLF2 extends M_Cmd_Args implements Marshallable {
    public M_ModuleID module;

    public M_Cmd_Args_GetKLF2() {}

    public M_Cmd_Args_GetKLF2(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.module = new M_ModuleID(uctx);
    }

    public M_Cmd_Args_GetKLF2(M_ModuleID module) {
        this();
        this.module = module;
    }

    public void marshall(MarshallContext m) throws MarshallTypeError {
        marshall(m, -1);
    }

    public void marshall(MarshallContext m, int prevtag)
        throws MarshallTypeError
    {
        // A tag of -1 means the caller supplied none; otherwise only 238 is accepted, so a tag of
        // 237 raises MarshallTypeError before anything is written.
        if (prevtag != -1 && prevtag != 238) {
            throw new MarshallTypeError
                ("While marshaling variadic field M_Cmd_Args_GetKLF2, tag not legal value (got " + prevtag + ")");
        }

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

    /**
     * Always throws, so a null reference to this whole record has no encoding through this hook.
     */
    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
