/*
 * Holds a name and a string, both ASCII strings, and moves them to and from a marshalled stream.
 * Writing, printing and reading all handle the name before the string, so the three paths agree on
 * field order.
 */
package com.solrilor.nfast.marshall;

public class M_SEEPassbackException implements Marshallable {

    public void marshall(MarshallContext mc) throws MarshallTypeError {
        // A null field is handed to M_ASCIIString.marshallNull instead of being skipped, which
        // leaves what to emit for a missing field to that class.
        if ( name != null ) name.marshall(mc); else M_ASCIIString.marshallNull(mc);
        if ( string != null ) string.marshall(mc); else M_ASCIIString.marshallNull(mc);
    }

    public void printout(PrintoutContext pc) {
        pc.pushIndent(".name");
        if ( name != null ) name.printout(pc); else M_ASCIIString.printoutNull(pc);
        pc.popIndent();
        pc.pushIndent(".string");
        if ( string != null ) string.printout(pc); else M_ASCIIString.printoutNull(pc);
        pc.popIndent();
    }

    public boolean equals(Object o) { return MarshallContext.equals(this, o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }


    static public void marshallNull(MarshallContext mc) throws MarshallTypeError {
        // Any caller that sends a missing M_SEEPassbackException here gets a NullPointerException
        // rather than an encoded placeholder.
        throw new NullPointerException();
    }
 
    static public void printoutNull(PrintoutContext pc) {
        throw new NullPointerException();
    }

    public M_SEEPassbackException() { }

    public M_SEEPassbackException(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
        // Reads the fields in the same order marshall writes them, so swapping these two lines
        // would misread every stream marshall produced.
        this.name = new M_ASCIIString(uc);
        this.string = new M_ASCIIString(uc);
    }

    public M_SEEPassbackException(M_ASCIIString name, M_ASCIIString string) {
        this();
        this.name = name;
        this.string = string;
    }

    public M_ASCIIString name;
    public M_ASCIIString string;
}
