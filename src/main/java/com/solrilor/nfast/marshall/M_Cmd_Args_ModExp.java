/*
 * Carries three M_Bignum arguments, a, p and n, for the ModExp command, and reads, writes and
 * prints them in that fixed order. Any of the three may be null; both marshalling and printing
 * pass a null field to M_Bignum's own null handlers. So no field is required here, and marshall
 * raises its own error only for an illegal tag.
 */
package com.solrilor.nfast.marshall;

/** Argument for (command) ModExp

 */
public class M_Cmd_Args_ModExp extends M_Cmd_Args implements Marshallable {

    /**
     * Reads a, then p, then n; any UnmarshallNoDataLeft or MarshallTypeError from M_Bignum
     * propagates.
     */
    public M_Cmd_Args_ModExp(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // field a
        this.a = new M_Bignum (uctx);
        // field p
        this.p = new M_Bignum (uctx);
        // field n
        this.n = new M_Bignum (uctx);
    }

    public M_Cmd_Args_ModExp ()
    {}

    public M_Cmd_Args_ModExp (M_Bignum a, M_Bignum p, M_Bignum n)
    {
        this();
        this.a = a;
        this.p = p;
        this.n = n;
    }

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        marshall (mctx, -1);
    }

    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Accepts -1 for standalone use, or 0x01 when this record is the value of an enclosing
        // variadic field with that tag.
        if (__last_tag != -1 && __last_tag != 0x01)
            throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_ModExp, tag not legal value (got "+__last_tag+")");
        // A null field is not an error here: it goes to M_Bignum.marshallNull, so the slot is
        // still encoded and the three-field order is kept.
        if (this.a == null)
            M_Bignum.marshallNull (mctx);
        else
            this.a.marshall (mctx);
        if (this.p == null)
            M_Bignum.marshallNull (mctx);
        else
            this.p.marshall (mctx);
        if (this.n == null)
            M_Bignum.marshallNull (mctx);
        else
            this.n.marshall (mctx);
    }

    /**
     * This record has no null form of its own; marshalling a null reference to it throws
     * NullPointerException.
     */
    public static void marshallNull (MarshallContext m) throws MarshallTypeError
    { throw new NullPointerException(); };

    public void printout (PrintoutContext pctx)
    {
        // Each field is printed under its own label, and a missing value is printed by the
        // M_Bignum null printer.
        pctx.pushIndent (".a");
        if (this.a == null)
            M_Bignum.printoutNull (pctx);
        else
            this.a.printout (pctx);
        pctx.popIndent ();
        pctx.pushIndent (".p");
        if (this.p == null)
            M_Bignum.printoutNull (pctx);
        else
            this.p.printout (pctx);
        pctx.popIndent ();
        pctx.pushIndent (".n");
        if (this.n == null)
            M_Bignum.printoutNull (pctx);
        else
            this.n.printout (pctx);
        pctx.popIndent ();
    }

    public static void printoutNull (PrintoutContext p)
    { throw new NullPointerException(); };

    public M_Bignum a;

    public M_Bignum p;

    public M_Bignum n;

    public boolean equals (Object obj)
    { return MarshallContext.equals (this, obj);}
    public int hashCode ()
    { return MarshallContext.hashCode (this);}
    public Object clone ()
    { return MarshallContext.clone (this); }
}
