/*
 * Carries the six big-number arguments of a modular exponentiation that is split over the two
 * primes p and q, and converts them to and from a marshalled stream. The unmarshalling constructor
 * reads a, p, q, dmp1, dmq1 and iqmp in a fixed order, and marshall writes them in that same
 * order, so the two must change together or a round trip misreads every later field. printout
 * walks the same fields under named indents. Equality, hashing and cloning are delegated to
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ModExpCrt extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_ModExpCrt() {}

    /* Explicit initialisation constructor */
    public M_Cmd_Args_ModExpCrt(M_Bignum a,
                                M_Bignum p,
                                M_Bignum q,
                                M_Bignum dmp1,
                                M_Bignum dmq1,
                                M_Bignum iqmp)
    {
        this();
        this.a = a;
        this.p = p;
        this.q = q;
        this.dmp1 = dmp1;
        this.dmq1 = dmq1;
        this.iqmp = iqmp;
    }

    /* Unmarshalling constructor */
    public M_Cmd_Args_ModExpCrt(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // Each M_Bignum constructor consumes its own value from uctx, so the order of these six
        // lines is the wire order; a stream that runs out partway surfaces as
        // UnmarshallNoDataLeft.
        a = new M_Bignum(uctx);
        p = new M_Bignum(uctx);
        q = new M_Bignum(uctx);
        dmp1 = new M_Bignum(uctx);
        dmq1 = new M_Bignum(uctx);
        iqmp = new M_Bignum(uctx);
    }

    // Marshallable
    public void marshall(MarshallContext mctx)
        throws MarshallTypeError
    {
        // Passing -1 means no enclosing tag, which the tag guard in the two-argument overload
        // accepts.
        marshall(mctx, -1);
    }

    // Marshallable
    public void marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // When this object is written as one arm of a tagged choice, the caller passes the tag it
        // chose; only 2 or -1 pass, so a tag of 3 raises MarshallTypeError before anything is
        // written.
        if (__last_tag != -1 && __last_tag != 2)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ModExpCrt, tag not legal value (got " + __last_tag + ")");
        // A null field is not rejected here; it is handed to M_Bignum.marshallNull, so that type
        // decides how a missing value is written while the following fields keep their positions.
        if (null == a) {
            M_Bignum.marshallNull(mctx);
        } else {
            a.marshall(mctx);
        }
        if (null == p) {
            M_Bignum.marshallNull(mctx);
        } else {
            p.marshall(mctx);
        }
        if (null == q) {
            M_Bignum.marshallNull(mctx);
        } else {
            q.marshall(mctx);
        }
        if (null == dmp1) {
            M_Bignum.marshallNull(mctx);
        } else {
            dmp1.marshall(mctx);
        }
        if (null == dmq1) {
            M_Bignum.marshallNull(mctx);
        } else {
            dmq1.marshall(mctx);
        }
        if (null == iqmp) {
            M_Bignum.marshallNull(mctx);
        } else {
            iqmp.marshall(mctx);
        }
    }

    // Marshallable
    public void printout(PrintoutContext pctx)
    {
        // Each field is printed between a pushIndent labelled with its name and a popIndent; the
        // pairs must stay balanced or later fields print under the wrong label.
        pctx.pushIndent(".a");
        if (null == a) {
            M_Bignum.printoutNull(pctx);
        } else {
            a.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".p");
        if (null == p) {
            M_Bignum.printoutNull(pctx);
        } else {
            p.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".q");
        if (null == q) {
            M_Bignum.printoutNull(pctx);
        } else {
            q.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".dmp1");
        if (null == dmp1) {
            M_Bignum.printoutNull(pctx);
        } else {
            dmp1.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".dmq1");
        if (null == dmq1) {
            M_Bignum.printoutNull(pctx);
        } else {
            dmq1.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".iqmp");
        if (null == iqmp) {
            M_Bignum.printoutNull(pctx);
        } else {
            iqmp.printout(pctx);
        }
        pctx.popIndent();
    }

    /**
     * The field types have their own null helpers, but this args object as a whole has no null
     * encoding, so asking to marshall a null instance throws NullPointerException.
     */
    public static void marshallNull(MarshallContext mctx)
        throws MarshallTypeError
    {
        throw new NullPointerException(); /* can't marshall null M_Cmd_Args_ModExpCrt */
    }

    public static void printoutNull(PrintoutContext pctx)
    {
        throw new NullPointerException(); /* can't printout null M_Cmd_Args_ModExpCrt */
    }

    /**
     * Equality is delegated to MarshallContext, and hashCode below uses the same helper, so
     * objects that compare equal should keep matching hashes.
     */
    public boolean equals(Object obj)
    {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    /**
     * Copying goes through MarshallContext rather than Object.clone, so how deep the copy is
     * depends on that helper.
     */
    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    // Fields
    /* tag 0x0002  */
    /** base to raise */
    public M_Bignum a;

    /* tag 0x0002  */
    /** prime modulus 1 of rsa modulus */
    public M_Bignum p;

    /* tag 0x0002  */
    /** prime modulus 2 of rsa modulus */
    public M_Bignum q;

    /* tag 0x0002  */
    /** calculated exponent mod p-1 */
    public M_Bignum dmp1;

    /* tag 0x0002  */
    /** calculated exponent mod q-1 */
    public M_Bignum dmq1;

    /* tag 0x0002  */
    public M_Bignum iqmp;

}
