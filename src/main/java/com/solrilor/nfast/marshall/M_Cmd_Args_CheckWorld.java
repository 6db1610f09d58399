/*
 * Holds the single module identifier argument of one command. It reads and writes that identifier
 * through M_ModuleID and prints it under a ".module" indent.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_CheckWorld extends M_Cmd_Args implements Marshallable {
    public M_ModuleID module;

    public M_Cmd_Args_CheckWorld() {
    }

    public M_Cmd_Args_CheckWorld(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {
        // The module identifier is the only value this command carries on the wire.
        this.module = new M_ModuleID(uctx);
    }

    public M_Cmd_Args_CheckWorld(M_ModuleID module) {
        this();
        this.module = module;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 or tag 205 is accepted.
        if (!(__last_tag == -1 || __last_tag == 205))
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_CheckWorld, tag not legal value (got " + __last_tag + ")");
        // A null module goes to M_ModuleID.marshallNull instead of raising an error.
        if (this.module == null) M_ModuleID.marshallNull(mctx);
        else this.module.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".module");
        if (this.module == null) M_ModuleID.printoutNull(pctx);
        else this.module.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); };

    /**
     * Throws NullPointerException unconditionally.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
