/*
 * Wraps one M_Hash16 value, h, as a cipher-mechanism variant that can be written to a
 * MarshallContext, rebuilt from an UnmarshallContext, and printed under a ".h" label. Equality,
 * hashing and cloning are handed to MarshallContext's static helpers.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_MD2Hash extends M_Mech_Cipher implements Marshallable
{
    public M_Hash16 h;

    public void marshall(MarshallContext me) throws MarshallTypeError
    {
        // -1 stands for "no variant tag given", and the tagged overload always accepts it.
        marshall(me, -1);
    }

    public void marshall(MarshallContext me, int tag) throws MarshallTypeError
    {
        // Only -1, 46 or 53 pass, and the check runs before anything is written; for example, tag
        // 36 throws with a message ending "(got 36)".
        if ((!(tag == -1)) && (!(tag == 46)) && (!(tag == 53))) throw new MarshallTypeError(("While marshalling varadic field M_Mech_Cipher_MD2Hash, tag not legal value (got " + tag + ')'));
        // A null h is rejected as a type error instead of being written as a null value.
        if (this.h == null) throw new MarshallTypeError("Field " + "h" + " of " + "M_Mech_Cipher_MD2Hash" + " must not be null");
        this.h.marshall(me);
    }

    public void printout(PrintoutContext pc)
    {
        pc.pushIndent(".h");
        this.h.printout(pc);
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

    public M_Mech_Cipher_MD2Hash()
    {
    }

    public M_Mech_Cipher_MD2Hash(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // h is the only field, so this constructor reads nothing from uc beyond what M_Hash16's
        // constructor reads.
        this.h = new M_Hash16(uc);
    }

    public M_Mech_Cipher_MD2Hash(M_Hash16 h)
    {
        this();
        this.h = h;
    }
}
