/*
 * Carries a flags word and a key identifier as a command argument. The stream constructor,
 * marshall and printout all handle flags first and idkt second, and the read and write orders must
 * stay matched or the fields would be misparsed. Flags are checked in both directions, and a null
 * idkt is passed to M_KeyID.marshallNull rather than rejected here.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetLogicalTokenInfoEx extends M_Cmd_Args implements Marshallable {
    public long flags;

    public M_KeyID idkt;

    public M_Cmd_Args_GetLogicalTokenInfoEx() {}

    public M_Cmd_Args_GetLogicalTokenInfoEx(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.flags = uctx.pullWord();
        // Bits are accepted only in the range 16 to 31; for instance 0xFFFF0000 passes, but
        // 0x00008000 fails because ANDing with the inverted mask leaves it nonzero.
        if (this.flags < 0 || (this.flags & ~(0xFFFF0000L)) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_GetLogicalTokenInfoEx contains unrecognized flags");
        }
        this.idkt = new M_KeyID(uctx);
    }

    /**
     * Stores the arguments unchecked; invalid flags surface only when marshall is called.
     */
    public M_Cmd_Args_GetLogicalTokenInfoEx(long flags, M_KeyID idkt) {
        this();
        this.flags = flags;
        this.idkt = idkt;
    }

    public void marshall(MarshallContext m) throws MarshallTypeError {
        marshall(m, -1);
    }

    public void marshall(MarshallContext m, int prevtag)
        throws MarshallTypeError
    {
        // Only an absent tag (-1) or 138 is legal; any other value fails before the flags check
        // runs.
        if (prevtag != -1 && prevtag != 138) {
            throw new MarshallTypeError
                ("While marshaling variadic field M_Cmd_Args_GetLogicalTokenInfoEx, tag not legal value (got " + prevtag + ")");
        }

        if (this.flags < 0 || (this.flags & ~(0xFFFF0000L)) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_GetLogicalTokenInfoEx contains unrecognized flags");
        }
        m.stuffWord(this.flags);
        if (this.idkt == null) {
            M_KeyID.marshallNull(m);
        } else {
            this.idkt.marshall(m);
        }
    }

    public void printout(PrintoutContext p) {
        p.print(".flags= "); p.print(this.flags); p.println("");
        p.pushIndent(".idkt");
        if (this.idkt == null) {
            M_KeyID.printoutNull(p);
        } else {
            this.idkt.printout(p);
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
