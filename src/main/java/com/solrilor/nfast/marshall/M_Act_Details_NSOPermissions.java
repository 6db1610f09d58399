/*
 * Carries an action's NSO permissions detail as a single perms value, either read from an
 * unmarshall stream or supplied directly. Encoding delegates entirely to perms, so the wire form
 * of this detail is exactly that of the nested value.
 */
package com.solrilor.nfast.marshall;

public class M_Act_Details_NSOPermissions extends M_Act_Details implements Marshallable {
    public M_NSOPerms perms;
    public M_Act_Details_NSOPermissions() {}
    public M_Act_Details_NSOPermissions(UnmarshallContext stream) throws UnmarshallNoDataLeft, MarshallTypeError {
        perms=new M_NSOPerms(stream);
    }
    public M_Act_Details_NSOPermissions(M_NSOPerms in_perms) {
        this();
        perms=in_perms;
    }
    public void marshall(MarshallContext stream) throws MarshallTypeError {
        marshall(stream,-1);
    }
    /**
     * Tag -1 comes from the one-argument overload, and 4 is the only variant tag accepted for this
     * detail. Perms is checked before anything is written, so a null field makes the call fail
     * without writing anything.
     */
    public void marshall(MarshallContext stream, int variant_tag) throws MarshallTypeError {
        if (!((variant_tag==-1)||(variant_tag==4)))
            throw new MarshallTypeError(("While marshaling variadic field M_Act_Details_NSOPermissions, tag not legal value (got "+variant_tag+")"));
        if (null==perms)
            throw new MarshallTypeError("Field perms of M_Act_Details_NSOPermissions must not be null");
        perms.marshall(stream);
    }
    public void printout(PrintoutContext stream) {
        stream.pushIndent(".perms");
        perms.printout(stream);
        stream.popIndent();
    }
    public boolean equals(Object in) { return MarshallContext.equals(this,in); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext stream) throws MarshallTypeError { throw new java.lang.NullPointerException(); }
    public static void printoutNull(PrintoutContext stream) { throw new java.lang.NullPointerException(); }
}
