/*
 * Pairs a key hash with a set of NSO permissions as one tag value variant. The reading constructor
 * and marshall both handle the key hash first and the permissions second, so the written stream
 * decodes back into the same fields. Marshalling requires both fields, and printing shows each one
 * under its own indent label.
 */
package com.solrilor.nfast.marshall;


public class M_ModuleAttribTag_Value_KNSO extends M_ModuleAttribTag_Value implements Marshallable {

    public M_KeyHash hknso;

    public M_NSOPerms publicperms;

    public M_ModuleAttribTag_Value_KNSO ()
    {
    }

    /**
     * Field order here must match marshall: key hash first, then permissions.
     */
    public M_ModuleAttribTag_Value_KNSO(UnmarshallContext rd)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        hknso = new M_KeyHash(rd);
        publicperms = new M_NSOPerms(rd);
    }

    public M_ModuleAttribTag_Value_KNSO (M_KeyHash hknso, M_NSOPerms publicperms)
    {
        this();
        this.hknso = hknso;
        this.publicperms = publicperms;
    }

    public void marshall (MarshallContext wr)
        throws MarshallTypeError
    {
        marshall(wr,-1);
    }

    public void marshall (MarshallContext wr, int tagvalue)
        throws MarshallTypeError
    {
        // Only -1, meaning no tag given, or 5 are accepted.
        if (tagvalue != -1 && tagvalue != 5) 
            throw new MarshallTypeError
                ("While marshaling variadic field M_ModuleAttribTag_Value_KNSO, "
                + "tag not legal value (got "+tagvalue+")");
        // A null key hash fails before anything is written, while a null permissions field fails
        // after the key hash has already gone to wr.
        if (null==hknso)
        throw new MarshallTypeError("Field hknso of M_ModuleAttribTag_Value_KNSO must not be null");
        hknso.marshall(wr);
        if (null==publicperms)
        throw new MarshallTypeError("Field publicperms of M_ModuleAttribTag_Value_KNSO must not be null");
        publicperms.marshall(wr);
    }

    static public void marshallNull (MarshallContext wr)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public void printout (PrintoutContext wr)
    {
        wr.pushIndent(".hknso"); hknso.printout(wr); wr.popIndent();
        wr.pushIndent(".publicperms"); publicperms.printout(wr); wr.popIndent();
    }

    static public void printoutNull (PrintoutContext wr)
    {
        throw new NullPointerException();
    }

    public boolean equals(Object  _r) { return MarshallContext.equals(this,_r); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
}
