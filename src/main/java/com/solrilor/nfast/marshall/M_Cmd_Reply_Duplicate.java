/*
 * Holds a reply carrying one key ID, newkey, and converts it to and from the wire form. The
 * reading constructor and marshall each handle just that one field. A null newkey is written
 * through M_KeyID.marshallNull rather than causing an error. printout nests the key under the
 * .newkey label and uses M_KeyID.printoutNull when it is null.
 */
package com.solrilor.nfast.marshall;

// Extends       M_Cmd_Reply
public class M_Cmd_Reply_Duplicate extends M_Cmd_Reply implements Marshallable {

    public M_Cmd_Reply_Duplicate() {
    }

    public M_Cmd_Reply_Duplicate(UnmarshallContext uctx)
                throws UnmarshallNoDataLeft, MarshallTypeError {
        this.newkey = new M_KeyID(uctx);
    }

    // Constructor for fields of this structure
    public M_Cmd_Reply_Duplicate(M_KeyID newkey) {
            this();
        this.newkey = newkey;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // Passing -1 tells the overload that no enclosing tag applies, so the tag check is
        // skipped.
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 (no tag) or 12 passes.
        if (__last_tag != -1 && __last_tag != 12)
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_Duplicate, tag not legal value (got "+__last_tag+")");

        if (this.newkey == null)
                M_KeyID.marshallNull(mctx);
        else
                this.newkey.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".newkey");
        if (this.newkey == null)
                M_KeyID.printoutNull(pctx);
        else
                this.newkey.printout(pctx);
        pctx.popIndent();
    }

    public static void marshallNull(MarshallContext __mctx)
         throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext __pctx)
    {
        // Like marshallNull, this always throws, since this reply has no null form.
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


    // Fields of this structure:

    public M_KeyID newkey;
}
