/*
 * Holds the arguments of one command: flags, a key identifier and a user-action request, read and
 * written in that order. The flags check allows no bits in the low 16. A null key is routed to
 * M_KeyID's null hooks, while a null request is refused when marshalling.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_CheckUserAction extends M_Cmd_Args implements Marshallable {
    public long flags;
    public M_KeyID key;
    public M_UserActionInfo request;

    public M_Cmd_Args_CheckUserAction() {
    }

    public M_Cmd_Args_CheckUserAction(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags = (long)uctx.pullWord();
        // ~0xffff0000L keeps bits 0-15 and 32-63, so only bits 16-31 may be set. For example,
        // 0x10000 passes and 1 fails.
        if (!(this.flags >= 0L && (this.flags & ~0xffff0000L) == 0L)) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_CheckUserAction contains unrecognized flags");
        }
        this.key = new M_KeyID(uctx);
        this.request = new M_UserActionInfo(uctx);
    }

    public M_Cmd_Args_CheckUserAction(long flags,
                                      M_KeyID key,
                                      M_UserActionInfo request) {
        this();
        this.flags = flags;
        this.key = key;
        this.request = request;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 or tag 142 is accepted.
        if (!(__last_tag == -1 || __last_tag == 142))
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_CheckUserAction, tag not legal value (got " + __last_tag + ")");
        if (!(this.flags >= 0L && (this.flags & ~0xffff0000L) == 0L)) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_CheckUserAction contains unrecognized flags");
        }
        mctx.stuffWord(this.flags);
        // A null key goes to M_KeyID.marshallNull, but a null request raises MarshallTypeError
        // after flags and key are already written.
        if (this.key == null) M_KeyID.marshallNull(mctx);
        else this.key.marshall(mctx);
        if (null == this.request) throw new MarshallTypeError("Field request of M_Cmd_Args_CheckUserAction must not be null");
        this.request.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        // Printed as a bare number because no bits here have names.
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".key");
        if (this.key == null) M_KeyID.printoutNull(pctx);
        else this.key.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".request");
        this.request.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); };

    /**
     * Throws NullPointerException unconditionally.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
