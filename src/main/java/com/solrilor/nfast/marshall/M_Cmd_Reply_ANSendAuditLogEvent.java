/*
 * Holds a reply made of a flags word and an ASCII text, and converts it to and from the wire form
 * through UnmarshallContext and MarshallContext. The reading constructor takes flags and then
 * text, and marshall writes them in that same order, so the two must change together. Both
 * directions reject flags that have any bit outside the top byte of a 32-bit word. printout writes
 * an indented, readable dump of the same two fields.
 */
package com.solrilor.nfast.marshall;

// Extends       M_Cmd_Reply
public class M_Cmd_Reply_ANSendAuditLogEvent extends M_Cmd_Reply implements Marshallable {

    public M_Cmd_Reply_ANSendAuditLogEvent() {
    }

    public M_Cmd_Reply_ANSendAuditLogEvent(UnmarshallContext uctx)
                throws UnmarshallNoDataLeft, MarshallTypeError {
        // Flags come first on the wire. A value such as 0x01000000 passes the check below, while
        // 0x00000001 or any negative value throws MarshallTypeError.
        this.flags = uctx.pullWord();
        if (this.flags < 0 || (this.flags & ~0xff000000L) != 0)
                throw new MarshallTypeError("Field flags of M_Cmd_Reply_ANSendAuditLogEvent contains unrecognized flags");
        this.text = new M_ASCIIString(uctx);
    }

    // Constructor for fields of this structure
    public M_Cmd_Reply_ANSendAuditLogEvent(long flags, M_ASCIIString text) {
            this();
        this.flags = flags;
        this.text = text;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // -1 means no enclosing tag was supplied, and the overload accepts it without a tag check.
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 or tag 234 is accepted; any other tag from an enclosing variadic field is
        // rejected before anything is written.
        if (__last_tag != -1 && __last_tag != 234)
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ANSendAuditLogEvent, tag not legal value (got "+__last_tag+")");

        if (this.flags < 0 || (this.flags & ~0xff000000L) != 0)
                throw new MarshallTypeError("Field flags of M_Cmd_Reply_ANSendAuditLogEvent contains unrecognized flags");
        mctx.stuffWord(this.flags);
        // A null text is not rejected here: it is passed to M_ASCIIString.marshallNull, and
        // printout mirrors this with printoutNull.
        if (this.text == null)
                M_ASCIIString.marshallNull(mctx);
        else
                this.text.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".text");
        if (this.text == null)
                M_ASCIIString.printoutNull(pctx);
        else
                this.text.printout(pctx);
        pctx.popIndent();
    }

    public static void marshallNull(MarshallContext __mctx)
         throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext __pctx)
    {
        throw new NullPointerException();
    }

    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    // Words of field flags:
        public long flags;

    // Fields of this structure:

    public M_ASCIIString text;
}
