/*
 * Holds a flags word, a physical token, a short hash and a word-sized index as a command argument,
 * read from a stream and written back in that order. Unlike the other fields, token and hkt are
 * mandatory on marshall: a null in either raises MarshallTypeError, while a null i goes to
 * M_Word.marshallNull. printout dereferences token and hkt without a null test, so it relies on
 * them being set.
 */
package com.solrilor.nfast.marshall;

/** Get share ACL */
public class M_Cmd_Args_GetShareACL extends M_Cmd_Args implements Marshallable {
    public long flags;

    public M_PhysToken token;

    public M_ShortHash hkt;

    public M_Word i;

    public M_Cmd_Args_GetShareACL() {}

    public M_Cmd_Args_GetShareACL(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.flags = uctx.pullWord();
        // Only bits 16 to 31 of a non-negative word are legal; 0x00400000 passes, 0x00000001
        // fails.
        if (this.flags < 0 || (this.flags & ~(0xFFFF0000L)) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_GetShareACL contains unrecognized flags");
        }
        this.token = new M_PhysToken(uctx);
        this.hkt = new M_ShortHash(uctx);
        this.i = new M_Word(uctx);
    }

    /**
     * Takes the index as a primitive and wraps it in a new M_Word, so i is never null for records
     * built here.
     */
    public M_Cmd_Args_GetShareACL(long flags, M_PhysToken token, M_ShortHash hkt, long i) {
        this();
        this.flags = flags;
        this.token = token;
        this.hkt = hkt;
        this.i = new M_Word(i);
    }

    public void marshall(MarshallContext m) throws MarshallTypeError {
        marshall(m, -1);
    }

    public void marshall(MarshallContext m, int prevtag)
        throws MarshallTypeError
    {
        // Tags other than -1 or 139 are refused.
        if (prevtag != -1 && prevtag != 139) {
            throw new MarshallTypeError
                ("While marshaling variadic field M_Cmd_Args_GetShareACL, tag not legal value (got " + prevtag + ")");
        }

        if (this.flags < 0 || (this.flags & ~(0xFFFF0000L)) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_GetShareACL contains unrecognized flags");
        }
        m.stuffWord(this.flags);
        // Checked after flags are written, so a missing token stops marshalling with only the
        // flags word in m.
        if (null == this.token) {
            throw new MarshallTypeError
                ("Field token of M_Cmd_Args_GetShareACL must not be null");
        }
        this.token.marshall(m);
        // hkt is checked only once token has been written.
        if (null == this.hkt) {
            throw new MarshallTypeError
                ("Field hkt of M_Cmd_Args_GetShareACL must not be null");
        }
        this.hkt.marshall(m);
        if (this.i == null) {
            M_Word.marshallNull(m);
        } else {
            this.i.marshall(m);
        }
    }

    public void printout(PrintoutContext p) {
        p.print(".flags= "); p.print(this.flags); p.println("");
        p.pushIndent(".token");
        this.token.printout(p);
        p.popIndent();
        p.pushIndent(".hkt");
        this.hkt.printout(p);
        p.popIndent();
        p.pushIndent(".i");
        if (this.i == null) {
            M_Word.printoutNull(p);
        } else {
            this.i.printout(p);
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
