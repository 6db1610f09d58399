/*
 * Moves one key identifier between a stream, the object and a printout: the stream constructor
 * reads it, marshall checks the tag and writes it, and printout nests it under ".key". equals,
 * hashCode and clone all delegate to MarshallContext, so their behaviour is decided there rather
 * than in this class.
 */
package com.solrilor.nfast.marshall;

/** Get the module owning a key. */
public class M_Cmd_Args_GetWhichModule extends M_Cmd_Args implements Marshallable {
    /** Key to find. */
    public M_KeyID key;

    public M_Cmd_Args_GetWhichModule() {}

    public M_Cmd_Args_GetWhichModule(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.key = new M_KeyID(uctx);
    }

    /**
     * Stores the key reference as given, with no checks.
     */
    public M_Cmd_Args_GetWhichModule(M_KeyID key) {
        this();
        this.key = key;
    }

    public void marshall(MarshallContext m) throws MarshallTypeError {
        marshall(m, -1);
    }

    public void marshall(MarshallContext m, int prevtag)
        throws MarshallTypeError
    {
        // Only -1, meaning no tag, or 23 passes; 24 would throw before any output.
        if (prevtag != -1 && prevtag != 23) {
            throw new MarshallTypeError
                ("While marshaling variadic field M_Cmd_Args_GetWhichModule, tag not legal value (got " + prevtag + ")");
        }

        // Null keys are delegated to M_KeyID.marshallNull instead of failing here.
        if (this.key == null) {
            M_KeyID.marshallNull(m);
        } else {
            this.key.marshall(m);
        }
    }

    public void printout(PrintoutContext p) {
        p.pushIndent(".key");
        if (this.key == null) {
            M_KeyID.printoutNull(p);
        } else {
            this.key.printout(p);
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
