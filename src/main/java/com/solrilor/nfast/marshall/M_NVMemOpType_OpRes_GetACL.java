/*
 * Carries an ACL as one operation result variant. The constructor reads it from an
 * UnmarshallContext, marshall writes it after checking the tag, and printout shows it under the
 * ".acl" indent label. Marshalling requires the ACL, so a result built with the no-argument
 * constructor cannot be encoded until acl is set.
 */
package com.solrilor.nfast.marshall;


public class M_NVMemOpType_OpRes_GetACL extends M_NVMemOpType_OpRes implements Marshallable {

    public M_ACL acl;

    public M_NVMemOpType_OpRes_GetACL ()
    {
    }

    public M_NVMemOpType_OpRes_GetACL(UnmarshallContext rd)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        acl = new M_ACL(rd);
    }

    public M_NVMemOpType_OpRes_GetACL (M_ACL acl)
    {
        this();
        this.acl = acl;
    }

    public void marshall (MarshallContext wr)
        throws MarshallTypeError
    {
        marshall(wr,-1);
    }

    public void marshall (MarshallContext wr, int tagvalue)
        throws MarshallTypeError
    {
        // Only -1, meaning no tag given, or 12 are accepted; anything else throws before output.
        if (tagvalue != -1 && tagvalue != 12) 
            throw new MarshallTypeError
                ("While marshaling variadic field M_NVMemOpType_OpRes_GetACL, "
                + "tag not legal value (got "+tagvalue+")");
        // A null ACL raises MarshallTypeError that names the field, rather than a
        // NullPointerException.
        if (null==acl)
        throw new MarshallTypeError("Field acl of M_NVMemOpType_OpRes_GetACL must not be null");
        acl.marshall(wr);
    }

    static public void marshallNull (MarshallContext wr)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public void printout (PrintoutContext wr)
    {
        wr.pushIndent(".acl"); acl.printout(wr); wr.popIndent();
    }

    static public void printoutNull (PrintoutContext wr)
    {
        throw new NullPointerException();
    }

    public boolean equals(Object  _r) { return MarshallContext.equals(this,_r); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
}
