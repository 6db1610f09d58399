/*
 * Wraps one M_Bignum value, m, as a cipher-mechanism variant that can be marshalled, unmarshalled
 * and printed under a ".m" label. Equality, hashing and cloning are handed to MarshallContext's
 * static helpers.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_RSApSETOAEP extends M_Mech_Cipher implements Marshallable
{
    public M_Bignum m;

    public void marshall(MarshallContext me) throws MarshallTypeError
    {
        // Passing -1 means no variant tag was supplied, which the tagged overload accepts.
        marshall(me, -1);
    }

    public void marshall(MarshallContext me, int tag) throws MarshallTypeError
    {
        // The only tags allowed are -1 and 36; tag 46, for example, throws before any output is
        // written.
        if ((!(tag == -1)) && (!(tag == 36))) throw new MarshallTypeError(("While marshalling varadic field M_Mech_Cipher_RSApSETOAEP, tag not legal value (got " + tag + ')'));
        // A null m is passed to M_Bignum's own null handler instead of being rejected here.
        if (this.m == null) M_Bignum.marshallNull(me); else this.m.marshall(me);
    }

    public void printout(PrintoutContext pc)
    {
        pc.pushIndent(".m");
        // Printing also sends a null m to M_Bignum's null handler, matching marshalling.
        if (this.m == null) M_Bignum.printoutNull(pc); else this.m.printout(pc);
        pc.popIndent();
    }

    public boolean equals(Object other)
    {
        return MarshallContext.equals(this, other);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext me) throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pc)
    {
        throw new NullPointerException();
    }

    public M_Mech_Cipher_RSApSETOAEP()
    {
    }

    public M_Mech_Cipher_RSApSETOAEP(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The whole value comes from reading a single M_Bignum from uc.
        this.m = new M_Bignum(uc);
    }

    public M_Mech_Cipher_RSApSETOAEP(M_Bignum m)
    {
        this();
        this.m = m;
    }
}
